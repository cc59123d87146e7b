// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. What an export produced: its length and the output file's size.
package androidx.media3.transformer;

public final class ExportResult {
    public final long durationMs;
    public final long fileSizeBytes;

    ExportResult(long durationMs, long fileSizeBytes) {
        this.durationMs = durationMs;
        this.fileSizeBytes = fileSizeBytes;
    }
}

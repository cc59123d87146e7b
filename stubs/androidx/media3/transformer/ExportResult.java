// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. What an export produced (nothing, here).
package androidx.media3.transformer;

public final class ExportResult {
    public final long durationMs = 0;
    public final long fileSizeBytes = 0;
}

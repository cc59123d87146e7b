// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. The export's progress in percent.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}

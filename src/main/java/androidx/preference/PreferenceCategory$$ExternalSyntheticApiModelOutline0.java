/*
 * Static one-line helpers that wrap Android platform calls: they build ad-selection configs and
 * impression-report requests, read from a MediaParser input reader, create codec performance
 * points and set a bitmap decode color space. Each one forwards its arguments unchanged and
 * returns the platform result. No state is shared, so the calls need no particular order.
 */
package androidx.preference;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaCodecInfo;
import android.media.MediaParser;

public final /* synthetic */ class PreferenceCategory$$ExternalSyntheticApiModelOutline0 {
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    /**
     * Returns the count from InputReader.read, which may be less than readLength; any IOException
     * passes to the caller.
     */
    public static int readBytes(MediaParser.InputReader inputReader, byte[] buffer, int offset, int readLength) throws java.io.IOException {
        return inputReader.read(buffer, offset, readLength);
    }

    public static MediaParser.InputReader toInputReader(Object obj) {
        // A plain cast: a non-reader object throws ClassCastException, while null passes through.
        return (MediaParser.InputReader) obj;
    }

    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId, AdSelectionConfig config) {
        return new ReportImpressionRequest(adSelectionId, config);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static long getReaderLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    public static void emptyOutline() {}

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        // Mutates the given options object in place, so every later decode using these options is
        // affected.
        options.inPreferredColorSpace = inPreferredColorSpace;
    }

    public static void emptyApiOutline() {}

    public static void emptyModelOutline() {}
}

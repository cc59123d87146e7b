// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. No encoder runs here, so start() exports in plain form on a worker thread:
// it takes the source's frames inside the item's clipping range from MediaMetadataRetriever (as many
// as the video's frame count says, else 30 a second), applies the video effects in their order (a
// bitmap overlay drawn centred at its size, a Crop or ScaleAndRotateTransformation through its
// matrix), and writes the frames one after another as JPEG images (a Motion-JPEG stream) to the
// output path. The listeners hear onCompleted, or onError with the cause, on the main thread;
// cancel() stops the export and deletes the file, and no listener hears of it.
package androidx.media3.transformer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.Effect;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Size;
import androidx.media3.effect.BitmapOverlay;
import androidx.media3.effect.MatrixTransformation;
import androidx.media3.effect.OverlayEffect;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;
    public static final int PROGRESS_STATE_UNAVAILABLE = 3;

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {}

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {}
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

        public Transformer build() { return new Transformer(context); }
    }

    private final Context context;
    private final List<Listener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile int progress = -1;

    private Transformer(Context context) { this.context = context; }

    public void addListener(Listener listener) { listeners.add(listener); }

    public void removeListener(Listener listener) { listeners.remove(listener); }

    public void start(Composition composition, String path) {
        cancelled = false;
        progress = 0;
        new Thread(() -> {
            File file = new File(path);
            long durationMs = 0;
            try (OutputStream out = new FileOutputStream(file)) {
                for (EditedMediaItemSequence sequence : composition.sequences)
                    for (EditedMediaItem item : sequence.editedMediaItems) durationMs += export(item, out);
            } catch (Exception e) {
                file.delete();
                ExportException error = new ExportException(e.toString(), e, ExportException.ERROR_CODE_UNSPECIFIED);
                handler.post(() -> { progress = -1; if (!cancelled) for (Listener l : new ArrayList<>(listeners)) l.onError(composition, new ExportResult(0, 0), error); });
                return;
            }
            if (cancelled) { file.delete(); return; }
            ExportResult result = new ExportResult(durationMs, file.length());
            handler.post(() -> { progress = -1; for (Listener l : new ArrayList<>(listeners)) l.onCompleted(composition, result); });
        }).start();
    }

    /** Writes the item's frames to out and answers the milliseconds exported. */
    private long export(EditedMediaItem item, OutputStream out) throws Exception {
        MediaItem media = item.mediaItem;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, media.localConfiguration.uri);
            long sourceMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String frames = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
            long stepUs = frames != null ? sourceMs * 1000 / Long.parseLong(frames) : 1_000_000 / 30;
            long startMs = media.clippingConfiguration.startPositionMs;
            long endMs = media.clippingConfiguration.endPositionMs == C.TIME_END_OF_SOURCE ? sourceMs : Math.min(media.clippingConfiguration.endPositionMs, sourceMs);
            for (long us = startMs * 1000; us < endMs * 1000 && !cancelled; us += stepUs) {
                Bitmap frame = retriever.getFrameAtTime(us, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) throw new IllegalStateException("Нет кадра на " + us / 1000 + " мс");
                for (Effect effect : item.effects.videoEffects) frame = apply(effect, frame, us - startMs * 1000);
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                progress = (int) ((us / 1000 - startMs) * 100 / (endMs - startMs));
            }
            return endMs - startMs;
        } finally {
            retriever.release();
        }
    }

    /** The frame with the effect applied; matrices work in normalised device coordinates, y up. */
    private static Bitmap apply(Effect effect, Bitmap frame, long timeUs) throws Exception {
        int w = frame.getWidth(), h = frame.getHeight();
        if (effect instanceof OverlayEffect) {
            java.lang.reflect.Field overlays = OverlayEffect.class.getDeclaredField("overlays");
            overlays.setAccessible(true);
            Bitmap out = frame.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            for (Object overlay : (List<?>) overlays.get(effect)) {
                Bitmap bitmap = ((BitmapOverlay) overlay).getBitmap(timeUs);
                canvas.drawBitmap(bitmap, (w - bitmap.getWidth()) / 2f, (h - bitmap.getHeight()) / 2f, null);
            }
            return out;
        }
        MatrixTransformation transformation = (MatrixTransformation) effect;
        Size size = transformation.configure(w, h);
        Matrix matrix = new Matrix();
        matrix.setScale(2f / w, -2f / h);
        matrix.postTranslate(-1f, 1f);
        matrix.postConcat(transformation.getMatrix(timeUs));
        matrix.postTranslate(1f, -1f);
        matrix.postScale(size.getWidth() / 2f, -size.getHeight() / 2f);
        Bitmap out = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(frame, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    public int getProgress(ProgressHolder progressHolder) {
        if (progress < 0) return PROGRESS_STATE_NOT_STARTED;
        progressHolder.progress = progress;
        return PROGRESS_STATE_AVAILABLE;
    }

    public void cancel() { cancelled = true; }
}

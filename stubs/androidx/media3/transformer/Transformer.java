// Stand-in for media3-transformer (the served 1.11.1 API does not fit the code); media3-common and
// media3-effect stay real. No encoder runs here: start() reports the export as failed
// (onError) on the main thread; it never reports a success or writes an output file.
package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_UNAVAILABLE = 2;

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
    private boolean cancelled;

    private Transformer(Context context) { this.context = context; }

    public void addListener(Listener listener) { listeners.add(listener); }

    public void removeListener(Listener listener) { listeners.remove(listener); }

    public void start(Composition composition, String path) {
        cancelled = false;
        handler.post(() -> {
            if (cancelled) return;
            ExportException error = new ExportException("Кодирование видео на этом устройстве недоступно", null, ExportException.ERROR_CODE_ENCODING_FORMAT_UNSUPPORTED);
            for (Listener l : new ArrayList<>(listeners)) l.onError(composition, new ExportResult(), error);
        });
    }

    public int getProgress(ProgressHolder progressHolder) { return PROGRESS_STATE_UNAVAILABLE; }

    public void cancel() { cancelled = true; }
}

/*
 * Builds the blocking wait dialog. A ProgressBar centred in a FrameLayout is the dialog's whole
 * content, and the window background is cleared so that only the spinner shows.
 */
package info.raldevex.ko.presentation.images;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * Modal wait indicator for ABaseActivity.showProcessWaiting: a spinner on a transparent window
 * that back and outside taps can't close; hideProcessWaiting dismisses it.
 */
public final class DialogProcessWaiting {

    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private DialogProcessWaiting() {
    }

    /**
     * Each call builds a new dialog that is not yet shown, so the caller must show it and later
     * dismiss it.
     */
    public static AlertDialog getInstanse(Context context) {
        FrameLayout root = new FrameLayout(context);
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(root)
                .setCancelable(false)
                .create();
        // When no window is returned, the transparent background is simply skipped.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}

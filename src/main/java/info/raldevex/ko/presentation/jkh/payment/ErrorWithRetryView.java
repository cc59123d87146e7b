/*
 * Shows an error panel with a title, a second message line and a retry button, all found in one
 * inflated layout. The constructor inflates the layout and keeps the three views in fields that
 * every call to show reuses. show makes the panel visible and uses the action's message as the
 * title, or a fixed text if there is none. A tap on the button hides the panel and then runs the
 * action's execute.
 */
package info.raldevex.ko.presentation.jkh.payment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import info.raldevex.ko.R;

public class ErrorWithRetryView extends FrameLayout {

    TextView tvTitle;
    TextView tvErrorMessage;
    Button btnRetry;

    public ErrorWithRetryView(Context context) {
        this(context, null);
    }

    public ErrorWithRetryView(Context context,
                              AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorWithRetryView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so the findViewById calls below search inside it;
        // they must run after inflation or they find nothing.
        LayoutInflater.from(context).inflate(R.layout.something_went_wrong_view, this, true);
        btnRetry = this.findViewById(R.id.btnRetry);
        tvTitle = this.findViewById(R.id.tvTitle);
        tvErrorMessage = this.findViewById(R.id.tvErrorMessage);
    }

    public void show(ErrorRetryAction errorRetry) {
        setVisibility(View.VISIBLE);
        var errorText = errorRetry.getErrorMessageText();
        // Both a null and an empty message fall back to the fixed title text.
        if (TextUtils.isEmpty(errorText)) {
            errorText = "Что-то пошло не так";
        }

        tvTitle.setText(errorText);
        // The second line is cleared on each show, so text from an earlier error does not stay on
        // screen.
        tvErrorMessage.setText("");

        btnRetry.setText(errorRetry.getButtonText());
        // This replaces any listener set by an earlier show. The panel is hidden before execute
        // runs, so a retry that fails again must call show to bring it back.
        btnRetry.setOnClickListener(view -> {
            setVisibility(View.GONE);
            errorRetry.execute();
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

/*
 * Draws a single icon configured from XML and, on tap, shows a non-cancelable dialog holding the
 * configured message and one button with the configured title. The constructor reads the styled
 * attributes into fields and adds the icon. setOnClickListener is overridden so the internal
 * dialog listener is always the one installed. notifyDialog holds the open dialog until its button
 * is pressed.
 */
package info.raldevex.ko.presentation.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import info.raldevex.ko.R;

@Deprecated
public final class ViewQuestion extends LinearLayout {

    private String adMessage;
    private String adBtnTitle;
    private AlertDialog notifyDialog;

    public ViewQuestion(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView icon = new ImageView(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewQuestion, 0, 0);
        // Styleable indices: 0 button title, 1 message, 2 icon height, 3 icon drawable, 4 icon width
        final int icArrowWidth = (a.hasValue(4)) ?
                a.getLayoutDimension(4, "ic_width") : LayoutParams.WRAP_CONTENT;
        // getLayoutDimension accepts a size or match_parent/wrap_content, and an absent attribute
        // falls back to WRAP_CONTENT.
        final int icArrowHeight = (a.hasValue(2)) ?
                a.getLayoutDimension(2, "ic_height") : LayoutParams.WRAP_CONTENT;
        if (a.hasValue(3))
            icon.setImageDrawable(a.getDrawable(3));
        // adMessage and adBtnTitle stay null when their attributes are absent.
        if (a.hasValue(1))
            adMessage = a.getString(1);
        if (a.hasValue(0))
            adBtnTitle = a.getString(0);
        // Recycling hands the TypedArray back, so no attribute may be read after this.
        a.recycle();
        addView(icon, new ViewGroup.LayoutParams(icArrowWidth, icArrowHeight));
        // Passing null still installs the internal listener through the override below; the field
        // initializer has already run by this point.
        setOnClickListener(null);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(this.listener);
    }

    private final OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.ad_message, null);
            TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
            tvMessage.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
            tvMessage.setText(adMessage);

            notifyDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom))
                    .setCancelable(false)
                    .setView(dialogView)
                    .setPositiveButton(adBtnTitle,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    notifyDialog.dismiss();
                                    notifyDialog = null;
                                }
                            })
                    .create();
            notifyDialog.show();
        }
    };
}

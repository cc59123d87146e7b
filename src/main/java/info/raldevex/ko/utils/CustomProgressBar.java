/*
 * Compound view that inflates a layout with a progress bar and a container of text views. It shows
 * a fraction from 0 to 1 both as bar progress and as a percentage written one character per text
 * view. setProgress clamps the fraction, scales it to the bar's maximum and hands the truncated
 * percentage to setPercentage.
 */
package info.raldevex.ko.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.raldevex.ko.R;

import java.util.ArrayList;

public class CustomProgressBar extends RelativeLayout {
    protected ProgressBar pbProcessing;
    protected LinearLayout textViewsContainer;
    private final ArrayList<TextView> textViews;

    public CustomProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.custom_progress_bar, this, true);

        pbProcessing = findViewById(R.id.pbProcessing);
        textViewsContainer = findViewById(R.id.textViewsContainer);
        textViews = new ArrayList<>();

        // Each container child is cast to TextView in order, so the layout must hold only text
        // views there.
        for (int i = 0; i < textViewsContainer.getChildCount(); i++) {
            textViews.add((TextView) textViewsContainer.getChildAt(i));
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

    }

    /**
     * Returns bar units out of getMax(), not the 0 to 1 fraction that setProgress takes.
     */
    public int getProgress() {
        return pbProcessing.getProgress();
    }

    /**
     * With a maximum of 200, 0.456 gives bar progress 91 and the text 4, 5, %.
     */
    public void setProgress(double progress) {
        if (progress < 0) progress = 0;
        if (progress > 1) progress = 1;
        int mProgress = (int) (pbProcessing.getMax() * progress);
        pbProcessing.setProgress(mProgress);
        int pct = (int) (progress * 100);
        setPercentage(pct);
    }

    public int getMax() {
        return pbProcessing.getMax();
    }

    /**
     * Unused text views are cleared. Indexes 0 to 3 are read once the thresholds are met, so at
     * least four text views are needed.
     */
    private void setPercentage(int percentage) {
        final char[] chars = (percentage + "%").toCharArray();
        final int sz = textViews.size();
        for (int i = 0; i < sz; i++) {
            if (i >= chars.length) textViews.get(i).setText("");
            else textViews.get(i).setText(String.valueOf(chars[i]));
        }
        if (percentage >= 45) textViews.get(0).setTextColor(Color.WHITE);
        if (percentage >= 50) textViews.get(1).setTextColor(Color.WHITE);
        if (percentage >= 55) textViews.get(2).setTextColor(Color.WHITE);
        if (percentage >= 60) textViews.get(3).setTextColor(Color.WHITE);
    }
}

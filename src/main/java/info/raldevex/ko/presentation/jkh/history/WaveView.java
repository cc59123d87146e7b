/*
 * Paints a filled zigzag band. onDraw traces down the left edge, steps right by waveStep while
 * alternating between top and bottom, then closes along the top. The colour and the step are read
 * once from the WaveView styled attributes, and the one path object is cleared after each draw.
 */
package info.raldevex.ko.presentation.jkh.history;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import info.raldevex.ko.R;

public class WaveView extends FrameLayout {

    private final Paint mPaint = new Paint();
    private       Path  path   = new Path();
    private int waveStep;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this call nothing would be painted.
        setWillNotDraw(false);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveView, defStyleAttr, 0);
        try {
            mPaint.setColor(attributes.getColor(0, Color.WHITE));
            mPaint.setStyle(Paint.Style.FILL);
            waveStep = attributes.getDimensionPixelOffset(1, 0);
        } finally {
            attributes.recycle();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        boolean flag = true;
        // A step of zero or less falls back to the height, then to 50 px. The result is stored in
        // the field and kept for later draws.
        if (waveStep <= 0)
            waveStep = h;
        if (waveStep <= 0)
            waveStep = 50;
        path.moveTo(0, 0);
        path.lineTo(0, h);
        int currX = 0;
        // zigzag edge alternating between top and bottom
        while (currX <= w) {
            currX += waveStep;
            path.lineTo(currX, flag ? 0 : h);
            flag = !flag;
        }
        path.lineTo(w, 0);
        path.lineTo(0, 0);
        canvas.drawPath(path, mPaint);
        path.reset();
        super.onDraw(canvas);
    }
}

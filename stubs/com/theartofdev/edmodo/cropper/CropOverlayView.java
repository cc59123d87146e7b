// Stand-in for the edmodo Android-Image-Cropper (not served by any registry): the crop window drawn
// over a picture. A drag inside the window moves it, a drag from a corner resizes it (keeping the
// aspect ratio when it is fixed); the window stays inside the bounds and the size limits.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {
    private CropImageOptions options = new CropImageOptions();
    private final RectF window = new RectF();
    private final RectF bounds = new RectF();
    private float maxWidth = Float.MAX_VALUE, maxHeight = Float.MAX_VALUE;
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private int corner = -1; // 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom, 4 move
    private float lastX, lastY;

    public CropOverlayView(Context context) { this(context, null); }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        applyPaints();
    }

    private void applyPaints() {
        border.setColor(options.borderColor);
        border.setStrokeWidth(options.borderThickness);
        shade.setColor(options.backgroundColor);
    }

    public void setInitialAttributeValues(CropImageOptions options) {
        this.options = options;
        applyPaints();
        invalidate();
    }

    public boolean isFixAspectRatio() { return options.fixAspectRatio; }

    public boolean isFixedAspectRatio() { return options.fixAspectRatio; }

    public void setFixedAspectRatio(boolean fixed) {
        options.fixAspectRatio = fixed;
        if (fixed) fitAspect();
        invalidate();
    }

    public int getAspectRatioX() { return options.aspectRatioX; }

    /**
     * Values below 1 become 1 in this stub, where the library throws IllegalArgumentException for
     * a value of 0 or less.
     */
    public void setAspectRatioX(int x) {
        options.aspectRatioX = Math.max(1, x);
        if (options.fixAspectRatio) fitAspect();
        invalidate();
    }

    public int getAspectRatioY() { return options.aspectRatioY; }

    public void setAspectRatioY(int y) {
        options.aspectRatioY = Math.max(1, y);
        if (options.fixAspectRatio) fitAspect();
        invalidate();
    }

    /** The picture's corners (x0, y0, x1, y1, ...) in view coordinates; the window is kept inside them. */
    public void setBounds(float[] points, int viewWidth, int viewHeight) {
        if (points == null || points.length < 2) {
            bounds.set(0, 0, viewWidth, viewHeight);
        } else {
            float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -Float.MAX_VALUE, b = -Float.MAX_VALUE;
            for (int i = 0; i + 1 < points.length; i += 2) {
                l = Math.min(l, points[i]); r = Math.max(r, points[i]);
                t = Math.min(t, points[i + 1]); b = Math.max(b, points[i + 1]);
            }
            bounds.set(l, t, r, b);
        }
        if (window.isEmpty() || !bounds.contains(window)) window.set(bounds);
        if (options.fixAspectRatio) fitAspect();
        invalidate();
    }

    public void setCropWindowLimits(int maxWidth, int maxHeight, float scaleFactorWidth, float scaleFactorHeight) {
        this.maxWidth = maxWidth * scaleFactorWidth;
        this.maxHeight = maxHeight * scaleFactorHeight;
    }

    public RectF getCropWindowRect() { return new RectF(window); }

    public void setCropWindowRect(RectF rect) {
        window.set(rect);
        invalidate();
    }

    /** The largest window of the fixed ratio centred in the current one. */
    private void fitAspect() {
        RectF area = window.isEmpty() ? bounds : window;
        float ratio = options.aspectRatioX / (float) options.aspectRatioY;
        float w = area.width(), h = area.height();
        if (w / h > ratio) w = h * ratio; else h = w / ratio;
        float cx = area.centerX(), cy = area.centerY();
        window.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        // Only the shade outside the window and its border are drawn here; the library also draws
        // corner marks and can draw guidelines.
        canvas.drawPath(outside, shade);
        canvas.drawRect(window, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = pick(x, y);
                lastX = x;
                lastY = y;
                if (corner >= 0) getParent().requestDisallowInterceptTouchEvent(true);
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) return false;
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                corner = -1;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return false;
    }

    /**
     * Only the four corners and the inside are handles in this stub; the library also resizes the
     * window from a drag on any edge.
     */
    private int pick(float x, float y) {
        float r = options.touchRadius;
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < 4; i++)
            if (Math.abs(x - corners[i][0]) <= r && Math.abs(y - corners[i][1]) <= r) return i;
        return window.contains(x, y) ? 4 : -1;
    }

    private void drag(float dx, float dy) {
        if (corner == 4) {
            dx = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
            dy = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        RectF next = new RectF(window);
        if (corner == 0 || corner == 3) next.left += dx; else next.right += dx;
        if (corner == 0 || corner == 1) next.top += dy; else next.bottom += dy;
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            float h = next.width() / ratio;
            if (corner == 0 || corner == 1) next.top = next.bottom - h; else next.bottom = next.top + h;
        }
        float min = options.minCropWindowSize;
        // A resize that would break a size limit or leave the bounds is dropped whole in this
        // stub, where the library clamps the window instead.
        if (next.width() < min || next.height() < min || next.width() > maxWidth || next.height() > maxHeight) return;
        if (!bounds.isEmpty() && !bounds.contains(next)) return;
        window.set(next);
    }
}

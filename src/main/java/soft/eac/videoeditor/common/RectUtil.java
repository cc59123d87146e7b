/*
 * Static, stateless geometry helpers that change a RectF or Rect in place or return a new PointF.
 * They scale a rectangle about its center, move a rectangle by rotating its center around a pivot,
 * rotate a point, and grow a rectangle downward to make room for another below it.
 */
package soft.eac.videoeditor.common;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectUtil {
    /**
     * Scales about the center: width 100 with scale 1.5 gives dw 50, so left moves out by 25 and
     * right by 25, for a width of 150.
     */
    public static void scaleRect(RectF rectF, float scale) {
        float w = rectF.width();
        float h = rectF.height();
        float dw = w * scale - w;
        float dh = h * scale - h;
        rectF.left -= dw / 2;
        rectF.top -= dh / 2;
        rectF.right += dw / 2;
        rectF.bottom += dh / 2;
    }

    /**
     * Only translates: the center is rotated around (px, py) and size stays the same. Center
     * (10,0) with pivot (0,0) at 90 degrees moves to about (0,10).
     */
    public static void rotateRect(RectF rectF, float px, float py, float degree) {
        float cx = rectF.centerX();
        float cy = rectF.centerY();
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));
        float newX = (cx - px) * cos - (cy - py) * sin + px;
        float newY = (cx - px) * sin + (cy - py) * cos + py;
        rectF.offset(newX - cx, newY - cy);
    }

    /**
     * Rotates (px, py) around (x, y) and returns its offset from (px, py). For x,y = 0,0, px,py =
     * 10,0 and 90 degrees, the result is about (-10, 10).
     */
    public static PointF rotate(float x, float y, float px, float py, float degrees) {
        float sin = (float) Math.sin(Math.toRadians(degrees));
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float newX = (px - x) * cos - (py - y) * sin + x;
        float newY = (px - x) * sin + (py - y) * cos + y;
        return new PointF(newX - px, newY - py);
    }

    /**
     * Left and top stay fixed. The bottom grows by dp plus r's height, and the right edge moves
     * out only if r is wider. If either rectangle is null, nothing changes.
     */
    public static void rectAddV(RectF rectF, RectF r, int dp) {
        if (rectF == null || r == null) {
            return;
        }

        float l = rectF.left;
        float t = rectF.top;
        float right = rectF.right;
        float bottom = rectF.bottom;

        float nHeight = bottom + (dp + r.height());
        float nWidth = rectF.width() > r.width() ? right : l + r.width();

        rectF.set(l, t, nWidth, nHeight);
    }

    public static void rectAddV(Rect rect, Rect r, int dp, int bottomPadding) {
        if (rect == null || r == null) {
            return;
        }

        int l = rect.left;
        int t = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;

        // bottomPadding sets a floor on the added height: with r's height 20, bottomPadding 30 and
        // dp 8, the bottom grows by 38.
        int dH = Math.max(r.height(), bottomPadding);

        int nHeight = bottom + dp + dH;
        int nWidth = rect.width() > r.width() ? right : l + r.width();

        rect.set(l, t, nWidth, nHeight);
    }
}

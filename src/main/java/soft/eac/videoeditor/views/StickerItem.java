package soft.eac.videoeditor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One picture sticker of StickerView: its bitmap drawn into dstRect, turned by rotateAngle around
 * the rect's centre. While selected (isDrawHelpTool) it shows its frame, a delete handle at the
 * top-left corner and a rotate/scale handle at the bottom-right one; the detect rects are where
 * those handles take touches.
 */
public class StickerItem {
    private static final float HANDLE_DP = 24f;
    private static final float MIN_SIZE_DP = 16f;

    private final float handle;
    private final float minSize;
    private Bitmap bitmap;

    public final RectF dstRect = new RectF();
    public final RectF detectDeleteRect = new RectF();
    public final RectF detectRotateRect = new RectF();
    public float rotateAngle = 0f;
    public boolean isDrawHelpTool = true;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rotatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerItem(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        handle = HANDLE_DP * density;
        minSize = MIN_SIZE_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        deletePaint.setColor(Color.RED);
        rotatePaint.setColor(Color.BLUE);
    }

    /** Places the bitmap in the middle of the area, half as wide as the area's smaller side. */
    public StickerItem init(Bitmap bitmap, RectF area) {
        this.bitmap = bitmap;
        float side = Math.min(area.width(), area.height()) / 2f;
        float ratio = bitmap.getHeight() / (float) Math.max(1, bitmap.getWidth());
        float w = side, h = side * ratio;
        dstRect.set(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
        updateHandles();
        return this;
    }

    public void move(float dx, float dy) {
        dstRect.offset(dx, dy);
        updateHandles();
    }

    /**
     * The rotate handle was dragged by (dx, dy): the sticker scales by the change of the handle's
     * distance from the centre and turns by the change of its angle around it.
     */
    public void rotateAndScale(float dx, float dy) {
        float cx = dstRect.centerX(), cy = dstRect.centerY();
        PointF from = handlePoint();
        float toX = from.x + dx, toY = from.y + dy;
        double fromLen = Math.hypot(from.x - cx, from.y - cy);
        double toLen = Math.hypot(toX - cx, toY - cy);
        if (fromLen == 0) return;
        float scale = (float) (toLen / fromLen);
        float w = dstRect.width() * scale, h = dstRect.height() * scale;
        if (Math.min(w, h) >= minSize) {
            dstRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        double fromAngle = Math.toDegrees(Math.atan2(from.y - cy, from.x - cx));
        double toAngle = Math.toDegrees(Math.atan2(toY - cy, toX - cx));
        rotateAngle += (float) (toAngle - fromAngle);
        updateHandles();
    }

    /** The bottom-right corner turned by rotateAngle: where the rotate handle is. */
    private PointF handlePoint() {
        return turn(dstRect.right, dstRect.bottom);
    }

    private PointF turn(float x, float y) {
        float[] point = {x, y};
        Matrix m = new Matrix();
        m.setRotate(rotateAngle, dstRect.centerX(), dstRect.centerY());
        m.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    private void updateHandles() {
        PointF del = turn(dstRect.left, dstRect.top);
        PointF rot = handlePoint();
        detectDeleteRect.set(del.x - handle / 2, del.y - handle / 2, del.x + handle / 2, del.y + handle / 2);
        detectRotateRect.set(rot.x - handle / 2, rot.y - handle / 2, rot.x + handle / 2, rot.y + handle / 2);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(rotateAngle, dstRect.centerX(), dstRect.centerY());
        if (bitmap != null && !bitmap.isRecycled()) canvas.drawBitmap(bitmap, null, dstRect, null);
        if (isDrawHelpTool) canvas.drawRect(dstRect, framePaint);
        canvas.restore();
        if (isDrawHelpTool) {
            canvas.drawOval(detectDeleteRect, deletePaint);
            canvas.drawOval(detectRotateRect, rotatePaint);
        }
    }
}

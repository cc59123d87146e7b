/*
 * Keeps a set of bitmap stickers and lets the user select, drag, rotate-and-scale or delete them
 * by touch. The stickers are composited into an offscreen bitmap the size of the video. onReady
 * must run first: it creates that bitmap and the video rect, and until then draw paints nothing.
 * Touch points are mapped from view pixels into video or crop coordinates before hit-testing, so
 * items keep their rects in that space. Insertion order in bank is both paint order and hit-test
 * priority, and lifting a finger moves the current item to the end.
 */
package soft.eac.videoeditor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {

    /**
     * Gesture state is set on ACTION_DOWN and read on ACTION_MOVE; ACTION_UP and ACTION_CANCEL
     * reset it to idle.
     */
    private static final int STATUS_IDLE = 0;
    private static final int STATUS_MOVE = 1;
    private static final int STATUS_DELETE = 2;
    private static final int STATUS_ROTATE = 3;

    /**
     * Item that receives move and rotate gestures. currentId is its key in bank, with 0 meaning
     * none.
     */
    private StickerItem currentItem;
    private CropHandlerView.FinalCrop finalCrop;
    /**
     * Full-view destination rect from onSizeChanged, used by draw when no target is passed.
     */
    private RectF targetRect;
    private int currentId;
    private Rect videoRect;
    private int currentStatus;
    /**
     * Offscreen surface sized to the video by onReady; extraCanvas draws into it.
     */
    private Bitmap extraBitmap;

    /**
     * Last mapped touch point, so each move event applies only the delta since the previous one.
     */
    private float oldx, oldy;
    /**
     * Ids are pre-incremented from this count, so the first sticker gets 1 and ids keep rising
     * even after clear.
     */
    private int imageCount;
    private final Paint rectPaint = new Paint();
    private final Canvas extraCanvas = new Canvas();
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        currentStatus = STATUS_IDLE;
        rectPaint.setColor(Color.RED);
        rectPaint.setAlpha(100);
    }

    /**
     * Chooses the area handed to the item's init: the crop rect if set, else the full video rect,
     * else the view bounds.
     */
    public void addBitmap(Bitmap bitmap) {
        RectF rectF;
        if (finalCrop != null)
            rectF = finalCrop.getCropRect();
        else if (videoRect != null)
            rectF = new RectF(0, 0, videoRect.width(), videoRect.height());
        else
            rectF = new RectF(0, 0, getWidth(), getHeight());

        StickerItem addItem = new StickerItem(getContext()).init(bitmap, rectF);
        if (currentItem != null)
            currentItem.isDrawHelpTool = false;

        // The new item becomes current and goes last in bank, so it draws on top.
        int id = ++imageCount;
        currentId = id;
        currentItem = addItem;
        bank.put(id, addItem);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        targetRect = new RectF(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draw(canvas, finalCrop, targetRect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of View.onTouchEvent is kept so that the event is still reported as consumed
        // when the base class handled it.
        final boolean result = super.onTouchEvent(event);

        float width = getWidth();
        float height = getHeight();

        float xOffset = 0;
        float yOffset = 0;
        if (finalCrop != null) {
            RectF cropRect = finalCrop.getCropRect();
            xOffset = cropRect.left;
            yOffset = cropRect.top;
            width = cropRect.width();
            height = cropRect.height();
        } else if (videoRect != null) {
            float videoWidth = videoRect.width();
            float videoHeight = videoRect.height();
            // Only the size changes here. The video rect starts at 0, so no offset is added.
            if (videoWidth != width) width = videoWidth;
            if (videoHeight != height) height = videoHeight;
        }

        // Example: view 1080 wide, video 1920, no crop, touch at 540 gives 1920 * 540 / 1080 =
        // 960. With a crop of left 100 and width 800, the same touch gives 100 + 400 = 500.
        float x = xOffset + (width * event.getX() / getWidth());
        float y = yOffset + (height * event.getY() / getHeight());

        boolean result2 = false;
        int tempId = -1;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every item is tested, and later matches overwrite earlier ones, so the last item
                // in bank under the finger wins. Per item, the delete area is checked first, then
                // rotate, then the body.
                for (int id : bank.keySet()) {
                    StickerItem item = bank.get(id);
                    if (item.detectDeleteRect.contains(x, y)) {
                        tempId = id;
                        result2 = true;
                        currentStatus = STATUS_DELETE;

                    } else if (item.detectRotateRect.contains(x, y)) {
                        if (currentItem != null)
                            currentItem.isDrawHelpTool = false;

                        currentId = id;
                        currentItem = item;
                        result2 = true;
                        currentItem.isDrawHelpTool = true;
                        currentStatus = STATUS_ROTATE;
                        oldx = x;
                        oldy = y;
                        invalidate();

                    } else if (item.dstRect.contains(x, y)) {
                        if (currentItem != null)
                            currentItem.isDrawHelpTool = false;

                        currentId = id;
                        currentItem = item;
                        result2 = true;
                        currentItem.isDrawHelpTool = true;
                        currentStatus = STATUS_MOVE;
                        oldx = x;
                        oldy = y;
                        invalidate();
                    }
                }
                // A tap that hits nothing while idle drops the selection.
                if (!result && !result2 && currentItem != null && currentStatus == STATUS_IDLE) {
                    currentItem.isDrawHelpTool = false;
                    currentId = 0;
                    currentItem = null;
                    invalidate();
                }
                // Deletes only if no later item switched the status to move or rotate. tempId
                // stays -1 when no delete area was hit, and ids start at 1.
                if (tempId > 0 && currentStatus == STATUS_DELETE) {
                    currentId = 0;
                    bank.remove(tempId);
                    currentStatus = STATUS_IDLE;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStatus == STATUS_MOVE) {
                    // Deltas, not absolute points, are passed to the item, which keeps the running
                    // total.
                    float mx = x - oldx;
                    float my = y - oldy;

                    if (currentItem != null) {
                        currentItem.move(mx, my);
                        invalidate();
                    }

                    oldx = x;
                    oldy = y;

                } else if (currentStatus == STATUS_ROTATE) {
                    float mx = x - oldx;
                    float my = y - oldy;

                    if (currentItem != null) {
                        currentItem.rotateAndScale(mx, my);
                        invalidate();
                    }

                    oldx = x;
                    oldy = y;
                }
                // Every move event is reported as consumed, whatever the status.
                result2 = true;

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentStatus = STATUS_IDLE;
                // Removing and re-adding moves the item to the end of insertion order, so it is
                // drawn on top and wins later hit tests.
                if (currentItem != null && currentId > 0) {
                    bank.remove(currentId);
                    bank.put(currentId, currentItem);
                    invalidate();
                }
                return false;
        }
        return result || result2;
    }

    /**
     * Can paint onto any canvas. A null targetRect falls back to the view rect, but a null
     * finalCrop argument means the whole video region is used, not this view's crop.
     */
    public void draw(Canvas targetCanvas, CropHandlerView.FinalCrop finalCrop, RectF targetRect) {
        if (extraBitmap == null) return;

        targetRect = targetRect != null ? targetRect : this.targetRect;
        if (targetRect == null) return;

        // Re-renders all items into extraBitmap on each call, then scales the crop region or the
        // video region onto targetRect.
        drawItems();
        if (finalCrop != null)
            targetCanvas.drawBitmap(extraBitmap, finalCrop.cropRect(), targetRect, null);
        else if (videoRect != null)
            targetCanvas.drawBitmap(extraBitmap, videoRect, targetRect, null);
    }

    private void drawItems() {
        // CLEAR mode wipes the old pixels, so moved or removed items leave no trace.
        extraCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (int id : bank.keySet()) {
            StickerItem item = bank.get(id);
            if (item != null) item.draw(extraCanvas);
        }
    }

    public void onReady(Point videoInfo) {
        // From here on, coordinates are video pixels. Any old bitmap is recycled before one of the
        // new size replaces it.
        videoRect = new Rect(0, 0, videoInfo.x, videoInfo.y);
        if (extraBitmap != null) extraBitmap.recycle();
        extraBitmap = Bitmap.createBitmap(videoInfo.x, videoInfo.y, Bitmap.Config.ARGB_8888);
        extraCanvas.setBitmap(extraBitmap);
    }

    /**
     * Returns the map itself, so changes a caller makes alter what is drawn and hit-tested.
     */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    public void clear() {
        bank.clear();
        invalidate();
    }

    /**
     * Clears the help-tool flag on each item in bank.
     */
    public void unselect() {
        for (int id : bank.keySet()) {
            StickerItem item = bank.get(id);
            item.isDrawHelpTool = false;
        }
    }

    public void setFinalCrop(CropHandlerView.FinalCrop finalCrop) {
        this.finalCrop = finalCrop;
        invalidate();
    }
}

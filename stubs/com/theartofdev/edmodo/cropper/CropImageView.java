// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (the library is not served):
// shows a bitmap fitted to the view with a CropOverlayView over it. The crop rectangle is kept in bitmap pixels;
// once the view is laid out, the window the user set on the overlay is mapped back onto the bitmap.
// getCroppedImageAsync cuts that rectangle out of the bitmap on a worker thread and hands the result to the
// listener on the main thread. rotateImage turns the bitmap and the rectangle with it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CropImageView extends FrameLayout {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;

        CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Matrix imageMatrix = new Matrix();
    private Bitmap bitmap;
    private final Rect cropRect = new Rect();
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener l) {
        listener = l;
    }

    public void setImageBitmap(Bitmap b) {
        bitmap = b;
        imageView.setImageBitmap(b);
        if (b != null) cropRect.set(0, 0, b.getWidth(), b.getHeight());
        else cropRect.setEmpty();
        layoutImage();
    }

    /** The rectangle in bitmap pixels, cut to the bitmap. */
    public void setCropRect(Rect rect) {
        if (bitmap == null || rect == null) return;
        cropRect.set(rect);
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) cropRect.setEmpty();
        layoutImage();
    }

    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) return;
        readWindow();
        Matrix m = new Matrix();
        m.setRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        // createBitmap puts the turned image's top-left at 0,0; the rectangle moves the same way.
        RectF r = new RectF(cropRect);
        m.mapRect(r);
        RectF all = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        m.mapRect(all);
        r.offset(-all.left, -all.top);
        bitmap = rotated;
        imageView.setImageBitmap(rotated);
        r.round(cropRect);
        if (!cropRect.intersect(0, 0, rotated.getWidth(), rotated.getHeight())) cropRect.set(0, 0, rotated.getWidth(), rotated.getHeight());
        layoutImage();
    }

    public void getCroppedImageAsync() {
        final Bitmap source = bitmap;
        if (source == null) return;
        readWindow();
        final Rect rect = new Rect(cropRect);
        new Thread(() -> {
            Bitmap cropped = rect.isEmpty() ? null
                    : Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
            main.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, new CropResult(cropped));
            });
        }).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the bitmap in the view (centred) and puts the window over the crop rectangle. */
    private void layoutImage() {
        int w = getWidth(), h = getHeight();
        if (bitmap == null || w == 0 || h == 0) return;
        float scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        imageView.setImageMatrix(imageMatrix);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageMatrix.mapRect(image);
        overlay.setBounds(new float[]{image.left, image.top, image.right, image.bottom}, w, h);
        RectF window = new RectF(cropRect);
        imageMatrix.mapRect(window);
        overlay.setCropWindowRect(window);
    }

    /** Takes the overlay's window (view pixels) as the crop rectangle, once the view is laid out. */
    private void readWindow() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) return;
        RectF r = overlay.getCropWindowRect();
        inverse.mapRect(r);
        r.round(cropRect);
        if (!cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) cropRect.setEmpty();
    }
}

/*
 * Keeps the crop history for one image and writes the latest crop to disk. loadImage decodes the
 * file, applies the EXIF rotation and starts the history list; each crop result is appended and
 * immediately saved, cropBack pops the newest entry, and onStop deletes the source file while one
 * is still pending. saveCrop runs on a new thread and posts the busy indicator, the result
 * callback and the hide call back through a Handler. The view must be set before loadImage,
 * cropBack or onCropResult do any work, and the fragment sets the callback just before each
 * result.
 */
package info.raldevex.ko.presentation.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;

import info.raldevex.ko.utils.Utils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CropImagePresenter implements ICropImagePresenter<ICropImageFragment, IImageRouter> {

    /**
     * Oldest first; the last entry is both what the view shows and what saveCrop writes.
     */
    private final ArrayList<Bitmap> listOfCrop = new ArrayList<>();
    /**
     * Source uri of the image being edited; cleared after each save, so later saves fall back to
     * forSavedBitmapUri.
     */
    private Uri imageForCrop;
    /**
     * Target uri of the last save, reused when imageForCrop has been cleared.
     */
    private Uri forSavedBitmapUri;
    /**
     * Last bitmap written, handed to the callback again when a save finds the history empty.
     */
    private Bitmap savedBitmap;

    private ICropImageFragment view;
    private IImageRouter router;

    Function1<Uri, Unit> cropCallback;

    public CropImagePresenter(IImageRouter router) {
        super();
        this.router = router;
    }

    @Override
    public void loadImage(Uri image) {
        // Without a view the call is ignored and the history is left as it was.
        if (view == null) return;
        listOfCrop.clear();
        imageForCrop = image;
        String imageUrl = image.getPath();
        // decodeFile returns null for a file it can't decode; nothing is then shown or added.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        try {
            ExifInterface exif = new ExifInterface(imageUrl);
            // The default 0 matches no case below, so an image without an orientation tag keeps
            // its decoded form.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
            }
        }
        catch (Exception e) {
            // Any failure while reading EXIF or rotating is logged, and the bitmap as it stood
            // before that step is kept.
            e.printStackTrace();
        }

        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            listOfCrop.add(bitmap);
        }
    }

    private Bitmap rotateImage(Bitmap src, float degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The matrix swaps the sides for 90 or 270 degrees, e.g. 800x600 becomes 600x800; true
        // turns on filtering.
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    @Override
    public void saveCrop() {
        // Bound to the calling thread's looper, so the router and the callback run on that thread,
        // not on the worker.
        final Handler handler = new Handler();
        new Thread(new Runnable(){
            public void run(){
                Bitmap bitmapForSave = savedBitmap;
                // With an empty history nothing is written, but a bitmap from an earlier save
                // still reaches the branch below.
                if (listOfCrop.size() > 0) {
                    handler.post(() -> {
                        router.showProcessWaiting();
                    });

                    // After a previous save imageForCrop is null, so the earlier target path is
                    // reused.
                    if (imageForCrop == null) {
                        imageForCrop = forSavedBitmapUri;
                    }
                    File imageFile = new File(imageForCrop.toString());
                    bitmapForSave = listOfCrop.get(listOfCrop.size() - 1);
                    // Clearing after taking the newest bitmap means cropBack cannot step back past
                    // a save.
                    listOfCrop.clear();
                    Utils.saveBitmap(bitmapForSave, imageFile, Bitmap.CompressFormat.JPEG, AttachImagePresenter.SAVE_IMAGE_QUALITY);
                }
                if (bitmapForSave != null) {
                    Uri uri = (imageForCrop == null) ? forSavedBitmapUri : imageForCrop;
                    forSavedBitmapUri = uri;
                    savedBitmap = bitmapForSave;
                    // With imageForCrop cleared, onStop no longer deletes the file just written.
                    imageForCrop = null;

                    handler.post(() -> {
                        // create(String, callback) is the path that registers a callback. Without
                        // one the saved uri is not passed on.
                        if (cropCallback != null) {
                            cropCallback.invoke(uri);
                        }
                        router.hideProcessWaiting();
                    });
                } else {
                    // Nothing has been saved so far, so only the busy indicator is hidden.
                    handler.post(() -> {
                        router.hideProcessWaiting();
                    });
                }
            }
        }).start();
    }

    @Override
    public void cropBack() {
        // At least one bitmap always stays; with three entries the third is removed and the second
        // is shown.
        if (listOfCrop.size() > 1) {
            listOfCrop.remove(listOfCrop.size() - 1);
            view.setImageBitmap(listOfCrop.get(listOfCrop.size() - 1));
        }
    }

    @Override
    public void setCallback(Function1<Uri, Unit> cropCallback) {
        this.cropCallback = cropCallback;
    }

    @Override
    public void onCropResult(CropResult result) {
        // The cropped bitmap becomes the newest history entry and is saved at once.
        Bitmap bitmap = result.getCropResult().getBitmap();
        listOfCrop.add(bitmap);
        view.setImageBitmap(bitmap);
        saveCrop();
    }

    @Override
    public void onStop() {
        // Still set only when no save has happened since loadImage.
        if (imageForCrop != null) {
            File original=new File(imageForCrop.toString());
            if (original.exists())
                original.delete();
        }
    }

    @Override
    public ICropImageFragment getView() {
        return view;
    }

    @Override
    public void setView(ICropImageFragment view) {
        this.view = view;
    }

    @Override
    public IImageRouter getRouter() {
        return router;
    }

    @Override
    public void setRouter(IImageRouter router) {
        this.router = router;
    }

    @Override
    public void onStart() {

    }
}

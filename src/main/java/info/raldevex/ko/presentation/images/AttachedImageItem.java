/*
 * One image slot, made of an image, a delete button, a progress bar and a root view that reacts to
 * taps. The slot counts as filled exactly while loadUri is non-null: setImage sets it, and the
 * delete button clears it after telling the presenter. Tapping a filled slot asks the presenter to
 * show the attached images, passing this slot's Uri. Tapping an empty slot runs the stored click
 * listener. An image loaded by Uri that is a missing local file, or that fails to load, is removed
 * by clicking the delete button in code.
 */
package info.raldevex.ko.presentation.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import info.raldevex.ko.R;
import info.raldevex.ko.app.ImageUtils;
import info.raldevex.ko.presentation.common.CommonExtensionsKt;

import java.io.File;

public class AttachedImageItem extends RelativeLayout {

    /**
     * Bitmaps passed in directly are cropped and scaled to a 100×100 thumbnail before display.
     */
    private final static int SIDE_OF_PREVIEW_IMAGE = 100;
    ImageView image;
    ImageButton btnDelete;
    RelativeLayout rlRoot;
    ProgressBar progressBar;
    private IAttachImagePresenter attachImagePresenter;
    /**
     * isLoading keeps the delete button hidden while the progress bar shows, even if an image load
     * finishes in the meantime.
     */
    private boolean isInvisibleTemplates, isLoading;
    /**
     * True when the Uri string equals its encoded path, meaning a bare path with no scheme. Only
     * such images are checked against the file system.
     */
    private boolean isLocalResource = true;
    private OnClickListener onClickListener;
    private Uri loadUri;

    public void setInvisibleTemplates(boolean invisibleTemplates) {
        isInvisibleTemplates = invisibleTemplates;
    }

    public AttachedImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.attach_image_item, this, true);

        image = findViewById(R.id.ivImage);
        btnDelete = findViewById(R.id.btnDelete);
        rlRoot = findViewById(R.id.rlRoot);
        progressBar = findViewById(R.id.progressBar);
        image.setVisibility(View.GONE);
        rlRoot.setOnClickListener(v -> {
            if (isSetImage()) {
                if (attachImagePresenter != null)
                    attachImagePresenter.showAttachedImages(getLoadUri().toString());
            } else if (onClickListener != null) {
                onClickListener.onClick(AttachedImageItem.this);
            }
        });
        btnDelete.setVisibility(View.GONE);
        btnDelete.setOnClickListener(v -> {
            // Order matters: the presenter gets the old loadUri before it is cleared, and clearing
            // it is what marks the slot empty for getFreeImage.
            btnDelete.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            if (isInvisibleTemplates)
                hideView();
            if (attachImagePresenter != null) {
                attachImagePresenter.onRemoveAttachImage(loadUri);
            }
            loadUri = null;
        });
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    public void setAttachImagePresenter(IAttachImagePresenter attachImagePresenter) {
        this.attachImagePresenter = attachImagePresenter;
    }

    public void setImage(Bitmap image, Uri loadUri) {
        this.loadUri = loadUri;
        this.image.setImageBitmap(ThumbnailUtils.extractThumbnail(image, SIDE_OF_PREVIEW_IMAGE, SIDE_OF_PREVIEW_IMAGE));
        isLocalResource = loadUri == null || loadUri.getEncodedPath().equals(loadUri.toString());
        this.image.setVisibility(View.VISIBLE);
        this.btnDelete.setVisibility(View.VISIBLE);
    }

    public void setImage(Uri loadUri, ImageUtils.Size maxSize) {
        this.loadUri = loadUri;
        isLocalResource = loadUri.getEncodedPath().equals(loadUri.toString());
        ImageView i = image;
        ImageButton b = btnDelete;
        if (i != null && b != null) {
            ImageUtils.INSTANCE.load(loadUri.toString(), maxSize, (response, ex) -> {
                i.setVisibility(View.VISIBLE);
                // While loading is in progress, the delete button stays hidden until
                // showProgressBar(false).
                if (!isLoading) b.setVisibility(View.VISIBLE);
                if (response != null) {
                    i.setImageBitmap(response.getBitmap());
                    // A decoded image whose local file no longer exists is removed through the
                    // delete button.
                    if (isLocalResource && !new File(loadUri.toString()).exists()) b.callOnClick();
                }
                if (ex != null) {
                    CommonExtensionsKt.logStackTrace(ex);
                    // A failed load removes local images only; a remote image that fails keeps its
                    // slot.
                    if (isLocalResource) b.callOnClick();
                }
                return null;
            });
        }
    }

    public void showProgressBar(boolean show) {
        if (show) {
            isLoading = true;
            btnDelete.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            isLoading = false;
            btnDelete.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

    }

    public boolean isLocalResource() {
        return isLocalResource;
    }

    public boolean isSetImage() {
        return loadUri != null;
    }

    public Uri getLoadUri() {
        return loadUri;
    }

    /**
     * Stored rather than applied to this view, so the root click handler can run it only while the
     * slot is empty.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void hideView() {
        this.setVisibility(GONE);
    }
}

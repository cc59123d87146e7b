/*
 * Handles image-attachment actions for an attach-image view. It starts gallery or camera capture
 * through ImageComponent, removes one attached image from the router and from disk, opens the
 * viewer for attached images, and deletes a draft's whole folder. Images are grouped per draft
 * under a name built from draftId, so setDraftId must be called before capture or folder deletion
 * to target the right draft. When a provider activity has been set it receives the image routing
 * calls; otherwise the presenter's own router does. Either one is cast to IImageRouter.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.imageComponent.ImageComponent;
import info.raldevex.ko.utils.Utils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AttachImagePresenter extends ABasePresenter<IAttachImageView, ABaseActivity> implements IAttachImagePresenter {

    public static final int REQUEST_CODE_GALLERY = 666;
    public static final int REQUEST_CODE_CAMERA = 333;
    public static final int SAVE_IMAGE_QUALITY = 90;
    private static final int MAX_SIZE_MB = 5;

    /**
     * Stays 0 until setDraftId is called, so capture and deletion then use the folder name
     * draft_0.
     */
    private long draftId = 0;

    private ABaseActivity provider;

    @Override
    public void runGallery(Function1<Uri, Unit> onSaved) {
        // Gallery and camera capture need a provider activity; without one the call throws at once
        // instead of opening anything.
        if (provider == null)
            throw new IllegalStateException("Router is null");
        ImageComponent.openGallery(provider, "draft_" + draftId, onSaved);
    }

    @Override
    public void runCamera(Function1<Uri, Unit> onSaved) {
        if (provider == null)
            throw new IllegalStateException("Router is null");
        ImageComponent.openCamera(provider, "draft_" + draftId, onSaved);
    }

    @Override
    public void setCommentsAttachmentsProvider(ABaseActivity commentsAttachmentsProvider) {
        this.provider = commentsAttachmentsProvider;
    }

    @Override
    public void onRemoveAttachImage(Uri loadUri) {
        if (provider == null)
            ((IImageRouter) getRouter()).deleteImage(loadUri);
        else
            ((IImageRouter) provider).deleteImage(loadUri);

        // The Uri's encoded path is treated as a file path. If a file exists there, it is deleted
        // after the router has dropped the image.
        File f = new File(loadUri.getEncodedPath());
        if (f.exists())
            f.delete();

    }

    @Override
    public void showAttachedImages(String imageLoadUri) {
        IAttachImageView view = getView();
        ShowImagesSelector images = new ShowImagesSelector(imageLoadUri, view.getAttachedImages());

        if (provider == null)
            ((IImageRouter) getRouter()).showImages(images);
        else
            ((IImageRouter) provider).showImages(images);
    }

    @Override
    public void setDraftId(long id) {
        draftId = id;
    }

    /**
     * With createFileName true, returns a new .jpg inside the draft folder, named by the MD5 of
     * the current time in milliseconds. With false, returns the folder itself, which is what
     * deleteAttachmentFiles removes.
     */
    private File generateFileUri(boolean createFileName) {
        File mediaStorageDir = Utils.getExternalDir("draft_" + draftId);
        if (createFileName)
            return new File(mediaStorageDir, Utils.md5(String.valueOf(System.currentTimeMillis())) + ".jpg");
        return mediaStorageDir;

    }

    @Override
    public void deleteAttachmentFiles() {
        Utils.delete(generateFileUri(false));
    }
}

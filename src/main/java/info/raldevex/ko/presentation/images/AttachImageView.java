/*
 * Custom view that shows a row of image slots, each an AttachedImageItem child of
 * binding.attachedImages, and lets the user add images from the gallery or the camera. attach
 * opens a chooser dialog whose choices forward to the presenter, and the saved Uri comes back
 * through the ImageListener. addImage fills the first empty slot. It ignores duplicates and shows
 * a toast when every slot is taken. The presenter is injected in inject(), linked to this view by
 * setPresenter, and handed to each filled slot so that slot clicks and deletions reach it. With
 * isInvisibleTemplates on, empty slots are hidden instead of shown as placeholders.
 */
package info.raldevex.ko.presentation.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.ImageUtils;
import info.raldevex.ko.databinding.AttachImageFrameLayoutBinding;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.components.DaggerIAttachImagesComponent;
import info.raldevex.ko.stats.StatHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import soft.eac.appmvptemplate.common.RAMStorage;
import soft.eac.appmvptemplate.views.ABaseView;

public class AttachImageView extends ABaseView implements IAttachImageView {

    public static final int MAX_IMAGES_COUNT = 3;
    /**
     * The base class is built with AttachImageFrameLayoutBinding.class, so the cast matches the
     * binding it returns.
     */
    private final AttachImageFrameLayoutBinding binding = (AttachImageFrameLayoutBinding) getViewBinding();
    private final ImageUtils.Size imageSize;
    /**
     * Built on demand in attach, and set back to null after a choice so the next attach builds it
     * again.
     */
    private AlertDialog ad;
    private ABaseActivity commentsAttachmentsProvider;
    /**
     * When true, getFreeImage makes empty slots invisible and each filled slot is told to hide
     * itself once its image is deleted.
     */
    private boolean isInvisibleTemplates;

    @Inject
    IAttachImagePresenter presenter;


    public void setInvisibleTemplates(boolean invisibleTemplates) {
        isInvisibleTemplates = invisibleTemplates;
    }

    public void setCommentsAttachmentsProvider(ABaseActivity commentsAttachmentsProvider) {
        this.commentsAttachmentsProvider = commentsAttachmentsProvider;
    }

    /**
     * A null listener is ignored, so any listener set earlier stays in place.
     */
    public void setListener(ImageListener listener) {
        if (listener != null) {
            // This goes through the overridden setOnClickListener, so the listener lands on every
            // slot and fires only when an empty slot is tapped.
            setOnClickListener(v -> attach(listener));
        }
    }

    public AttachImageView(Context context) {
        this(context, null);
    }

    public AttachImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttachImageView(Context context, AttributeSet attrs, int defStyle) {
        super(AttachImageFrameLayoutBinding.class, context, attrs, defStyle);
        // Slots are square. The side length comes from a dimension resource and also caps the size
        // of images loaded by Uri.
        int side = App.getDimensionPixel(R.dimen.attach_image_size);
        imageSize = new ImageUtils.Size(side, side);
        // When the view sits directly in an ABaseActivity, that activity becomes the provider the
        // presenter routes image calls to.
        if (context instanceof ABaseActivity) {
            commentsAttachmentsProvider = (ABaseActivity) context;
            presenter.setCommentsAttachmentsProvider(commentsAttachmentsProvider);
        }

    }


    @Override
    public void inject() {
        DaggerIAttachImagesComponent.builder().build().inject(this);
        setPresenter(presenter);
    }

    public void attach(ImageListener listener) {
        // Sets this view's provider, possibly null, on the presenter again before any capture
        // starts.
        presenter.setCommentsAttachmentsProvider(commentsAttachmentsProvider);
        // If a dialog from an earlier call still exists, it is shown again and keeps the listener
        // captured back then.
        if (ad == null) {
            // Adapts the Java listener to the Kotlin function type the presenter expects;
            // returning null stands in for Unit.
            Function1<Uri, Unit> onSaved = (uri) -> {
                listener.run(uri);
                return null;
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ad_select_get_attachment, null);
            builder.setView(inflate);
            TextView tvGallery = inflate.findViewById(R.id.tvGallery);
            tvGallery.setOnClickListener(vv -> {
                // Without a provider the choice is logged as a stat event. With a provider it is
                // stored in RAMStorage under ATTACHING_PHOTO_METHOD instead.
                if (commentsAttachmentsProvider == null)
                    StatHelper.logStat("Сообщения. Прикрепил фото из галереи (М)");
                else
                    RAMStorage.putForce("ATTACHING_PHOTO_METHOD", "Галерея");
                // The dialog is dismissed and dropped before capture starts, so the next attach
                // builds a fresh one.
                ad.dismiss();
                ad = null;
                if (presenter != null)
                    presenter.runGallery(onSaved);
            });
            TextView tvCamera = inflate.findViewById(R.id.tvCamera);
            tvCamera.setOnClickListener(vv -> {
                if (commentsAttachmentsProvider == null)
                    StatHelper.logStat("Сообщения. Прикрепил созданную фотографию (М)");
                else
                    RAMStorage.putForce("ATTACHING_PHOTO_METHOD", "Сфотографировал");
                ad.dismiss();
                ad = null;
                if (presenter != null)
                    presenter.runCamera(onSaved);
            });
            TextView tvDelete = inflate.findViewById(R.id.tvDelete);
            // The chooser layout also has a delete option, which is hidden here.
            tvDelete.setVisibility(GONE);
            ad = builder.create();
            // Replaces the dialog window's default background with a transparent one.
            ad.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ad.show();
    }

    @Override
    public void showLoader(boolean show) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showError(int errorMessage) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showToast(int message) {

    }

    @Override
    public void hideKeyboard() {

    }

    /**
     * index is the slot being loaded. For 0 the second and third slots are hidden, for 1 the
     * second is shown and the third hidden, and for 2 the third is shown. Any other index only
     * toggles the progress bar, and an index with no child returns early.
     */
    public void showLoadingImage(boolean show, int index) {
        AttachedImageItem child = (AttachedImageItem) binding.attachedImages.getChildAt(index);
        if (child == null)
            return;
        child.showProgressBar(show);
        switch (index) {
            case 0:
                binding.aiiItemSecond.setVisibility(View.INVISIBLE);
                binding.aiiItemThird.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.aiiItemSecond.setVisibility(View.VISIBLE);
                binding.aiiItemThird.setVisibility(View.INVISIBLE);
                break;
            case 2:
                binding.aiiItemThird.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener goes to each slot rather than this container. AttachedImageItem stores it
        // and calls it only while it has no image.
        int count = binding.attachedImages.getChildCount();
        for (int i = 0; i < count; i++)
            binding.attachedImages.getChildAt(i).setOnClickListener(listener);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
    }

    @Override
    public IAttachImagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(IAttachImagePresenter presenter) {
        this.presenter = presenter;
        presenter.setView(this);
    }

    @Override
    public void addImage(Bitmap bitmapImage, Uri loadUri) {
        if (bitmapImage == null)
            return;
        // Duplicates are found by comparing Uri strings with those already in the slots; a null
        // loadUri skips this check.
        if (loadUri != null) {
            String str = loadUri.toString();
            for (String check : getAttachedImages()) {
                if (check.equals(str))
                    return;
            }
        }
        // A null slot means all slots hold images, and the toast tells the user the limit.
        AttachedImageItem itemView = getFreeImage();
        if (itemView == null) {
            showCountConstraint();
            return;
        }
        itemView.setImage(bitmapImage, loadUri);
        itemView.setAttachImagePresenter(presenter);
        itemView.setVisibility(VISIBLE);
    }

    @Override
    public void addImage(Uri loadUri) {
        if (loadUri == null)
            return;
        String str = loadUri.toString();
        for (String i : getAttachedImages())
            if (i.equals(str))
                return;
        AttachedImageItem itemView = getFreeImage();
        if (itemView == null) {
            showCountConstraint();
            return;
        }
        // The provider and template mode are set before the slot becomes visible, so its later
        // clicks and deletion use them.
        if (commentsAttachmentsProvider != null)
            presenter.setCommentsAttachmentsProvider(commentsAttachmentsProvider);
        if (isInvisibleTemplates)
            itemView.setInvisibleTemplates(true);
        itemView.setAttachImagePresenter(presenter);
        itemView.setVisibility(VISIBLE);
        // The bitmap loads asynchronously, capped at imageSize. The slot already counts as filled,
        // because setImage stores loadUri before loading starts.
        itemView.setImage(loadUri, imageSize);
    }

    /**
     * Returns the first slot, in child order, whose loadUri is null; for example, slots filled,
     * empty, empty give the second. The loop keeps going after a match so that, in template mode,
     * every empty slot that is not showing its progress bar is made invisible.
     */
    private AttachedImageItem getFreeImage() {
        AttachedImageItem free = null;
        int count = binding.attachedImages.getChildCount();
        for (int i = 0; i < count; i++) {
            AttachedImageItem itemView = (AttachedImageItem) binding.attachedImages.getChildAt(i);
            if (free == null)
                free = !itemView.isSetImage() ? itemView : null;
            if (isInvisibleTemplates && !itemView.isSetImage() && !itemView.progressBar.isShown())
                itemView.setVisibility(INVISIBLE);
        }
        return free;
    }

    private void showCountConstraint() {
        int count = binding.attachedImages.getChildCount();
        // The toast names the number of child slots as the image limit.
        Toast.makeText(getContext(), "Не более " + count + " изображений", Toast.LENGTH_LONG).show();
    }

    @Override
    public ArrayList<String> getAttachedImages() {
        ArrayList<String> tempStorage = new ArrayList<>();
        int count = binding.attachedImages.getChildCount();
        for (int i = 0; i < count; i++) {
            Uri uri = ((AttachedImageItem) binding.attachedImages.getChildAt(i)).getLoadUri();
            if (uri != null)
                tempStorage.add(uri.toString());
        }
        return tempStorage;
    }

    /**
     * Clears each filled slot by clicking its delete button, which also sends the Uri to the
     * presenter for router and file removal.
     */
    public void closeAllImages() {
        int count = binding.attachedImages.getChildCount();
        for (int i = 0; i < count; i++) {
            AttachedImageItem child = (AttachedImageItem) binding.attachedImages.getChildAt(i);
            if (child.getLoadUri() != null)
                child.btnDelete.callOnClick();
        }
    }

    public interface ImageListener {
        void run(Uri onSaved);
    }
}

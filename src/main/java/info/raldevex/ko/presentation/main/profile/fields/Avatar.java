/*
 * Profile photo field. It shows the avatar cropped to a circle, opens the full-size photo on tap,
 * and offers a chooser with gallery, camera and delete. A picked image goes into a new
 * UploadAvatarDialog, whose result callback hides the waiting indicator, returns to the profile
 * and closes the upload dialog on error. Delete goes through AvatarPresenter, which refreshes this
 * view with initFields. isAvatarRemoved is set by initFields and decides whether delete is
 * offered, so initFields must run before buildAlertDialog. The dialog and uploadAvatarDialog
 * fields hold the dialogs currently open.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.presentation.common.ACustomView;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.imageComponent.ImageComponent;
import info.raldevex.ko.presentation.main.AlertDialogButton;
import info.raldevex.ko.presentation.main.IAlertDialogBuilder;
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;
import info.raldevex.ko.utils.CircleTransform;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class Avatar extends ACustomView<AvatarPresenter> implements IAvatar, IAlertDialogBuilder {

    TextView tvChangeAvatar;
    ImageView ivAvatar;
    /**
     * Filled by inject() through the field component.
     */
    @Inject
    protected AvatarPresenter presenter;
    /**
     * Preview path or URL shown in the circle.
     */
    private String urlAvatar;
    /**
     * Full-size photo opened when the avatar is tapped.
     */
    private String urlOriginalAvatar;
    /**
     * True when the preview is null or empty. It hides the delete option.
     */
    private boolean isAvatarRemoved;
    private AlertDialog dialog;
    private UploadAvatarDialog uploadAvatarDialog;

    public Avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvChangeAvatar = findViewById(R.id.tvChangeAvatar);

        ivAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar works even when the field is disabled. Only the change link
                // checks isEnabled.
                presenter.showAvatar(urlOriginalAvatar);
            }
        });
        tvChangeAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEnabled) return;
                StatHelper.logStat("Профиль. Попытка изменения фото (М)");
                presenter.startEditor();
            }
        });
    }

    @Override
    protected void inject() {
        App.getComponents().getFieldComponent().inject(this);
    }

    @Override
    protected AvatarPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int provideLayoutId() {
        return R.layout.item_profile_photo;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initFields(Profile profile) {
        this.urlAvatar = profile.getPhotoPreview();
        urlOriginalAvatar = profile.getPhoto();
        final Picasso picasso = Picasso.get();
        // A null or empty preview counts as removed. For example, "" loads the default userpic
        // drawable.
        isAvatarRemoved = TextUtils.isEmpty(urlAvatar);

        // a local file path is loaded from disk, otherwise the value is treated as a URL
        final RequestCreator requestCreator = isAvatarRemoved
                ? picasso.load(R.drawable.userpic)
                : new File(urlAvatar.toString()).exists()
                ? picasso.load(new File(urlAvatar.toString()))
                : picasso.load(urlAvatar);
        // The circle transform is applied whichever of the three sources was chosen.
        requestCreator.transform(new CircleTransform()).into(ivAvatar);
    }

    @Override
    public void setEditableValue(Object value) {
    }

    @Override
    public Object getEditableValue() {
        return null;
    }

    public boolean isAvatarRemoved() {
        return isAvatarRemoved;
    }

    @Override
    public AlertDialog buildAlertDialog(String s, boolean b, ArrayList<AlertDialogButton> arrayList) {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.ad_select_get_attachment, null);
        builder.setView(rootView);
        final AlertDialog dialog = builder.create();
        this.dialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background leaves only the inflated layout visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        TextView tvGallery = rootView.findViewById(R.id.tvGallery);
        tvGallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cleared reference means a new chooser is built on the next edit.
                Avatar.this.dialog = null;

                Object router = presenter.getRouter();
                // The gallery and camera helpers and the upload dialog need an ABaseActivity. Any
                // other router throws IllegalArgumentException.
                if (!(router instanceof ABaseActivity)) {
                    throw new IllegalArgumentException(router + " not is ABaseActivity");
                }
                ImageComponent.openGallery((ABaseActivity)router, (uri)-> {
                    // A null uri, which can come from the gallery or camera helper, leaves the
                    // upload dialog closed.
                    if (uri != null) {
                        // This callback hides the waiting indicator and calls goToProfile in every
                        // case. Only when a throwable arrives does it also close the upload
                        // dialog. The router must be a ProfileActivity for the cast.
                        goToUploadDialog(new SubRX<>((attachment, throwable) -> {
                            StatHelper.logStat("Профиль. Успешное изменение фото (М)");
                            ((ABaseActivity) router).hideProcessWaiting();
                            ((ProfileActivity)router).goToProfile();
                            if (throwable != null){
                                closeUploadAvatarDialog();
                                System.out.println("Avatar not upload");
                            }
                            return null;
                        }), uri, (ABaseActivity) router);
                    }
                    return null;
                });
            }
        });
        TextView tvCamera = rootView.findViewById(R.id.tvCamera);
        tvCamera.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera branch hides the chooser and clears the reference, as the gallery
                // branch does before opening its picker.
                dialog.hide();
                Avatar.this.dialog = null;

                Object router = presenter.getRouter();
                if (!(router instanceof ABaseActivity)) {
                    throw new IllegalArgumentException(router + " not is ABaseActivity");
                }
                ImageComponent.openCamera((ABaseActivity)router, (uri)-> {
                    if (uri != null) {
                        // Same result handling as the gallery branch.
                        goToUploadDialog(new SubRX<>((attachment, throwable) -> {
                            StatHelper.logStat("Профиль. Успешное изменение фото (М)");
                            ((ABaseActivity) router).hideProcessWaiting();
                            ((ProfileActivity)router).goToProfile();
                            if (throwable != null){
                                closeUploadAvatarDialog();
                                System.out.println("Avatar not upload");
                            }
                            return null;
                        }), uri,(ABaseActivity) router);
                    }
                    return null;
                });
            }
        });
        TextView tvDelete = rootView.findViewById(R.id.tvDelete);
        // Delete is offered only when an avatar is present.
        if (!isAvatarRemoved()) {
            tvDelete.setText(context.getString(R.string.btn_title_delete_avatar));
            tvDelete.setOnClickListener(view -> {
                dialog.hide();
                // deleteAvatar shows the waiting indicator and refreshes this view on success.
                presenter.deleteAvatar();
            });
        }
        else {
            tvDelete.setVisibility(View.GONE);
        }
        return dialog;
    }

    private void goToUploadDialog(SubRX<Attachment> observer, Uri uri, Activity activity) {

        // A new upload dialog is made for each picked image, with the observer getting the upload
        // result.
        UploadAvatarDialog uploadAvatarDialog = new UploadAvatarDialog(observer, uri, activity);

        // setRouter returns the same instance, so the field holds the dialog about to run, and the
        // presenter has its router before the upload starts.
        this.uploadAvatarDialog = uploadAvatarDialog.setRouter((ABaseActivity) activity);
        uploadAvatarDialog.run();
    }

    private void closeUploadAvatarDialog(){
        // Closes only a stored dialog, then clears it so repeated calls do nothing.
        if (uploadAvatarDialog != null) {
            uploadAvatarDialog.close();
            uploadAvatarDialog = null;
        }
    }
}

/*
 * Connects the upload dialog to the profile interactor. uploadAvatar starts the upload and turns
 * the interactor's start, progress and completion callbacks into percentage updates and dismissal
 * of the dialog. uploadAvatarCancel stops the interactor's subscription and closes the dialog.
 */
package info.raldevex.ko.presentation.main.profile;

import android.net.Uri;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import java.io.File;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class UploadAvatarPresenter extends APresentable<UploadAvatarDialog, ABaseActivity> {

    private IProfileInteracting interactor;

    @Inject
    public UploadAvatarPresenter(IProfileInteracting interactor) {
        this.interactor = interactor;
    }

    void uploadAvatar(SubRX<Attachment> observer, Uri uri){
        // The view is read once, so every callback updates the dialog that started this upload.
        UploadAvatarDialog dialog = getView();
        interactor.uploadAvatar(observer, uri.toString(), new ProgressUploadFile.UploadCallBack() {
            @Override
            public void onStart(File file) {
                // The display resets to 0 when the file starts.
                dialog.setTvUploadPercentage(0);
            }

            @Override
            public void onProgress(double percentage) {
                // The progress value is scaled by 100 and rounded, so 0.425 shows 43.
                dialog.setTvUploadPercentage((int)Math.round(percentage * 100));
            }

            @Override
            public void onComplete() {
                dialog.complite();
            }
        });
    }

    void uploadAvatarCancel(){
        // The subscription is dropped before the dialog closes.
        interactor.unsubscribe();
        UploadAvatarDialog dialog = getView();
        dialog.close();
    }
}

/*
 * Presenter for the Avatar field. startEditor shows the chooser dialog that the view builds, and
 * showAvatar opens the full photo in the router's image viewer. deleteAvatar shows a waiting
 * indicator and asks the interactor to remove the avatar. On success it clears the preview on the
 * locally stored profile, saves it and re-runs initFields, so the view shows the default picture.
 * Each branch of that callback hides the waiting indicator.
 */
package info.raldevex.ko.presentation.main.profile.fields;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.common.APresentable;
import info.raldevex.ko.presentation.common.ErrorProcessor;
import info.raldevex.ko.presentation.images.ShowImagesSelector;
import info.raldevex.ko.presentation.main.profile.IFieldEditor;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class AvatarPresenter extends APresentable<Avatar, ProfileActivity> implements IFieldEditor {

    private final IProfileInteracting interactor;

    @Inject
    public AvatarPresenter(IProfileInteracting interactor) {
        this.interactor = interactor;
    }

    @Override
    public void setFieldValue(String value) {

    }

    @Override
    public boolean isValidated(String value) {
        return false;
    }

    @Override
    public void startEditor() {
        // The arguments are ignored by Avatar.buildAlertDialog, and the returned dialog is shown
        // at once.
        getView().buildAlertDialog(null, false, null).show();
    }

    void showAvatar(String uri){
        // A profile with no original photo opens nothing.
        if (uri == null) return;
        getRouter().showImages(new ShowImagesSelector(uri));
    }

    void deleteAvatar() {
        getRouter().showProcessWaiting();
        interactor.removeAvatar(new SubRX<>((obj, error) -> {
            // On failure the waiting indicator is hidden and the error's message is shown. The
            // local profile is left as it was.
            if (error != null) {
                ((ProfileActivity)getRouter()).hideProcessWaiting();
                ((ProfileActivity)getRouter()).showError(ErrorProcessor.getMessage(error));
                return null;
            }

            StatHelper.logStat("Профиль. Успешное удаление фото (М)");


            Profile profile = interactor.getProfileWithoutRest();
            // With no locally stored profile there is nothing to update, so only the indicator is
            // hidden.
            if (profile == null) {
                ((ProfileActivity) getRouter()).hideProcessWaiting();
                return null;
            }

            // An empty preview makes initFields load the default picture and set isAvatarRemoved,
            // which hides the delete option next time.
            profile.setPhotoPreview("");
            interactor.updateProfileWithoutRest(profile);
            getView().initFields(profile);

            ((ProfileActivity) getRouter()).hideProcessWaiting();
            return null;
        }));
    }
}

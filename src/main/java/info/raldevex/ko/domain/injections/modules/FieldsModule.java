/*
 * Binds six profile-field presenters, each built by passing one IProfileInteracting dependency to
 * its constructor. Listing ProfileModule under includes brings its bindings into any component
 * that installs this module. Dagger keys each binding by return type, not by method name, so
 * getFullNamePresenter binds FirstNamePresenter and getUploadAvatarDialog binds
 * UploadAvatarPresenter.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.main.profile.UploadAvatarPresenter;
import info.raldevex.ko.presentation.main.profile.fields.AvatarPresenter;
import info.raldevex.ko.presentation.main.profile.fields.EmailPresenter;
import info.raldevex.ko.presentation.main.profile.fields.FirstNamePresenter;
import info.raldevex.ko.presentation.main.profile.fields.PhonePresenter;
import info.raldevex.ko.presentation.main.profile.fields.settings.INotifySettingsPresenter;
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsPresenter;

@dagger.Module(includes = ProfileModule.class)
public class FieldsModule {

    /**
     * The module holds no state, and each call constructs a fresh presenter around the interacting
     * instance it is given.
     */
    @Provides
    public AvatarPresenter getAvatarPresenter(IProfileInteracting interacting) {
        return new AvatarPresenter(interacting);
    }

    @Provides
    public FirstNamePresenter getFullNamePresenter(IProfileInteracting interacting) {
        return new FirstNamePresenter(interacting);
    }

    @Provides
    public PhonePresenter getPhonePresenter(IProfileInteracting interacting) {
        return new PhonePresenter(interacting);
    }

    @Provides
    public EmailPresenter getEmailPresenter(IProfileInteracting interacting) {
        return new EmailPresenter(interacting);
    }

    /**
     * The declared return type is the interface, so injection sites must request
     * INotifySettingsPresenter. This method does not bind NotifySettingsPresenter as its own key.
     */
    @Provides
    public INotifySettingsPresenter getNotifySettingsPresenter(IProfileInteracting interacting) {
        return new NotifySettingsPresenter(interacting);
    }

    @Provides
    public UploadAvatarPresenter getUploadAvatarDialog(IProfileInteracting interacting) {
        return new UploadAvatarPresenter(interacting);
    }
}

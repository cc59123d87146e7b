/*
 * Dagger module that exposes an SmsPresenter as ISmsPresentable, built from an auth-and-register
 * interactor and a profile interactor. Including ProfileModule adds that module's bindings
 * wherever this one is installed, and the binding is marked @PerActivity.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.auth.sms.ISmsPresentable;
import info.raldevex.ko.presentation.auth.sms.SmsPresenter;

@dagger.Module(includes = ProfileModule.class)
public class SmsModule {
    @Provides
    @PerActivity
    ISmsPresentable iSmsPresentable(IAuthAndRegisterInteracting interacting,
                                    IProfileInteracting profileInteracting) {
        return new SmsPresenter(interacting, profileInteracting);
    }
}

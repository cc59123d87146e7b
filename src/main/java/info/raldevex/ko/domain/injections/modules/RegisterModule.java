/*
 * Declares the Dagger binding that turns an auth-and-register interactor into the registration
 * page presenter, under the PerActivity scope.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.presentation.auth.registration.IRegistrationPagePresentable;
import info.raldevex.ko.presentation.auth.registration.RegistrationPagePresenter;

@dagger.Module
public class RegisterModule {

    @Provides
    @PerActivity
    IRegistrationPagePresentable iRegistrationPagePresentable(IAuthAndRegisterInteracting interactor){
        // Each call builds a new presenter around the given interactor; any reuse comes from the
        // PerActivity scope, not from this method.
        return new RegistrationPagePresenter(interactor);
    }
}

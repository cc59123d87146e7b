/*
 * Dagger module for the auth screen: it builds an AuthInteractor over the injected IAuthRepository
 * and feeds that interactor into an AuthPagePresenter. It also brings in the bindings of SmsModule
 * and RegisterModule.
 */
package info.raldevex.ko.domain.injections.modules;

import dagger.Provides;

import info.raldevex.ko.domain.auth.AuthInteractor;
import info.raldevex.ko.domain.auth.IAuthAndRegisterInteracting;
import info.raldevex.ko.domain.injections.annotations.PerActivity;
import info.raldevex.ko.domain.repository.auth.IAuthRepository;
import info.raldevex.ko.presentation.auth.authphone.AuthPagePresenter;
import info.raldevex.ko.presentation.auth.authphone.IAuthPagePresentable;

@dagger.Module(includes = {SmsModule.class, RegisterModule.class})
public class AuthModule {
    // Unscoped, so Dagger calls this for every request and each injection site gets a new
    // AuthInteractor.
    @Provides
    IAuthAndRegisterInteracting interactor(IAuthRepository authRepository) {
        return new AuthInteractor(authRepository);
    }

    // Scoped with @PerActivity, so within one component of that scope repeated injection returns
    // the same presenter.
    @Provides
    @PerActivity
    IAuthPagePresentable authPagePresenter(IAuthAndRegisterInteracting interactor) {
        return new AuthPagePresenter(interactor);
    }

}

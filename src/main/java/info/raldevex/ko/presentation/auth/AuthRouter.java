package info.raldevex.ko.presentation.auth;

import info.raldevex.ko.domain.networks.ILoginCallback;
import info.raldevex.ko.presentation.images.IProcessWaiting;
import info.raldevex.ko.presentation.main.BaseRouter;

/**
 * Navigation for the auth flow; the parent interfaces add waiting-progress control and
 * social-registration mode.
 */
public interface AuthRouter extends BaseRouter, IProcessWaiting, IControlModeSocialRegistry {
    /**
     * Open waiting screen
     *
     * @param phone   user phone
     * @param timeout time to wait confirmation code
     * @param token   token from backend
     */
    void showSmsFragment(String phone, long timeout, String token);

    /**
     * Open registration screen
     *
     * @param phone user phone
     */
    void showRegistrationFragment(String phone);

    void enterApp();

    void showConsentTreatment();

    void showPolicy();

    void showAgreement();

    void showSocialQueryDialog(ILoginCallback loginCallback);
}

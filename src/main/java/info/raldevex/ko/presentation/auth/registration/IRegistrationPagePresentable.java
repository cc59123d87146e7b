/*
 * Presenter contract for the registration page. It extends the common presenter contract and
 * activity-result callbacks, and adds a social wrapper setter, the registration button handler and
 * a trial-mode switch.
 */
package info.raldevex.ko.presentation.auth.registration;

import info.raldevex.ko.domain.networks.ISocialWrapper;
import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.main.IOnActivityResultListener;

public interface IRegistrationPagePresentable<View, Router> extends IPresentable<View, Router>, IOnActivityResultListener {

    /**
     * String constants shared by every implementation of this contract.
     */
    String AGREEMENT = "agreement";
    String TOKEN = "token";
    String EMAIL = "email";
    String PHONE = "phone";
    String NAME = "name";
    String SURNAME = "surname";
    String SOCIAL = "social";

    void setSocialWrapper(ISocialWrapper socialWrapper);

    void onRegistrationButtonClick();

    void setTrialMode(boolean trialModeEnable);
}

/*
 * Drives the profile screen. onStart loads the profile and onStop tells the interactor to
 * unsubscribe. A load passes the interactor's immediate return value to the view, and on a
 * successful callback it enables the view and passes the result again. Link and settings clicks
 * log a stat event and then route through getRouter. The checkbox flips the private-sector flag on
 * the interactor's current profile and sends it for update behind a waiting indicator.
 */
package info.raldevex.ko.presentation.main.profile;

import info.raldevex.ko.app.Log;
import info.raldevex.ko.data.WebTexts;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.domain.profile.IProfileInteracting;
import info.raldevex.ko.presentation.auth.AuthActivity;
import info.raldevex.ko.presentation.common.ABasePresenter;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;
import info.raldevex.ko.stats.StatHelper;

import javax.inject.Inject;

import soft.eac.appmvptemplate.common.rx.SubRX;

public class ProfilePresenter
        extends ABasePresenter<IProfileView, ProfileActivity>
        implements IProfilePresentable<IProfileView, ProfileActivity> {

    /**
     * Set only by the injected constructor. It stays null when the no-arg constructor is used.
     */
    private IProfileInteracting profileInteractor;

    public ProfilePresenter() {
    }

    @javax.inject.Inject
    public ProfilePresenter(IProfileInteracting profileInteractor) {
        super();
        this.profileInteractor = profileInteractor;
    }

    @Override
    public void onStart() {
        loadProfile();
    }

    @Override
    public void onStop() {
        // Pairs with the load started in onStart, so interactor work is dropped when the screen
        // stops.
        profileInteractor.unsubscribe();
    }

    @Override
    public void onExitButtonPressed() {
        StatHelper.logStat("Выход из приложения (М)");
        // Errors are processed and logged, but AuthActivity.logout() runs in both cases, so the
        // local sign-out happens even when the request fails.
        profileInteractor.logout(new SubRX<>((result, e) -> {
            if (e != null) {
                errorProcessing(e);
                Log.e("ERROR", "ERROR", e);
            }
            AuthActivity.logout();
            return null;
        }));
    }

    @Override
    public void onRuleClick() {
        StatHelper.logStat("Профиль пользователя. Правила для пользователей (М)");
        getRouter().goToWebText(WebTexts.RULES);
    }

    @Override
    public void onAboutClick() {
        StatHelper.logStat("Профиль пользователя. О проекте (М)");
        getRouter().goToWebText(WebTexts.ABOUT);
    }

    @Override
    public void onAgreementClick() {
        StatHelper.logStat("Профиль пользователя. Пользовательское соглашение (М)");
        getRouter().goToWebText(WebTexts.AGREEMENT);
    }

    @Override
    public void onPolicyClick() {
        StatHelper.logStat("Профиль пользователя. Политика персональных данных (М)");
        getRouter().goToWebText(WebTexts.POLICY);
    }

    @Override
    public void onConsentTreatmentClick() {
        StatHelper.logStat("Профиль пользователя. Согласие на обаботку персональных данных (М)");
        getRouter().goToWebText(WebTexts.CONSENT_TREATMENT);
    }

    @Override
    public void launchNotifySettings() {
        StatHelper.logStat("Открытие настроек уведомлений (М)");
        getRouter().goToNotifySettings();
    }

    @Override
    public void refreshProfile() {
        loadProfile();
    }

    @Override
    public void onCheckBoxClicked() {
        // The indicator is shown first, so every exit path hides it: the null-profile return and
        // both callback outcomes.
        getRouter().showProcessWaiting();
        // Takes the interactor's current profile without a load callback. A null result ends the
        // action.
        Profile profile = profileInteractor.getProfileWithoutRest();
        if (profile == null) {
            getRouter().hideProcessWaiting();
            return;
        }
        // The flag is flipped before sending. For example, false becomes true, and on success true
        // logs the private-sector stat.
        profile.setPrivateSector(!profile.getPrivateSector());
        profileInteractor.updateProfile(new SubRX<>((result, e) -> {
            ((ProfileActivity) getRouter()).hideProcessWaiting();
            if (e != null) {
                String message = e.getMessage();
                // Fallback message used when the exception has no message of its own.
                if (message == null)
                    message = "Неизвестная ошибка при обновлении профиля";
                ((ProfileActivity) getRouter()).showError(message);
                return null;
            } else {
                if (profile.getPrivateSector()) {
                    StatHelper.logStat("Профиль пользователя. Выбор частного сектора");
                }
            }
            return null;
        }), profile);
    }

    private void loadProfile() {
        // Two phases: the synchronous return value, which may be null and is then ignored by the
        // view, is shown at once, and the callback result follows. On error, the view is neither
        // enabled nor updated again.
        getView().onProfileLoaded(profileInteractor.getProfile(new SubRX<>((result, e) -> {
            if (e != null) {
                errorProcessing(e);
                return null;
            }
            getView().setEnabled(true);
            getView().onProfileLoaded(result);
            return null;
        })));
    }
}

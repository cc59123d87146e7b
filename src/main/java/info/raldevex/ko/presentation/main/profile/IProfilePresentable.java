/*
 * Profile screen presenter contract, adding actions for notifications, refresh, exit, checkbox and
 * document links.
 */
package info.raldevex.ko.presentation.main.profile;

import info.raldevex.ko.presentation.common.IPresentable;

public interface IProfilePresentable<View, Router> extends IPresentable<View, Router> {
    void launchNotifySettings();
    void refreshProfile();
    void onExitButtonPressed();
    void onRuleClick();
    void onPolicyClick();
    void onAgreementClick();
    void onAboutClick();
    void onConsentTreatmentClick();
    void onCheckBoxClicked();
}

/*
 * Presenter contract for the notification settings screen, with NotifySettingsFragment as the view
 * and ProfileActivity as the router.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import info.raldevex.ko.presentation.common.IPresentable;
import info.raldevex.ko.presentation.main.profile.root.ProfileActivity;

public interface INotifySettingsPresenter extends IPresentable<NotifySettingsFragment, ProfileActivity> {
    void updateNotification();
    void goToProfile();
}

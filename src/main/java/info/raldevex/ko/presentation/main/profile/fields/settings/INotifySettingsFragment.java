/*
 * A notification changer that can also build its tabs from loaded notifications.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import info.raldevex.ko.data.model.database.Notifications;

public interface INotifySettingsFragment extends INotificationChanger {
    void doInitTabs(Notifications notifications);
}

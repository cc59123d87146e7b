/*
 * Contract for holders of pending notification toggles: whether any are pending, the changed
 * items, and clearing them.
 */
package info.raldevex.ko.presentation.main.profile.fields.settings;

import info.raldevex.ko.data.model.rest.NotificationItem;

import java.util.ArrayList;

public interface INotificationChanger {
    boolean isChanged();

    ArrayList<NotificationItem> getNotifications();

    void resetChanges();
}

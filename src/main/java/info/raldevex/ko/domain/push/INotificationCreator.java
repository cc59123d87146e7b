/*
 * Contract for turning an incoming push message into an EacNotification.
 */
package info.raldevex.ko.domain.push;

import soft.eac.pushes.data.PushMessage;

public interface INotificationCreator {
    EacNotification createNotification(PushMessage message);
}

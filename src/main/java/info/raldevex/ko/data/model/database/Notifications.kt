/*
 * Groups notification items into two lists, one for push and one for mail.
 */
package info.raldevex.ko.data.model.database

import info.raldevex.ko.data.model.rest.NotificationItem

class Notifications(
        val push: List<NotificationItem>,
        val mail: List<NotificationItem>
)

package info.raldevex.ko.data.model.rest

/**
 * Body of the notification settings update: the server takes the list inside an object.
 */
class NotificationsRest {
    var notifications: List<NotificationItem>? = null
}

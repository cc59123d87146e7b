/*
 * Notification whose tap opens the intent that DeepLinking builds from the given link string. The
 * intent is wrapped through TaskStackBuilder with the fixed id as request code. getNotification
 * builds from the builder and then drops it, so setBuilder must be called again before each later
 * build.
 */
package info.raldevex.ko.domain.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import info.raldevex.ko.R;
import info.raldevex.ko.app.DeepLinking;

/**
 * Пуш-уведомление на переданный диплинк
 */
@Deprecated
public class EventPushNotification extends CustomNotification {

    private final DeepLinking deepLink;

    public EventPushNotification(Context context, String title, String content, String deepLink) {
        super(title, content, context);
        this.deepLink = new DeepLinking(context).setDeepLink(deepLink);
    }

    @Override
    protected PendingIntent createPendingIntent() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(getMainIntent());
        // With FLAG_CANCEL_CURRENT, any pending intent already registered under request code 15 is
        // cancelled first, so only the newest event notification's tap target stays live.
        return stackBuilder.getPendingIntent(getNotificationId(),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public Notification getNotification() {
        Notification notification = builder.build();
        // Clearing the builder forces a fresh setBuilder before the next getNotification.
        builder = null;
        return notification;
    }

    @Override
    protected Intent getMainIntent() {
        // Replaces the MainActivity intent, so createPendingIntent stacks the deep link target
        // instead.
        return deepLink.getIntent();
    }

    @Override
    public int getNotificationId() {
        return 15;
    }

    @Override
    protected int getSmallIconResId() {
        return R.drawable.ic_alarm;
    }
}

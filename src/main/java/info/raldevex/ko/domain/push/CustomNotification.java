/*
 * Base for notifications that share one big-text layout. setBuilder stores the given builder and
 * fills it in: title and content as the expanded big text, the subclass's small icon, auto-cancel,
 * default sound, vibration and lights, and the subclass's pending intent as the tap action.
 * Subclasses decide the pending intent, the icon, the notification id and how the final
 * Notification is built, so setBuilder must run before getNotification.
 */
package info.raldevex.ko.domain.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import info.raldevex.ko.presentation.main.MainActivity;

@Deprecated
public abstract class CustomNotification {
    protected NotificationCompat.Builder builder;
    private final String title;
    private final String content;
    protected Context context;

    //region BIG TEXT
    public CustomNotification(String title, String content, Context context) {
        this.title = title;
        this.content = content;
        this.context = context;
    }


    public void setBuilder(NotificationCompat.Builder builder) {
        this.builder = builder;
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(content);
        builder.setStyle(bigTextStyle);
        builder.setSmallIcon(getSmallIconResId())
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // createPendingIntent runs here, so a subclass's intent logic is evaluated once per
        // setBuilder call.
        builder.setContentIntent(createPendingIntent());
    }
    //endregion

    protected Intent getMainIntent() {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a context that is not an activity, such as
        // a service or receiver.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mainIntent;
    }

    protected abstract PendingIntent createPendingIntent();

    public abstract Notification getNotification();

    protected abstract int getSmallIconResId();

    public abstract int getNotificationId();
}

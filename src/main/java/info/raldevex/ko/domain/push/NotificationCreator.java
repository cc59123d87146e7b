/*
 * Turns a push message into an EacNotification. Most fields come from the message's data map;
 * title and body fall back to the notification part, then to empty strings. Every data pair is
 * logged as one stat event. The tap intent is built by DeepLinking from the deep link, and tagged
 * with label, comment id and FROM_PUSH extras. The static getCommentId reads the comment id back
 * from such an intent on the receiving side.
 */
package info.raldevex.ko.domain.push;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import info.raldevex.ko.R;
import info.raldevex.ko.app.App;
import info.raldevex.ko.app.DeepLinking;
import info.raldevex.ko.stats.StatAttr;
import info.raldevex.ko.stats.StatHelper;

import java.util.Locale;
import java.util.Map;

import soft.eac.pushes.data.Notification;
import soft.eac.pushes.data.PushMessage;

public class NotificationCreator implements INotificationCreator {

    Context context;
    Gson gson;

    /**
     * createNotification stores the comment id as a String extra, so it is read as a string and
     * parsed here. For example "42" gives 42L, while a missing or non-numeric value such as "abc"
     * gives null.
     */
    public static Long getCommentId(Intent intent) {
        String data = intent.getStringExtra("RUN_KEY_ANSWER_COMMENT");
        Long commentId = null;
        if (data != null) {
            try {
                commentId = Long.parseLong(data);
            } catch (NumberFormatException ignored) {
            }
        }
        return commentId;
    }

    public NotificationCreator(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    @Override
    public EacNotification createNotification(PushMessage message) {
        String title = getTitle(message);
        String body = getContent(message);
        String image = getImageUrl(message);
        String commentId = getCommentId(message);

        //region log
        Map<String, String> data = message.getData();
        String label = data.get("label");
        // The channel value is passed on as the link argument of EacNotification.
        String link = data.get("channel");

        StatAttr params = new StatAttr();
        // Copies the whole payload into the stat attributes, so the logged event carries every key
        // the push delivered.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        StatHelper.logStat("Пришло push-уведомление", params);
        //endregion log

        Intent intent = new DeepLinking(context).setDeepLink(getDeepLink(message, "")).getIntent();
        if (label != null) {
            // Locale.ROOT keeps lowercasing independent of the device language.
            intent.putExtra("RUN_KEY_LABEL", label.toLowerCase(Locale.ROOT));
        }
        if (commentId != null) {
            intent.putExtra("RUN_KEY_ANSWER_COMMENT", commentId);
        }
        intent.putExtra("FROM_PUSH", true);
        boolean silent = getSilent(message);
        // A null commentId is skipped above, so a push without comment_id carries no such extra.
        return new EacNotification(context, title, body, intent, image, link, getId(message), silent);
    }

    private NotificationCompat.Builder createBuilder() {
        // From Android O a notification needs a channel id, taken here from resources; older
        // versions use the builder without a channel.
        NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
                :
                new NotificationCompat.Builder(context.getApplicationContext());

        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setAutoCancel(true);

        return builder;
    }

    private int getId(PushMessage message) {
        String id_from_data = message.getData().get("id");
        // A numeric id lets a later push with the same id target the same notification. For
        // example "7" gives 7, while a missing or unparsable value like "x" gives a random int.
        if (id_from_data != null) {
            try {
                return Integer.parseInt(id_from_data);
            } catch (Throwable e) {
            }
        }
        return App.getRandom().nextInt();
    }

    private boolean getSilent(PushMessage message) {
        boolean silent = false;
        String silent_param = message.getData().get("silent");
        if (silent_param != null) {
            // Trimming and lowercasing make " TRUE " and "1" count as silent; any other value,
            // such as "yes", does not.
            silent_param = silent_param.trim().toLowerCase();
            silent = silent_param.equals("1") || silent_param.equals("true");
        }
        return silent;
    }

    private String getTitle(PushMessage message) {
        String title = message.getData().get("title");
        // The data payload wins over the notification part, and an empty string is returned
        // instead of null.
        if (title == null) {
            Notification notification = message.getNotification();
            if (notification != null) {
                title = notification.getTitle();
            }
        }
        if (title == null) {
            title = "";
        }
        return title;
    }

    private String getContent(PushMessage message) {
        String content = message.getData().get("body");
        if (content == null) {
            Notification notification = message.getNotification();
            if (notification != null) {
                content = notification.getBody();
            }
        }
        if (content == null) {
            content = "";
        }
        return content;
    }

    private String getDeepLink(PushMessage message, String def) {
        String res = getDeepLink(message);
        if (res == null) {
            res = def;
        }
        return res;
    }

    private String getDeepLink(PushMessage message) {
        // The "deeplink" key takes precedence over "path". When both are absent the result is
        // null, which the two-argument overload replaces with its default.
        Object deep_link = message.getData().get("deeplink");
        if (deep_link != null) {
            return deep_link.toString();
        }
        deep_link = message.getData().get("path");
        if (deep_link != null) {
            return deep_link.toString();
        }
        return null;

    }

    private String getImageUrl(PushMessage message) {
        String image = message.getData().get("image");
        // Returns an empty string rather than null when no image is sent.
        if (image == null) {
            image = "";
        }
        return image;
    }

    private String getCommentId(PushMessage message) {
        return message.getData().get("comment_id");
    }
}

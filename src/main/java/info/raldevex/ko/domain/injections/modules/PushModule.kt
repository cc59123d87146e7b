/*
 * Provides the notification manager and the notification creator, each built from the graph's
 * Context and kept once per PerActivity scope.
 */
package info.raldevex.ko.domain.injections.modules

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.push.INotificationCreator
import info.raldevex.ko.domain.push.NotificationCreator

/**
 * What PushProcessor needs to show a push as a notification.
 */
@Module
class PushModule {

    @Provides
    @PerActivity
    fun notificationManager(appContext: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(appContext)

    /**
     * Receives the same Gson that NetModule provides as a singleton, so pushes are parsed with the
     * app-wide instance.
     */
    @Provides
    @PerActivity
    fun notificationCreator(appContext: Context, gson: Gson): INotificationCreator =
        NotificationCreator(appContext, gson)
}

/*
 * Opens the system share sheet for a link and registers AppChooserReceiver to be told which app
 * the user picked. The receiver is handed the share details first.
 */
package info.raldevex.ko.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import info.raldevex.ko.presentation.common.AppChooserReceiver

object ShareUtils {

    /**
     * Shares url in a social nets.
     */
    @JvmStatic
    fun share(context: Context, link: String, shareTypeEntity: String, shareFrom: String, shareObject: Any?) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/*"
        }

        // Set extra to shareObject
        AppChooserReceiver.prepareShareContent(shareTypeEntity, shareFrom, shareObject)

        // The chooser fires this IntentSender after the user picks a target. FLAG_MUTABLE lets the
        // system add the chosen component. FLAG_UPDATE_CURRENT reuses request code 0 and replaces
        // the stored intent's extras.
        context.startActivity(
                Intent.createChooser(
                        sendIntent,
                        null,
                        PendingIntent.getBroadcast(
                                context,
                                0,
                                Intent(context, AppChooserReceiver::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        ).intentSender
                )
        )
    }
}

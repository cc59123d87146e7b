/*
 * Shows a full-screen screen for an event, drawn over a blurred copy of the calling view, and
 * places DetectScreenshotFragment inside it. The blurred drawable cannot travel in an Intent, so
 * show() stores it in a static map under a random UUID and passes only the key. The activity reads
 * the drawable back in onCreate and removes it once finishing. Static fields throttle launches and
 * block a second launch while one instance is alive.
 */
package info.raldevex.ko.presentation.screenshotDetector

import androidx.viewbinding.ViewBinding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.common.putParcelableExtra
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.BlurUtils
import java.util.UUID

class ScreenshotActivity : ABaseActivity<ViewBinding>(
    R.layout.activity_screenshot,
    R.id.container
) {
    companion object {
        private const val ARG_EVENT = "event"
        private const val ARG_BACKGROUND = "background"
        private const val SHOW_THROTTLING_TIMEOUT = 5000 //в мс
        /**
         * Shared across all calls in the process. It is updated only after a launch actually
         * happens.
         */
        private var lastTimeOfCall: Long = 0
        private var isScreenshotActivityRun: Boolean = false
        private val backgroundViewMap = HashMap<String, Drawable>()

        /**
         * Calls within 5000 ms of the last launch are ignored. With a launch at 10000, a call at
         * 14000 is dropped (4000 is not > 5000) and one at 15001 goes through.
         */
        fun show(context: Context, event: Event, view: View) {
            val now = App.now()
            if (now - lastTimeOfCall > SHOW_THROTTLING_TIMEOUT) {
                // Returning here leaves lastTimeOfCall unchanged.
                if (isScreenshotActivityRun) {
                    return
                }
                context.startActivity(Intent(context, ScreenshotActivity::class.java).apply {
                    putParcelableExtra(ARG_EVENT, event)
                    UUID.randomUUID().toString().let {
                        // The blur runs on the caller's thread before the activity starts, with a
                        // radius of 7.5.
                        backgroundViewMap[it] = BlurUtils.blur(view, 7.5f)
                        putExtra(ARG_BACKGROUND, it)
                    }
                })
                lastTimeOfCall = now
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isScreenshotActivityRun = true
        findViewById<FrameLayout>(R.id.container).apply {
            background = getBackgroundDrawable()
        }
        // Opening this activity without an event crashes it, so launches must go through show().
        val event = getEvent() ?: throw IllegalArgumentException("Not set arguments")
        replace(DetectScreenshotFragment.create(event))

        StatHelper.logStat(
            "Сделал скриншот детальной карточки события (М)",
            StatAttr().put("ID события", event.id)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The entry is removed only when finishing, so a recreated instance with the same intent
        // can still find its background.
        if (isFinishing) {
            intent.getStringExtra(ARG_BACKGROUND)?.let { backgroundViewMap.remove(it) }
        }
        // Cleared on every destroy, including recreation, and set again by the next onCreate.
        isScreenshotActivityRun = false
    }

    // фон передаётся через статическую карту по ключу из интента
    private fun getBackgroundDrawable(): Drawable? {
        // Returns null when the key is missing or its entry has already been removed.
        val id = intent.getStringExtra(ARG_BACKGROUND)
        return id?.let { backgroundViewMap[it] }
    }

    private fun getEvent(): Event? {
        return intent.getParcelableExtra(ARG_EVENT)
    }
}

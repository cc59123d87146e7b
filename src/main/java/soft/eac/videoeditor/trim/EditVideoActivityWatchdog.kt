/*
 * Polls the transformer's progress every 100 ms until isStopWatchdog is set, posting each read to
 * the UI thread to update the progress bar. Because it sleeps in a loop, it blocks the thread that
 * invokes it. After the flag is set, it clears activity.videoTransformer and logs completion.
 */
package soft.eac.videoeditor.trim

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import java.util.concurrent.atomic.AtomicBoolean

class EditVideoActivityWatchdog(
    private val isStopWatchdog: AtomicBoolean,
    private val activity: EditVideoActivity,
    private val transformer: Transformer,
) : () -> Unit
{
    override fun invoke() {
        val progressHolder = ProgressHolder()
        while (!isStopWatchdog.get()) {
            activity.runOnUiThread {
                try {
                    // One ProgressHolder is reused by every posted read. A failure is printed, and
                    // the next poll tries again.
                    transformer.getProgress(progressHolder)
                    activity.binding.pbProcessing.isIndeterminate = false
                    activity.binding.pbProcessing.progress = progressHolder.progress
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
            Thread.sleep(100L)
        }
        activity.videoTransformer = null
        activity.log("Watchdog: completed")
    }
}

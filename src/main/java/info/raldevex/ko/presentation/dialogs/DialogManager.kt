/*
 * Shows dialogs one at a time by queuing their configurations in an unbounded channel and draining
 * it from a single main-thread coroutine. Callers either register a keyed configuration and
 * trigger it later by key, or show a one-off dialog at once. Every entry point then makes sure the
 * processor coroutine is running. Each dialog's factory gets a close callback, and calling it lets
 * the next queued dialog appear.
 */
package info.raldevex.ko.presentation.dialogs

import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.utils.suspendRunCatching
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object DialogManager {

    data class DialogConfiguration(
        val key: String,
        val delay: Long? = null,
        val showFactory: (callback: () -> Unit) -> Unit
    )

    /**
     * Registered configurations that trigger searches by key; if keys repeat, find returns the
     * earliest one added.
     */
    private val submittedConfigurations = mutableListOf<DialogConfiguration>()

    /**
     * With unlimited capacity, trySend does not fail for lack of space.
     */
    internal val channel = Channel<DialogConfiguration>(capacity = Channel.UNLIMITED)

    private val coroutineScope = MainScope()

    fun addConfig(
        dialogKey: String,
        delay: Long? = null,
        factory: (callback: () -> Unit) -> Unit
    ) {
        submittedConfigurations += DialogConfiguration(
            key = dialogKey,
            delay = delay,
            showFactory = factory,
        )
        startQueueProcessor()
    }

    fun show(showFactory: (callback: () -> Unit) -> Unit) {
        val key = UUID.randomUUID().toString()
        val configuration = DialogConfiguration(
            key = key,
            showFactory = showFactory,
        )
        channel.trySend(configuration)
        startQueueProcessor()
    }

    fun trigger(dialogKey: String) {
        val configuration = submittedConfigurations.find {
            it.key == dialogKey
        } ?: return
        channel.trySend(configuration)
        startQueueProcessor()
    }

    private var job: Job? = null

    private fun startQueueProcessor() = synchronized(this) {
        // Only one processor drains the channel at a time; a completed job is replaced by a new
        // one.
        if (job != null && job?.isCompleted == false) return@synchronized
        job = coroutineScope.launch {
            for (configuration in channel) {
                configuration.delay?.let { delay(it) }
                suspendRunCatching {
                    // Waits until the shown dialog reports that it has been closed
                    suspendCancellableCoroutine<Unit> { continuation ->
                        configuration.showFactory {
                            // Until this callback runs, the loop stays suspended and later dialogs
                            // wait in the queue.
                            continuation.resume(Unit)
                        }
                    }
                }.onFailure {
                    // A failure is logged and the loop goes on to the next queued dialog.
                    ErrorReport.logCrashlyticsException("DialogManager", it)
                    it.printStackTrace()
                }
            }
        }
    }
}

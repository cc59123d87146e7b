/*
 * Buffers and forwards the four IMediaUploadView calls for Moxy. Each override wraps its arguments
 * in a ViewCommand tagged with a strategy. It hands that command to viewCommands.beforeApply, then
 * calls the same method on every attached view and finishes with afterApply. Because beforeApply
 * runs before the view check, calls made while no view is attached are still stored, so Moxy can
 * replay them to a view that attaches later. AddToEndSingleStrategy keeps only the newest command
 * of each kind, so a returning view gets the latest wait, progress and error state rather than the
 * whole history.
 */
package info.raldevex.ko.usecase

import android.net.Uri

import info.raldevex.ko.data.model.UploadedMedia

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy looks this class up by its generated name
class `IMediaUploadView$$State` : MvpViewState<IMediaUploadView>(), IMediaUploadView {

    /**
     * Holds the flag so apply can replay it on a view that attaches later.
     */
    inner class WaitCommand(val state: Boolean): ViewCommand<IMediaUploadView>(
        "wait", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IMediaUploadView) {
            view.wait(state)
        }
    }

    override fun wait(state: Boolean) {
        WaitCommand(state).run {
            viewCommands.beforeApply(this)
            // With no view attached, the lambda returns here and skips afterApply, leaving the
            // command stored for replay.
            if (hasNotView()) return@run
            views.forEach { it.wait(state) }
            viewCommands.afterApply(this)
        }
    }

    inner class OnProcessingCommand(val value: Double): ViewCommand<IMediaUploadView>(
        "onProcessing", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IMediaUploadView) {
            view.onProcessing(value)
        }
    }

    override fun onProcessing(value: Double) {
        OnProcessingCommand(value).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return@run
            views.forEach { it.onProcessing(value) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * OneExecutionStateStrategy delivers this once, to a view attached then or to the next one.
     */
    inner class OnSuccessCommand(val media: UploadedMedia): ViewCommand<IMediaUploadView>(
        "onSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IMediaUploadView) {
            view.onSuccess(media)
        }
    }

    override fun onSuccess(media: UploadedMedia) {
        OnSuccessCommand(media).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return@run
            views.forEach { it.onSuccess(media) }
            // For OneExecutionStateStrategy, afterApply drops the command once a view has received
            // it, so onSuccess is never replayed twice.
            viewCommands.afterApply(this)
        }
    }

    inner class OnErrorCommand(val uri: Uri, val meta: String?, val th: Throwable):
        ViewCommand<IMediaUploadView>("onError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IMediaUploadView) {
            view.onError(uri, meta, th)
        }
    }

    /**
     * Keeps uri and meta with the error so a replayed dialog can still retry the same upload.
     */
    override fun onError(uri: Uri, meta: String?, th: Throwable) {
        OnErrorCommand(uri, meta, th).run {
            viewCommands.beforeApply(this)
            if (hasNotView()) return@run
            views.forEach { it.onError(uri, meta, th) }
            viewCommands.afterApply(this)
        }
    }
}

/*
 * Declares what a detail screen's view must support: comment entry, reply and edit modes,
 * attachment handling, onboarding and sharing, on top of the list operations inherited through
 * IStopPullRefresh. The strategy annotations decide how the view state queues each call.
 */
package info.raldevex.ko.presentation.main.feed

import android.net.Uri
import info.raldevex.ko.data.model.database.Attachment
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.IStopPullRefresh
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every method without its own annotation is queued with AddToEndStrategy.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface IEntityItemDetailView<D> : IStopPullRefresh<EntityDetailItem<D>> {

    /**
     * Only the newest addImages call survives in the queue.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun addImages(attachments: List<Attachment>)
    fun setCommentText(text: String)
    fun enableSendCommentButton(enable: Boolean)
    /**
     * Callers may leave out comment, and it then defaults to null.
     */
    fun showReply(show: Boolean, comment: Comment? = null)
    fun showEditMode(show: Boolean)
    fun showCommentInput(show: Boolean)
    fun hideAttachmentsInput()
    fun showAttachmentItemLoading(show: Boolean, index: Int)
    fun showContestOnboarding(onboardModel: OnboardModel)

    /**
     * Not queued, so a view that attaches later never reopens the chooser; the last three
     * parameters default to null.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun showShareAppChooser(
            uri: Uri, text: String, link: String,
            shareObject: Any? = null,
            shareTypeEntity: String? = null, shareFrom: String? = null)
}

/*
 * Work card for the active work list: it reuses the base work item view with the detail-item
 * binding, passes the open, share and archive callbacks to the base bind, and keeps the like and
 * dislike callbacks in its own fields. It hides the comments title after the base class has set
 * the count. It logs an analytics event with the work id when the base class reports that the
 * address list was shown.
 */
package info.raldevex.ko.presentation.works.list

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.WorksDetailItemViewBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.works.ABaseWorkItemView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

class WorkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseWorkItemView(
    WorksDetailItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
){

    /**
     * Reads and casts the base class's binding on every access; the cast holds because the
     * constructor passes WorksDetailItemViewBinding to the base.
     */
    private val binding
        get() = getViewBinding() as WorksDetailItemViewBinding

    private var onLikeCommentClicked: ((Work) -> Unit)? = null
    private var onDisLikeCommentClicked: ((Work) -> Unit)? = null


    fun bind(
        work: Work,
        onWorkClicked: (Work) -> Unit,
        onShareWorkClicked: (Work) -> Unit,
        onLikeCommentClicked:((Work) -> Unit)? = null,
        onDisLikeCommentClicked:((Work) -> Unit)? = null,
        onWorkArchiveClicked: (Work) -> Unit
    ) {
        super.bind(
            work,
            onWorkClicked,
            onShareWorkClicked,
            onWorkArchiveClicked
        )

        this.onLikeCommentClicked = onLikeCommentClicked
        this.onDisLikeCommentClicked = onDisLikeCommentClicked
    }

    override fun setCommentCount(commentCount: Int) {
        super.setCommentCount(commentCount)
        binding.tvCommentsTitle.setVisibility(false)
    }

    override fun onAddressListShowed() {
        val statAttr = StatAttr()
            .apply {
                // If no work is bound yet, the event is still logged, just without the id
                // attribute.
                work?.let { work ->
                    put("ID рем. работы", work.id)
                }
            }
        StatHelper.logStat("Активная карточка работы. Список адресов (М)", statAttr)
    }
}

/*
 * Shows one archived work in a list, reusing the base work item view for the main card and the
 * click wiring while hiding parts the archive does not show. flbxContainer is hidden once at
 * construction. The comment title is hidden whenever the base view reports a comment count.
 * Opening the address list logs an analytics event that carries the work id when a work is bound.
 */
package info.raldevex.ko.presentation.works.archive

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.WorksDetailItemViewBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.works.ABaseWorkItemView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

class WorkArchiveItemView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : ABaseWorkItemView(WorksDetailItemViewBinding::class.java, context, attrs, defStyleAttr) {


    private var onLikeCommentClicked: ((work: Work) -> Unit)? = null
    private var onDisLikeCommentClicked: ((work: Work) -> Unit)? = null

    private val binding get() = viewBinding as WorksDetailItemViewBinding

    init {
        binding.flbxContainer.setVisibility(false)

    }

    fun bind(work: Work,
             onWorkClicked: ((work: Work) -> Unit),
             onShareWorkClicked: ((work: Work) -> Unit)? = null,

             onLikeCommentClicked: ((work: Work) -> Unit)? = null,
             onDisLikeCommentClicked: ((work: Work) -> Unit)? = null,
             onWorkArchiveClicked: ((work: Work) -> Unit)? = null
    ) {

        // The work, open, share and archive callbacks go to the base view, while the two comment
        // reaction callbacks are kept in this class.
        super.bind(work, onWorkClicked, onShareWorkClicked, onWorkArchiveClicked)

        this.onLikeCommentClicked = onLikeCommentClicked
        this.onDisLikeCommentClicked = onDisLikeCommentClicked

    }


    override fun setCommentCount(count: Int) {
        // The count is ignored because archived cards hide the comment title whatever the number
        // is.
        binding.tvCommentsTitle.setVisibility(false)
    }


    override fun onAddressListShowed() {
        val attr = StatAttr()
        work?.let { attr.put("ID рем. работы", it.id) }
        StatHelper.logStat("Архивная карточка работы. Список адресов (М)", attr)
    }

}

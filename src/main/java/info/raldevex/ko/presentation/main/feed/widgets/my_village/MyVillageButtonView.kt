/*
 * Renders one "My village" problem as a tappable button. bind first sets a listener that logs a
 * stat and opens DraftActivity with a FilledProposal built from the problem. For an enabled
 * problem it then replaces that listener and the title. The replacement listener opens the
 * existing proposal through ProposalDetailActivity instead. The order of these steps matters,
 * because a view keeps only the last click listener set on it.
 */
package info.raldevex.ko.presentation.main.feed.widgets.my_village

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide

import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.proposals.FilledProposal
import info.raldevex.ko.data.model.rest.proposals.FilledProposalEntity
import info.raldevex.ko.databinding.ItemMainWidgetVillageButtonBinding
import info.raldevex.ko.presentation.main.proposals.detail.ProposalDetailActivity
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class MyVillageButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ABaseView<ItemMainWidgetVillageButtonBinding>(
    ItemMainWidgetVillageButtonBinding::class.java,
    context,
    attrs,
    defStyle,
) {
    private val binding: ItemMainWidgetVillageButtonBinding
        get() = viewBinding

    fun bind(myVillageProblem: MyVillageProblem) {
        with(binding.llContainer) {
            setOnClickListener {
                StatHelper.logStat(
                    "Моя деревня. Нажатие кнопки.",
                    StatAttr()
                        .put("Название кнопки", myVillageProblem.title)
                        .put("ID группы", myVillageProblem.templateId)
                )
                DraftActivity.show(
                    this@MyVillageButtonView.context,
                    myVillageProblem2FilledProposal(myVillageProblem)
                )
            }
        }

        // This listener overrides the draft one set above. When proposalID is null, a tap on an
        // enabled problem does nothing.
        if (myVillageProblem.isEnabled()) {
            binding.tvTitle.text = "Сообщение находится в работе"
            binding.llContainer.setOnClickListener {
                myVillageProblem.proposalID?.let { id ->
                    ProposalDetailActivity.open(context, id)
                }
            }
        } else {
            binding.tvTitle.text = myVillageProblem.title
        }

        // The icon is loaded only when the icon string is non-null and non-empty. Otherwise the
        // image view is left as it is.
        if (!myVillageProblem.icon.isNullOrEmpty()) {
            Glide.with(context).load(myVillageProblem.icon).into(binding.ivIcon)
        }
    }

    /**
     * Builds a VILLAGE draft whose message is the problem title, with fixed type and category
     * titles. A null count becomes a people counter of 0.
     */
    private fun myVillageProblem2FilledProposal(problem: MyVillageProblem): FilledProposal {
        return FilledProposal(
            villageTemplateId = problem.templateId,
            entity = FilledProposalEntity.VILLAGE,
            typeTitle = "Проблема",
            categoryTitle = "Жилищно-коммунальное хозяйство",
            message = problem.title,
            peopleCounter = problem.count ?: 0,
        )
    }
}

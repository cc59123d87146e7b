/*
 * The compact poll card shown in the polls list, built on PollDetailView with its short-view and
 * link flags switched on. Each bind wires taps on the root layout, the comments area and the vote
 * button to open(), which logs a stat event and starts PollDetailActivity with the poll id. Vote
 * clicks and answer selections on the card only log stats.
 */
package info.raldevex.ko.presentation.main.feed.polls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemPollListBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.main.feed.models.Answer
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.tools.setThrottlingClick

class PollShortView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0)
    : PollDetailView(ItemPollListBinding::class.java, context, attrs, defStyleAttr), IListItemView<Poll>, CheckBoxPollAnswerView.AnswerSelectionListener {

    /**
     * Nullable because findViewById returns null when the layout has no such id, in which case
     * root taps are simply not wired.
     */
    val llRoot: LinearLayout? = findViewById(R.id.llRoot)

    override fun bind(item: Poll, onItemClick: View.OnClickListener?) {
        super.bind(item, onItemClick)

        // Handlers are set on every bind so that a recycled card captures the poll it currently
        // shows rather than an earlier one.
        llRoot?.setThrottlingClick {
            open(item)
        }

        llComments?.setThrottlingClick {
            open(item)
        }

        btnVotePoll.setThrottlingClick {
            open(item)
        }
    }

    override fun showLinks(): Boolean {
        return true
    }

    override fun isShortView(): Boolean {
        return true
    }

    override fun onBtnVoteClicked() {
        // Reads the inherited poll field with safe calls, so a card that has not been bound logs
        // null id and category.
        StatHelper.logStat("Опросы. Попытка участия в опросах на карточке опроса (М)", StatAttr()
                .put("ID опроса", poll?.id)
                .put("категория", poll?.category?.name))
    }

    override fun onAnswerSelectedEvent(answer: Answer) {
        StatHelper.logStat("Опросы. Выбрал вариант ответа на карточке опроса (М)", StatAttr()
                .put("ID опроса", poll?.id)
                .put("категория", poll?.category?.name))
    }

    override fun setPollCommentsCountText(commentsCount: Int) {
        // Shown as the bare number, for example 12 becomes "12".
        tvPollCommentsCount.text = commentsCount.toString()
    }

    private fun open(item: Poll) {
        // Uses the item passed from bind rather than the poll field, so the opened id is always
        // the one bound to these handlers.
        StatHelper.logStat("Открытие карточки опроса  (М)", StatAttr()
                .put("ID опроса", item.id)
                .put("категория", item.category?.name))
        PollDetailActivity.open(context, item.id)
    }
}

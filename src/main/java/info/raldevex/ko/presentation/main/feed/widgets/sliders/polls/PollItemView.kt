/*
 * Renders one poll card in the feed slider and routes its taps. bind fills the title, date,
 * counters, image and like state from a Poll and wires the click targets. The card body, comments
 * block and action area all go through showDetails, which logs a statistics event and then opens
 * the poll detail screen. Like and share taps are forwarded to onLikeClicked and
 * onShareClickListener. These must be assigned before bind, because bind reads them only once.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.polls

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.EntityLikesStatistic
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.databinding.ItemMainWidgetPollItemBinding
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.polls.PollDetailActivity
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.ABaseCardView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import soft.eac.appmvptemplate.tools.setThrottlingClick

class PollItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseCardView(
    ItemMainWidgetPollItemBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ItemMainWidgetPollItemBinding
        get() = viewBinding as ItemMainWidgetPollItemBinding

    /**
     * Read only inside bind, so assigning it later does not affect a view that is already bound
     * until the next bind.
     */
    var onLikeClicked: ((ActionLike) -> Unit)? = null
    var onShareClickListener: PollsAdapter.OnShareClickListener? = null

    fun bind(data: Poll) {
        binding.cvContent.setThrottlingClick { showDetails(data) }
        // Passes the poll's first comment to the detail screen, or null when comments is null or
        // empty, which makes the call the same as a plain card tap.
        binding.llComments.setThrottlingClick { showDetails(data, data.comments?.firstOrNull()) }
        binding.flAction.setThrottlingClick { showDetails(data) }
        // The like counter and icon are updated only when statistics are present; otherwise they
        // keep what was shown before.
        data.likesStatistic?.also { setStatistic(it) }
        binding.ivFixingLabel.setVisibility(data.fixed)

        with(binding) {
            tvPollTitle.text = data.title

            tvDateExpired.text = data.formatDate()
            tvViewsCount.text = data.viewsCount.toString()
            tvPollCommentsCount.text = data.commentsCount.toString()
            setImage(data.imageLink)

            if (!data.votable) tvAction.text = "Посмотреть результаты"

            // Without a callback at bind time, no like listener is attached during this bind.
            onLikeClicked?.let { callback ->
                ivLike.setOnClickListener {
                    // The ActionLike carries a completion that redraws the counter from the
                    // returned statistics, or shows an error toast when none come back.
                    callback(ActionLike(data.id, EntityType.Poll, LikeStatus.Like) { statistic ->
                        statistic?.let { setStatistic(it) } ?: toast("Ошибка")
                    })
                }
            }
            onShareClickListener?.let { listener ->
                llShare.setOnClickListener {
                    listener.onShareClicked(
                        data
                    )
                }
            }
        }
    }

    private fun setStatistic(statistic: EntityLikesStatistic) {
        binding.tvCountLikes.text = statistic.likes.toString()
        // INVISIBLE rather than GONE keeps the counter's space, so the row does not shift when
        // likes go from 0 to 1.
        binding.tvCountLikes.visibility = if (statistic.likes > 0) View.VISIBLE else View.INVISIBLE
        // Chooses the filled icon only when likeStatus is Like; any other status gets the outline
        // icon.
        binding.ivLike.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (statistic.likeStatus == LikeStatus.Like) R.drawable.ic_comment_like_my else R.drawable.ic_comment_like,
                null
            )
        )
    }

    private fun showDetails(poll: Poll, comment: Comment? = null) {
        val attr = StatAttr()
        val category = poll.category
        // Logs before navigating, with the category name (null when the poll has no category) and
        // the poll id.
        StatHelper.logStat(
            "Открытие слайдера опросов с ленты (М)",
            attr.put("категория опроса", category?.name)
                .put("ID опроса", poll.id)
        )
        PollDetailActivity.open(context, poll.id, comment, pollCategory = poll.category?.name, fromSlider = true)
    }
}

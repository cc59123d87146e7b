/*
 * Fills the finished-phase contest widget from a ContestPhaseFinished and wires its three tap
 * targets. Tapping the root opens a profile web view, but only when a route is present. The main
 * button opens a browser link, or calls the prize callback when there is no link. The share button
 * passes shareInfo to the caller and copies its link. The rating block and the friends counter get
 * their state from the same data object, through PlaceInRatingView and NumberedTextView.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.finished

import soft.eac.appmvptemplate.common.visible
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.contest.ContestPhaseFinished
import info.raldevex.ko.databinding.MainWidgetContestProgressFinishedBinding
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class ContestFinishedPhaseView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<MainWidgetContestProgressFinishedBinding>(
        MainWidgetContestProgressFinishedBinding::class.java, context, attrs, defStyleAttr
) {

    @Suppress("RemoveExplicitTypeArguments")
    private val binding: MainWidgetContestProgressFinishedBinding get() = viewBinding

    fun bind(
            data: ContestPhaseFinished,
            getPrizeClickListener: (() -> Unit)?,
            onShareClickListener: ((shareInfo: ShareInfo, place: ContestSharePlace) -> Unit)?
    ) {
        // Keeps a reference to this widget so that the listeners below use its context rather than
        // the tapped child.
        val view = this

        binding.llRoot.setOnClickListener() {
            // With a null webViewRoute, a tap on the root does nothing at all.
            data.webViewRoute?.let {
                StatHelper.logStat("Реф. система: переход на веб-вью с фиолетового виджета (М)")
                ContestProfileActivity.show(view.context, data.shareInfo, it)
            }
        }

        binding.tvBtn.setOnClickListener { v ->
            // ссылка приоритетнее идет
            val link = data.btnGetPrize?.link
            // The link wins: the prize callback runs only when btnGetPrize or its link is null.
            if (null != link) {
                StatHelper.logStat("Реф. система: нажал \"смотреть\" с фиолетового виджета (М)")
                Utils.openUrlInBrowser(view.context, link)
            } else {
                getPrizeClickListener?.invoke()
            }
            // Disables the button for 1000 ms after each tap, so a quick second tap is ignored
            // until the posted runnable enables it again.
            v.isEnabled = false
            v.postDelayed({ v.isEnabled = true }, 1000)
        }
        binding.tvBtnShare.setOnClickListener {
            StatHelper.logStat("Реф. система: Переход на шаринг с виджета окончания этапа (М)")
            // With a null shareInfo the tap only logs. Otherwise the caller gets
            // FINISHED_PHASE_WIDGET as the place, and a non-null link is also copied to the
            // clipboard.
            data.shareInfo?.let { shareInfo ->
                onShareClickListener?.invoke(shareInfo, ContestSharePlace.FINISHED_PHASE_WIDGET)
                shareInfo.link?.let {
                    Tools.clipText(view.context, it, "реферальная ссылка")
                }
            }
        }
        with(binding) {
            tvPhaseCompleteTitle.text = data.phase
            setText(tvTitleDate, data.titleDate)
            setText(tvNextDate, data.nextPhaseDate)
            // The rating block picks its own cup, flag, frame or counter from the same data.
            pirvRatingPlace.initRatingPlace(data)

            // There is no else branch: only the top case changes the colour, and other cases keep
            // whatever colour the view already has.
            if (data.isTop) tvBottomTitle.setTextColor(
                    ContextCompat.getColor(this@ContestFinishedPhaseView.context, R.color.contest_frame_yellow)
            )

            setText(tvBottomTitle, data.title)
            setText(tvBottomSubTitle, data.subTitle)

            // A count of zero or less leaves the counter's visibility untouched, so its state
            // comes from the layout.
            if (data.friendsCount > 0) {
                ntvFriendsInvited.visibility = View.VISIBLE
                ntvFriendsInvited.countTitle = data.friendsCount
                ntvFriendsInvited.subTitle = ntvFriendsInvited.resources.getString(R.string.friends_invited)
            }

            // The button is shown only when btnGetPrize exists. A null title falls back to the
            // get_prize string.
            data.btnGetPrize?.let { btnGetPrize ->
                tvBtn.text = btnGetPrize.title ?: resources.getString(R.string.get_prize)
                tvBtn.visibility = View.VISIBLE
            }
        }
    }

    // Shows the text view only when the text is not blank
    private fun setText(view: TextView, text: String?) = with(view) {
        visible(!text.isNullOrBlank())
        // The text is stored even when the view is hidden. For example, "  " is set but not shown.
        setText(text)
    }
}

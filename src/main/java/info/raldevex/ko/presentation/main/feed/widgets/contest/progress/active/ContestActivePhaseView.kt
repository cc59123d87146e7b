/*
 * Fills the active-phase contest card from a ContestPhaseActive: the phase header, an optional
 * rating place, the invite progress bar and the invite button. Both click handlers log a stat
 * event first, then act only if the data they need is present.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest.progress.active

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.contest.ContestPhaseActive
import info.raldevex.ko.databinding.MainWidgetContestProgressActiveBinding
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import soft.eac.appmvptemplate.views.ABaseView

class ContestActivePhaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<MainWidgetContestProgressActiveBinding>(MainWidgetContestProgressActiveBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: MainWidgetContestProgressActiveBinding
        get() = viewBinding

    fun bind(
        data: ContestPhaseActive,
        onShareClickListener: ((info: ShareInfo, from: ContestSharePlace) -> Unit)?
    ) {
        // Sharing needs shareInfo. The listener receives it tagged ACTIVE_PHASE_WIDGET, and when
        // it has a link, that link is also copied to the clipboard.
        binding.tvInviteFriend.setOnClickListener {
            StatHelper.logStat("Реф. система: переход на шаринг с прогресс-бара в ленте (М)")
            data.shareInfo?.apply {
                onShareClickListener?.invoke(this, ContestSharePlace.ACTIVE_PHASE_WIDGET)
                link?.apply { Tools.clipText(context, this, "реферальная ссылка") }
            }
        }
        binding.llRoot.setOnClickListener {
            StatHelper.logStat("Реф. система: переход на веб-вью с прогресс-бара (М)")
            // Without a webViewRoute, the tap is logged but nothing opens.
            data.webViewRoute?.apply {
                ContestProfileActivity.show(context, data.shareInfo, this)
            }
        }

        binding.cpvPhase.period = data.period
        binding.cpvPhase.title = data.title

        // A null ratingPlace leaves the rating view's visibility as it already was.
        data.ratingPlace?.apply {
            binding.crvRating.visibility = View.VISIBLE
            binding.crvRating.place = this
        }

        binding.cpbvProgressBarView.invited = data.friendsInvited
        binding.cpbvProgressBarView.callToAction = data.callToAction
        // A null progress becomes 0. ContestProgressBarView then scales the value by ten.
        binding.cpbvProgressBarView.progress = data.progress?.toInt() ?: 0
        binding.cpbvProgressBarView.color = data.progressColor

        binding.tvInviteFriend.text = data.buttonText
    }
}

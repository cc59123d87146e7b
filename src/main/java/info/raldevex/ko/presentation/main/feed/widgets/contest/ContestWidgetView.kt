/*
 * Shows a contest banner image with a button row in the main feed. Click listeners are set once in
 * init and read data and onShareClickListener at tap time, so they always act on the latest bind.
 * bind stores both values, shows the button row only when the contest has share info, and loads
 * the image through Glide. Taps log stats and open ContestProfileActivity with the contest's web
 * route.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest

import soft.eac.appmvptemplate.common.visible
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.contest.Contest
import info.raldevex.ko.databinding.ItemMainWidgetContestBinding
import info.raldevex.ko.presentation.main.feed.widgets.contest.profile.ContestProfileActivity
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.logStat
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.views.ABaseView

class ContestWidgetView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ABaseView<ViewBinding>(ItemMainWidgetContestBinding::class.java, context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var data: Contest? = null

    private var onShareClickListener: ((shareInfo: ShareInfo, place: ContestSharePlace) -> Unit)? =
        null

    /**
     * The base class is built from ItemMainWidgetContestBinding, so this cast of the generic
     * viewBinding holds.
     */
    private val binding: ItemMainWidgetContestBinding
        get() = viewBinding as ItemMainWidgetContestBinding

    init {
        binding.flRoot.setOnClickListener {
            // Without a route nothing opens, but the stat is still logged and the opened flag is
            // still set.
            data?.webViewRoute?.let {
                ContestProfileActivity.show(context, data?.shareInfo, it)
            }
            if (data?.isGuaranteePrizes == true) {
                logStat(
                    "Реф. система: переход на веб-вью с виджета (М)",
                    StatAttr().put("гарантированные призы", true)
                )
            } else
                logStat("Реф. система: переход на веб-вью с виджета (М)")

            RAMStorage.putForce("CONTEST_PROFILE_WAS_OPENED", true)
        }

        binding.tvBtnMore.setOnClickListener {
            logStat("Упр. реф. переход на веб вью (М)")
            data?.webViewRoute?.let {
                ContestProfileActivity.show(context, data?.shareInfo, it)
            }
        }

        binding.tvBtnShare.setOnClickListener {
            logStat("Упр. реф. переход на шаринг (М)")
            data?.let {
                it.shareInfo?.let { shareInfo ->
                    onShareClickListener?.let {
                        // The place passed here is always IMAGE_WIDGET, whatever screen hosts this
                        // view.
                        it(shareInfo, ContestSharePlace.IMAGE_WIDGET)
                    }
                }
            }
        }
    }

    fun bind(
        data: Contest,
        onShareClickListener: ((shareInfo: ShareInfo, place: ContestSharePlace) -> Unit)?
    ) {
        // An equal contest returns early, so the share listener passed with it is not stored.
        if (this.data == data)
            return

        this.data = data
        this.onShareClickListener = onShareClickListener

        // The buttons row is shown only when the contest can be shared.
        binding.llBtnsContainer.visible(
            data.shareInfo != null
        )

        // A null imageLink leaves ivContent as it was.
        data.imageLink?.let {
            Glide.with(context)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.bg_image_placeholder)
                .into(binding.ivContent)
        }
    }
}

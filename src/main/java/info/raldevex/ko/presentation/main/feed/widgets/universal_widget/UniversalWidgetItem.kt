/*
 * Renders one card of a server-described universal widget. Bind shows or hides each part
 * (background image, title image, title, caption badge, and the date, comments and views row)
 * according to whether its field in UniversalWidgetData is present, and makes taps on the card or
 * background image open the item's deeplink. Each optional section uses the same pattern: a let
 * that fills the view and yields true, with ?: false when the field is null, so the visibility
 * flag follows presence.
 */
package info.raldevex.ko.presentation.main.feed.widgets.universal_widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.UniversalWidgetData
import info.raldevex.ko.databinding.ItemMainWidgetUniversalItemBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.main.feed.widgets.sliders.ABaseCardView
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.DateFormatter

import java.util.Date

import soft.eac.appmvptemplate.common.visible

class UniversalWidgetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseCardView(
    ItemMainWidgetUniversalItemBinding::class.java, context, attrs, defStyleAttr
) {
    private val binding
        get() = viewBinding as ItemMainWidgetUniversalItemBinding

    fun bind(
        data: UniversalWidgetData,
        deeplinkProcessor: DeepLinking.Processor?,
    ) {
        // One listener serves both the card and the background image; it opens a link only when
        // both the item's deeplink and a processor exist, but logs the click stat on every tap.
        val deeplinkClickListener = View.OnClickListener { _ ->
            if (data.deeplink != null && deeplinkProcessor != null) {
                deeplinkProcessor.deeplinkProcessing(
                    DeepLinking(context)
                        .setDeepLink(data.deeplink!!)
                        .setArguments(object : AWebViewArgs() {
                            override fun getDeeplinkProcessor() = deeplinkProcessor
                        })
                        .getIntent()
                )
            }
            StatHelper.logStat(data.statMeta, "click")
        }

        binding.cardView.setOnClickListener(deeplinkClickListener)
        binding.ivBgImage.setOnClickListener(deeplinkClickListener)

        binding.ivBgImage.visible(
            data.bgImageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions().centerCrop())
                    .into(binding.ivBgImage)
                true
            } ?: false
        )

        binding.clImageContainer.visible(
            data.imageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions().centerCrop())
                    .into(binding.ivTitleImage)
                true
            } ?: false
        )

        binding.tvTitle.visible(
            data.title?.let {
                binding.tvTitle.text = it
                true
            } ?: false
        )

        binding.bgvContainer.visible(
            data.caption?.let {
                binding.tvLabel.text = it
                data.captionColor?.let { colorString ->
                    binding.tvLabel.setTextColor(Color.parseColor(colorString))
                }
                data.captionBgColor?.let { hex ->
                    binding.bgvContainer.setColors(hex)
                }
                true
            } ?: false
        )

        // The action row is hidden only when there is no meta at all
        data.meta?.let { meta ->
            if (meta.date != null && meta.comments != null && meta.views != null) {
                binding.llActionContainer.visible()
                binding.tvDate.text = getFormatDate(meta.date)
                binding.llComments.visible()
                binding.tvCommentsCount.text = meta.comments
                binding.tvViewsCount.text = meta.views
            }
        } ?: binding.llActionContainer.visible(false)
    }

    /**
     * Formats as two-digit day, two-digit month and four-digit year separated by dots.
     */
    private fun getFormatDate(date: Date): String {
        return DateFormatter.dateFormatToString(date, "dd.MM.yyyy")
    }
}

/*
 * Feed widget that shows a Guber item as a card with a title, body, action text, image and an
 * optional link row. Tapping the action area opens GuberDetailActivity; tapping the link row opens
 * it scrolled to the video links, and both log a stat.
 */
package info.raldevex.ko.presentation.main.feed.widgets.guber

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.databinding.ItemMainWidgetGuberBinding
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.views.ABaseView

class GuberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWidgetGuberBinding>(
    ItemMainWidgetGuberBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ItemMainWidgetGuberBinding get() = viewBinding
    private var data: Guber? = null

    fun bind(data: Guber) {
        // Binding an item equal to the current one does nothing, so the listeners and the image
        // load are not redone.
        if (this.data == data) return
        this.data = data

        binding.flAction.setOnClickListener {
            GuberDetailActivity.show(context, data)
            StatHelper.logStat("Открытие детальной карточки \"Обращение Губернатора к 300 летию\" (М)")
        }

        binding.llLinkContainer.setOnClickListener {
            GuberDetailActivity.show(context, data, scrollToVideoLinks = true)
            StatHelper.logStat("Переход на видеоотчеты с виджета \"Обращение Губернатора\" (М)")
        }

        // Locale lists exist only from API 24 (N); below that null is passed to getLocale.
        val deviceLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            null
        }
        // When getLocale returns null, the text views keep what they showed before.
        data.getLocale(deviceLocale)?.let { info ->
            binding.tvTitle.text = info.title
            binding.tvBody.text = info.desc
            binding.tvAction.text = info.buttonText ?: context.getString(R.string.title_read_more)
        }
        // The link row is made visible only when buttonLink is set, and its text is that value.
        data.buttonLink?.let {
            binding.llLinkContainer.visibility = View.VISIBLE
            binding.tvLinkToVideos.text = it
        }
        // The widget image is preferred, with the main image as fallback.
        Glide.with(context)
            .load(data.widgetImage ?: data.image)
            .apply(RequestOptions().centerCrop())
            .placeholder(R.drawable.bg_image_placeholder)
            .into(binding.ivImage)
    }
}

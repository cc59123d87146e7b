/*
 * Renders the compact Mayor card in the feed and decides where a tap on its action goes. When
 * buttonLink is set, the tap opens that link in the browser. Otherwise it opens
 * MayorDetailActivity with the whole Mayor.
 */
package info.raldevex.ko.presentation.main.feed.widgets.mayor

import android.content.Context
import android.util.AttributeSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.guber.Mayor
import info.raldevex.ko.databinding.ItemMainWidgetMayorBinding
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class MayorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ABaseView<ItemMainWidgetMayorBinding>(
    ItemMainWidgetMayorBinding::class.java,
    context,
    attrs,
    defStyle,
) {

    private var data: Mayor? = null

    private val binding: ItemMainWidgetMayorBinding
        get() = viewBinding

    fun bind(data: Mayor) {
        // Rebinding a Mayor that equals the current one returns early, so the views, the listener
        // and the image load are not redone.
        if (this.data == data) {
            return
        }

        this.data = data

        binding.tvTitle.text = data.title
        binding.tvBody.text = data.description
        // Falls back to the generic "read more" string when the Mayor has no button text.
        binding.tvAction.text = data.buttonText ?: context.getString(R.string.title_read_more)
        binding.flAction.setOnClickListener { view ->
            data.buttonLink?.let {
                Utils.openUrlInBrowser(context, it)
            } ?: MayorDetailActivity.show(view.context, data)
        }
        // The feed card prefers widgetImage and uses the full image only when widgetImage is null.
        Glide.with(context)
            .load(data.widgetImage ?: data.image)
            .apply(RequestOptions().centerCrop())
            .placeholder(R.drawable.bg_image_placeholder)
            .into(binding.ivImage)
    }
}

/*
 * Shows a feed widget image loaded with Glide and makes the whole view a tap target. bind decides
 * what a tap does: a deeplink from the widget goes to the given processor, otherwise a web URL
 * opens WebFragment, and with neither the click listener is removed.
 */
package info.raldevex.ko.presentation.main.feed.widgets

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.WebWidget
import info.raldevex.ko.databinding.ItemMainWebWidgetViewBinding
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.WebFragment
import soft.eac.appmvptemplate.views.ABaseView

class WebWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMainWebWidgetViewBinding>(ItemMainWebWidgetViewBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * Last bound widget. bind compares against it with equals, so binding the same item again
     * reuses the loaded image and listener.
     */
    private var data: WebWidget? = null

    private val binding: ItemMainWebWidgetViewBinding
        get() = viewBinding

    fun bind(data: WebWidget, processor: DeepLinking.Processor?) {
        // An equal widget returns early, so a new processor passed with it is not picked up and
        // the listener keeps the earlier one.
        if (this.data == data)
            return
        this.data = data

        Glide.with(context)
            .load(data.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(R.drawable.bg_image_placeholder)
            .into(binding.ivContent)

        // A deeplink takes priority over webUrl, because the run branch is reached only when
        // getDeeplink returns null.
        data.getDeeplink(context)?.let { deeplink ->
            setOnClickListener {
                // With a null processor the tap does nothing.
                processor?.let {
                    it.deeplinkProcessing(deeplink)
                }
            }
        } ?: run {
            data.webUrl?.let { webUrl ->
                setOnClickListener { view ->
                    WebFragment.show(
                        view.context,
                        webUrl,
                        call = object : AWebViewArgs() {
                            override fun getDeeplinkProcessor(): DeepLinking.Processor? {
                                return processor
                            }
                        }
                    )
                }
            } ?: setOnClickListener(null)
        }
    }
}

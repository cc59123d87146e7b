/*
 * Row that shows a Link title with an optional icon; tapping the title opens the link URL in a
 * browser.
 */
package info.raldevex.ko.presentation.main.feed.widgets.guber

import soft.eac.appmvptemplate.common.visible
import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.guber.Link
import info.raldevex.ko.databinding.LinkItemViewBinding
import info.raldevex.ko.utils.Utils

import soft.eac.appmvptemplate.views.ABaseView

class LinkItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<LinkItemViewBinding>(
    LinkItemViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: LinkItemViewBinding get() = viewBinding
    /**
     * Holds the listener passed to setOnClickListener, which the override below keeps here rather
     * than attaching to the row.
     */
    private var onClickListener: OnClickListener? = null

    fun bind(link: Link, showIcon: Boolean = false) {
        binding.ivIcon.visible(showIcon)

        binding.tvMessage.run {
            text = link.title
            // Opens the URL first, then calls the stored listener with the title view; the
            // listener is read at tap time, so setting it after bind still works.
            setOnClickListener {
                Utils.openUrlInBrowser(it.context, link.url)
                onClickListener?.onClick(this)
            }
        }
    }

    /**
     * The listener is never attached to this view itself and runs only through the title's click
     * handler.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.onClickListener = l
    }
}

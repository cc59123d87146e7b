/*
 * Shows a numbered photo caption with source text. When a link is given, it shows the link line,
 * and tapping the text opens the link in a browser and then calls the listener stored by
 * setOnClickListener.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import info.raldevex.ko.databinding.PhotoSourcesItemViewBinding
import info.raldevex.ko.utils.Utils
import soft.eac.appmvptemplate.views.ABaseView

class PhotoSourcesItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ABaseView<PhotoSourcesItemViewBinding>(PhotoSourcesItemViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: PhotoSourcesItemViewBinding
        get() = getViewBinding()

    private var onClickListener: OnClickListener? = null

    fun bind(sourceLink: String?, sourceText: String?, number: Int?) {
        // A null number leaves the caption text unchanged.
        number?.let { pos->
            binding.tvPhoto.setText("Фото $pos:")
        }
        val tvContent = binding.tvContent
        tvContent.setText(sourceText)
        sourceLink?.let {
            binding.flLinkLine.setVisibility(View.VISIBLE)
            tvContent.setOnClickListener {v->
                Utils.openUrlInBrowser(v.context, sourceLink)
                onClickListener?.let { it.onClick(tvContent) }
            }
        }
    }

    /**
     * The listener is stored instead of being attached to this view, so it fires only from taps on
     * the content text after a link was bound.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }
}

/*
 * Custom view inflating its own binding, whose bind method shows the text of a Title model in
 * tvTitle; it keeps no state beyond the bound views.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.data.model.rest.directLine.Title
import info.raldevex.ko.databinding.ItemTitleViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class TitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<ItemTitleViewBinding>(ItemTitleViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding
        get() = viewBinding

    fun bind(title: Title) {
        binding.tvTitle.text = title.title
    }
}

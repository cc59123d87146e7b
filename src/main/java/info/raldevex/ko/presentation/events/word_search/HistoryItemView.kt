/*
 * Renders one history search text as a list row; bind shows the text and makes a click on
 * bsvHistory pass that same text to the callback.
 */
package info.raldevex.ko.presentation.events.word_search

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.HistorySearchItemBinding

import soft.eac.appmvptemplate.views.ABaseView

class HistoryItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView<HistorySearchItemBinding>(
        HistorySearchItemBinding::class.java, context, attrs, defStyleAttr
) {

    /**
     * Casts the base class's viewBinding to this row's binding type.
     */
    private val binding: HistorySearchItemBinding
        get() = viewBinding as HistorySearchItemBinding

    fun bind(history: String, onHistoryClick: (String) -> Unit) {
        binding.tvHistoryText.text = history
        binding.bsvHistory.setOnClickListener { onHistoryClick.invoke(history) }
    }
}

/*
 * Shows the detail card of a single work. `bind` lets the base item view fill the shared card
 * content, then fills or hides the address line. The overridden hooks log a stat when the address
 * list is shown and restyle the comment header from a comment count. The binding is created by the
 * base view from the class passed to its constructor and cast back here.
 */
package info.raldevex.ko.presentation.works.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.databinding.WorksDetailItemViewBinding
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.works.ABaseWorkItemView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

class WorkDetailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseWorkItemView(WorksDetailItemViewBinding::class.java, context, attrs, defStyleAttr) {

    /**
     * The second argument to the base `bind` is always null here, and the address is handled
     * below. A null address and a blank formatted address both hide the line. Otherwise the
     * formatted address is inserted into the `work_on_your_address` string.
     */
    fun bind(work: Work, address: Address?, onShareWorkClicked: (Work) -> Unit, onWorkArchiveClicked: (Work) -> Unit) {
        super.bind(work, null, onShareWorkClicked, onWorkArchiveClicked)
        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        val addressFormatCorrectString = address?.addressFormat()
        when (addressFormatCorrectString.isNullOrBlank()) {
            true -> tvAddress.visibility = View.GONE
            false -> {
                val text = tvAddress.resources.getString(R.string.work_on_your_address)
                tvAddress.text = String.format(text, addressFormatCorrectString)
                tvAddress.visibility = View.VISIBLE
            }
        }
    }

    override fun onAddressListShowed() {
        // `isCompleted()` returning false or null (no work bound) both pick the second log text.
        val logText = when (work?.isCompleted()) {
            true -> "Открытая активная карточка работы. Список адресов (М)"
            else -> "Открытая архивная карточка работы. Список адресов (М)"
        }
        val attr = StatAttr()
        // The work id attribute is added only when a work is bound, so the stat may be logged
        // without it.
        work?.let { attr.put("ID рем. работы", it.id) }
        StatHelper.logStat(logText, attr)
    }

    override fun setCommentCount(count: Int) {
        // The cast allows null, so a view without layout params leaves margins and title
        // untouched.
        val lp = binding.cvRoot.layoutParams as ViewGroup.MarginLayoutParams? ?: return
        // For example, count 0 gives an 8dp bottom margin and count 5 gives -8dp, which pulls the
        // following content up under the card.
        val bottomMargin = if (count == 0) dpToPx(8) else dpToPx(-8)
        lp.setMargins(dpToPx(16), 0, dpToPx(16), bottomMargin)
        binding.tvCommentsTitle.text = count.toString()
        // The title reflects only whether the count is zero, not the count itself.
        binding.tvCommentsTitle.text =
            if (count == 0) "Комментариев нет, будьте первыми!" else "Комментарии"
    }

    /**
     * This is valid because the constructor hands `WorksDetailItemViewBinding` to the base view.
     */
    private val binding: WorksDetailItemViewBinding
        get() = viewBinding as WorksDetailItemViewBinding
}

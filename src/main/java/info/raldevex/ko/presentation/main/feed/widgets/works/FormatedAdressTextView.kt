/*
 * Compound view that inserts the user's address into the work_on_your_address string and can
 * recolor that text. Assigning an address formats it with addressFormat, fills the template and
 * shows the view only when the formatted address is not blank.
 */
package info.raldevex.ko.presentation.main.feed.widgets.works

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import info.raldevex.ko.R
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.databinding.FormatedAdressTextViewBinding
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class FormatedAdressTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<FormatedAdressTextViewBinding>(
    FormatedAdressTextViewBinding::class.java, context, attrs, defStyleAttr
) {

    private val binding get() = viewBinding

    var address: Address? = null
        set(value) {
            field = value
            // A null value is stored, but text and visibility stay as they were.
            if (value != null) {
                val addressStr = value.addressFormat()
                binding.tvAddress.text =
                    String.format(resources.getString(R.string.work_on_your_address), addressStr)
                visible(addressStr.isNotBlank())
            }
        }

    /**
     * Each assignment pushes the new color onto tvAddress immediately.
     */
    @ColorInt
    var color: Int = ContextCompat.getColor(context, R.color.primary_text_color)
        set(value) {
            field = value
            binding.tvAddress.setTextColor(color)
        }
}

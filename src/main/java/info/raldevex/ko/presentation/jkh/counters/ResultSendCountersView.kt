/*
 * Shows a result icon, title and description through its view binding. ABaseView receives the
 * binding class and exposes the binding as viewBinding, which the binding property casts back.
 * Each property setter stores the value and at once writes it to the matching child view.
 */
package info.raldevex.ko.presentation.jkh.counters

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import info.raldevex.ko.databinding.ViewResultSendCountersBinding
import soft.eac.appmvptemplate.views.ABaseView

class ResultSendCountersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ViewResultSendCountersBinding>(
    ViewResultSendCountersBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private val binding: ViewResultSendCountersBinding
        get() = viewBinding as ViewResultSendCountersBinding

    var iconId: Int = 0
        set(value) {
            field = value
            // A zero id is stored but skips the drawable lookup, so the previous image stays.
            if (iconId != 0) binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, iconId))
        }

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.setText(title)
        }

    var desc: String? = null
        set(value) {
            field = value
            binding.tvDesc.setText(desc)
        }
}

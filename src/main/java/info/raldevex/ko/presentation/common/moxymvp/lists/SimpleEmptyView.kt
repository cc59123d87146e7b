/*
 * Empty-state view built from SimpleEmptyViewBinding that sets the message text and text color on
 * tvNodDataFoundMessage.
 */
package info.raldevex.ko.presentation.common.moxymvp.lists

import android.content.Context
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import info.raldevex.ko.databinding.SimpleEmptyViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class SimpleEmptyView : ABaseView<SimpleEmptyViewBinding>, IEmptyView {
    /**
     * Casts the base class's viewBinding to the concrete binding type on each access.
     */
    private val binding get() = viewBinding as SimpleEmptyViewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(SimpleEmptyViewBinding::class.java, context, attrs, defStyleAttr)

    override fun setText(text: Int) = binding.tvNodDataFoundMessage.setText(text)

    /**
     * color is a color resource id, resolved against this view's context.
     */
    fun setTextColor(color: Int) =
        binding.tvNodDataFoundMessage.setTextColor(ContextCompat.getColor(context, color))

}

/*
 * Compound view that wraps one inner button from its view binding and passes the title text and
 * click listener to it, so the outer view behaves like that button.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import info.raldevex.ko.databinding.WaveStyleButtonBinding

import soft.eac.appmvptemplate.views.ABaseView

class WaveStyleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ABaseView<WaveStyleButtonBinding>(WaveStyleButtonBinding::class.java, context, attrs, defStyleAttr) {

    private val binding: WaveStyleButtonBinding
        get() = viewBinding

    fun setTitle(title: String?) {
        binding.button.text = title
    }

    /**
     * Super is not called, so the listener is attached to the inner button instead of this
     * container.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }

}

/*
 * A custom view built from ProducerItemViewBinding through ABaseView that shows one producer name
 * with its sum in rubles.
 */
package info.raldevex.ko.presentation.jkh.history

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.ProducerItemViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class ProducerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ABaseView<ProducerItemViewBinding>(ProducerItemViewBinding::class.java, context, attrs, defStyle)
{
    /**
     * Casts the base class's viewBinding to this layout's type.
     */
    private val binding: ProducerItemViewBinding
        get() = viewBinding as ProducerItemViewBinding

    fun bind(name: String, money: Float) {
        binding.apply {
            tvProducer.text = name
            // Uses Float's default text form, so 150.5f shows as "150.5 ₽" and 100f as "100.0 ₽".
            tvSumm.text = "$money ₽"
        }
    }

}

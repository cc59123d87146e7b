/*
 * Shows one connected address row with a delete icon. bind stores the address and callback that
 * the click listener set up in init reads later.
 */
package info.raldevex.ko.presentation.jkh.profile

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.databinding.ItemProfileJkhAddressBinding
import soft.eac.appmvptemplate.views.ABaseView

class ProfileJkhAddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAtt: Int = 0
) :ABaseView<ItemProfileJkhAddressBinding>(ItemProfileJkhAddressBinding::class.java,context,attrs,defStyleAtt){

    /**
     * The listener reads the fields only when tapped, so declaring them below init is fine; a tap
     * before bind does nothing.
     */
    init {
        binding.ivDeleteAddress.setOnClickListener {
            jkhAddress?.let { address ->
                onDeleteClicked(address)
            }

        }
    }

    private var jkhAddress: JkhAddress? = null
    private var onDeleteClicked: (JkhAddress) -> Unit = {}

    private val binding: ItemProfileJkhAddressBinding
        get() = viewBinding


    fun bind(jkhAddress: JkhAddress, onDeleteClicked: (JkhAddress) -> Unit) {
        this.jkhAddress = jkhAddress

        this.onDeleteClicked = onDeleteClicked

        binding.tvAddress.text = jkhAddress.let {
            // With street Lenina, house 5 and flat 12 the text is "Lenina, 5, кв. 12"; a null flat
            // leaves "Lenina, 5".
            val housePostfix = it.flat?.let {  flat ->
                ", кв. " + flat
            } ?: ""
            it.street + ", " + it.house + housePostfix
        }
        binding.tvTown.text = jkhAddress.town
    }
}

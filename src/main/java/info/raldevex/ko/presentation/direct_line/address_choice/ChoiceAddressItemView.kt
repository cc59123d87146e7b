/*
 * Shows one row of the address list: the root displays the entity's prefix and name, and a click
 * on the row reports the most recently bound entity to the most recently bound callback.
 */
package info.raldevex.ko.presentation.direct_line.address_choice

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.data.model.rest.AddressEntity
import info.raldevex.ko.databinding.ItemProfileAddressChoiceBinding
import soft.eac.appmvptemplate.views.ABaseView

class ChoiceAddressItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemProfileAddressChoiceBinding>(
    ItemProfileAddressChoiceBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    init {
        // The listener reads addressEntity at click time, so a click before bind finds the
        // lateinit unset and throws.
        binding.root.setOnClickListener {
            onEntityClicked(addressEntity)
        }
    }

    private lateinit var addressEntity: AddressEntity
    private var onEntityClicked: (AddressEntity) -> Unit = {}

    private val binding: ItemProfileAddressChoiceBinding
        get() = viewBinding

    fun bind(
        addressEntity: AddressEntity,
        onEntityClicked: (AddressEntity) -> Unit
    ) {
        this.addressEntity = addressEntity
        this.onEntityClicked = onEntityClicked
        // A null prefix becomes empty but the space stays, so a null prefix with the name "Park"
        // shows " Park".
        binding.root.text =
            "${addressEntity.prefix.orEmpty()} ${addressEntity.name}"
    }
}

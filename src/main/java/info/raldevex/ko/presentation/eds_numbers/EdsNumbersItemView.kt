/*
 * One row of the emergency service list. bind stores the service and the selection callback, then
 * fills the name, the opening hours and a nested list of the service's phones.
 */
package info.raldevex.ko.presentation.eds_numbers

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import info.raldevex.ko.data.model.rest.eds.EmergencyService
import info.raldevex.ko.databinding.ItemEdsBinding

import soft.eac.appmvptemplate.views.ABaseView

class EdsNumbersItemView @JvmOverloads constructor(context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : ABaseView<ItemEdsBinding>(ItemEdsBinding::class.java, context, attrs, defStyleAttr) {

    private var emergencyService: EmergencyService? = null
    /**
     * Starts as a no-op and is replaced on every bind.
     */
    private var onSelected: (EmergencyService) -> Unit = {}

    private val binding: ItemEdsBinding
        get() = viewBinding

    init {
        binding.rvPhonesList.setOnClickListener {
            // Reads the fields at click time, so after a rebind a click reports the service bound
            // last.
            emergencyService?.let { s -> onSelected(s) }
        }
    }

    fun bind(emergencyService: EmergencyService, onSelected: (EmergencyService) -> Unit) {
        this.emergencyService = emergencyService
        this.onSelected = onSelected

        val phones = mutableListOf<String>()
        // A null phones list gives an empty nested list.
        emergencyService.phones?.forEach { phones.add(it) }

        binding.rvPhonesList.layoutManager = LinearLayoutManager(context)
        binding.rvPhonesList.adapter = PhonesListAdapter(phones, emergencyService, onSelected)

        // Null fields become empty text, so a recycled row does not keep the previous service's
        // values.
        binding.tvServiceName.text = emergencyService.organization?: ""
        binding.tvWorkTime.text = emergencyService.openingHours?: ""
    }

}

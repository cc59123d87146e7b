/*
 * Shows a RecyclerView list of phone number strings. Tapping a number stores it in the shared
 * emergencyService as choosenPhone and then passes that service to onSelected. Both properties are
 * mutable and are read only when a tap happens, so they can be set after the adapter is built.
 * While emergencyService is null, a tap does nothing.
 */
package info.raldevex.ko.presentation.eds_numbers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.eds.EmergencyService

class PhonesListAdapter(
    private val values: List<String>,
    var emergencyService: EmergencyService? = null,
    var onSelected: (EmergencyService) -> Unit = {}
) :
    RecyclerView.Adapter<PhonesListAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_eds_numbers, parent, false)
        // Replaces the inflated root's parameters so every row fills the list's width and wraps
        // its content vertically.
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params


        return AddressViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.tvServiceNumber.text = values[position]
        // A new listener is set on each bind. It captures this position, so a recycled row always
        // reports the number it currently shows.
        holder.view.findViewById<TextView>(R.id.tvServiceNumber)?.setOnClickListener {
            // Every row writes into the same service object, so each tap overwrites the previous
            // choice.
            emergencyService?.choosenPhone = values[position]
            emergencyService?.let { service ->
                onSelected(service)
            }
        }

    }

    override fun getItemCount(): Int = values.size
    class AddressViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        var tvServiceNumber: TextView = view.findViewById(R.id.tvServiceNumber)
    }
}

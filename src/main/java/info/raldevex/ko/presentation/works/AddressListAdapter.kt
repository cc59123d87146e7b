/*
 * Displays a list of address strings in a RecyclerView, one item_workmap_address row per string,
 * with the text set at bind time.
 */
package info.raldevex.ko.presentation.works

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R

class AddressListAdapter(private val values: List<String>) :
    RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_workmap_address, parent, false)

        // Replacing the params makes each row fill the parent width and wrap its height, whatever
        // the item layout's root declares.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.tvAddress.text = values[position]
    }

    override fun getItemCount(): Int {
        return values.size
    }

    class AddressViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The TextView is looked up once per holder, so binding only sets its text.
         */
        var tvAddress: TextView = view.findViewById(R.id.tvAddress)
    }
}

/*
 * Builds the dialog's whole view tree in code, without a layout file. create puts the title into
 * the arguments but keeps the adapter only in a field. onCreateView wires the search field
 * straight to that adapter's filter, so every keystroke re-filters the list the RecyclerView
 * shows. onStart then stretches the dialog window over the whole screen.
 */
package info.raldevex.ko.presentation.auth.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.model.rest.Town
import soft.eac.appmvptemplate.tools.ABaseListAdapter

/**
 * Picker dialog: a title, a search field that filters the adapter's towns by name, and the list.
 * Selection is reported by the adapter itself (its click callback); the caller dismisses the dialog.
 */
class FilteredListDialogFragment : DialogFragment() {

    /**
     * Set only by create and never saved to the arguments bundle, so it exists only while this
     * instance lives.
     */
    private var adapter: ABaseListAdapter<*, Town>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val adapter = adapter
        // Recreated by the system without its adapter: nothing to show.
        if (adapter == null) {
            dismissAllowingStateLoss()
            return null
        }
        val context = inflater.context
        // 16 dp in pixels; for example, at a density of 2.0 this gives 32, and the title's bottom
        // padding is then 16.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            text = arguments?.getString(ARG_TITLE)
            textSize = 18f
            setPadding(pad, pad, pad, pad / 2)
        }
        val search = EditText(context).apply {
            hint = "Поиск"
            setSingleLine()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Blank or whitespace-only input counts as empty and shows the full list
                    // again.
                    val query = s?.toString()?.trim().orEmpty()
                    // Matches anywhere in the name, ignoring case. For example, the query "мос"
                    // keeps every town whose name contains it in any letter case.
                    if (query.isEmpty()) adapter.resetFilter()
                    else adapter.filter { it.name.contains(query, true) }
                }
            })
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // this.adapter is the RecyclerView's property; the right-hand adapter is the non-null
            // local checked above.
            this.adapter = adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(search, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Zero height with weight 1 gives the list all the height left below the title and the
            // search field.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so its size is set here rather than in onCreateView.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"

        @JvmStatic
        fun create(title: String, adapter: ABaseListAdapter<*, Town>) = FilteredListDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_TITLE, title) }
            this.adapter = adapter
        }
    }
}

/*
 * Feed widget that lists village problems as buttons inside a RecyclerView, using
 * MyVillageListAdapter.
 */
package info.raldevex.ko.presentation.main.feed.widgets.my_village

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.databinding.ItemMainWidgetMyVillageBinding

import soft.eac.appmvptemplate.views.ABaseView

class MyVillageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ABaseView<ItemMainWidgetMyVillageBinding>(
    ItemMainWidgetMyVillageBinding::class.java,
    context,
    attrs,
    defStyle,
) {
    private var myVillageProblems: List<MyVillageProblem>? = null

    private val binding: ItemMainWidgetMyVillageBinding
        get() = viewBinding

    init {
        // The layout manager refuses vertical scrolling, so the list itself never scrolls and its
        // rows are simply laid out in order.
        binding.rvList.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
    }

    fun bind(myVillageProblems: List<MyVillageProblem>?) {
        // An equal list, compared element by element, or null matched with null, skips the
        // rebuild.
        if (this.myVillageProblems == myVillageProblems) {
            return
        }
        this.myVillageProblems = myVillageProblems

        // Each bind builds a new adapter over a mutable copy of the list. A null list shows no
        // rows.
        val adapter = MyVillageListAdapter()
        adapter.data(mutableListOf<MyVillageProblem>().apply {
            myVillageProblems?.forEach(this::add)
        })
        binding.rvList.adapter = adapter
    }
}

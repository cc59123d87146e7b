package info.raldevex.ko.presentation.design.feed.widgets.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import moxy.MvpView

/**
 * Feed widget that shows its controller's items in a horizontal list (R.id.rvList of the binding).
 * The list is diffed with provideDiffUtil; setDataWithSkeleton hands a new list over and takes the
 * skeleton off.
 */
abstract class ABaseWidgetListView<T : Any, V : MvpView, C : ABaseWidgetController<V>>(
    context: Context,
    bindingClass: Class<*>,
) : ABaseWidgetView<V, C>(context, bindingClass) {

    protected var adapter: ListAdapter<T, RecyclerView.ViewHolder>? = null
        private set

    init {
        val recyclerView = provideRecycleView()
        recyclerView.layoutManager = provideLayoutManager()
        adapter = object : ListAdapter<T, RecyclerView.ViewHolder>(provideDiffUtil()) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                this@ABaseWidgetListView.onCreateViewHolder(parent, viewType)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                this@ABaseWidgetListView.onBindViewHolder(holder, position, currentList)

            override fun getItemViewType(position: Int): Int =
                this@ABaseWidgetListView.getItemViewType(getItem(position))
        }
        recyclerView.adapter = adapter
    }

    open fun provideRecycleView(): RecyclerView = findViewById(R.id.rvList)

    open fun provideLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Items are the same and unchanged when they are equal.
     */
    open fun provideDiffUtil(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, data: List<T>)

    open fun getItemViewType(item: T): Int = 0

    /**
     * Shows the items and replaces the skeleton with them.
     */
    fun setDataWithSkeleton(items: List<T>) {
        adapter?.submitList(items)
        skeleton?.showOriginal()
    }
}

/*
 * RecyclerView adapter for the news feed that picks one of three row views per item: a blank
 * FrameLayout of fixed height for NewsStarted markers, MessagesInTheEndedView for NewsEnded, and
 * NewsShortView for every other News. Only NewsShortView rows are bound. Binding wires the row
 * click to the inherited onDataClickListener and passes on the share and like callbacks set on the
 * adapter.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.MessagesInTheEndedView
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsEnded
import info.raldevex.ko.presentation.main.feed.models.NewsStarted

import soft.eac.appmvptemplate.common.Tools

class NewsAdapter : AListAdapter<News, AListAdapter.DefaultViewHolder<News>>() {
    /**
     * Declared var while the other two types are val; its value 0 is also the fallback type for
     * any item that is neither a start nor an end marker.
     */
    @Suppress("PropertyName")
    private var TYPE_NEWS: Int = 0

    private val TYPE_STARTED: Int = 1
    private val TYPE_ENDED: Int = 2

    fun interface OnClickAction{
        fun onAction(item: News)
    }

    var onNewsLikeClicked: OnClickAction? = null
    var onShareClickListener: OnClickAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<News> {
        // Marker row with no content, only a fixed height converted from 55dp to pixels.
        val view = if (viewType == TYPE_STARTED) {
            FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.dp2px(55f, parent.context).toInt())
            }
        } else {
            if (viewType == TYPE_ENDED)
                MessagesInTheEndedView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            else
                NewsShortView(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
        }

        return DefaultViewHolder(view)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder<News>, position: Int) {
        val adapter = this
        if (position < itemCount) {
            (holder.itemView as? NewsShortView)?.let { view ->
                val item = getItem(position)
                // The item is captured in the lambda, so a click reports the item bound at this
                // position, not one looked up later.
                view.bind(item) { adapter.onDataClickListener?.invoke(item) }
                // When onShareClickListener is null, setOnShareClicked is not called, so the view
                // keeps whatever it was given before.
                onShareClickListener?.let {
                    view.setOnShareClicked(it)
                }
                // Unlike the share callback, the like callback is assigned even when null.
                view.onNewsLikeClicked = onNewsLikeClicked
            }
        }
    }

    /**
     * The row id is the news id widened to Long; marker items use their own id field like any
     * other News.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Example: a NewsStarted item yields 1, a NewsEnded item yields 2 and a plain News yields
        // 0, which selects NewsShortView in onCreateViewHolder.
        return if (item is NewsStarted) TYPE_STARTED else if (item is NewsEnded) TYPE_ENDED else TYPE_NEWS
    }

    companion object {
        val NEWS_LIKE_STATE_CHANGED: String = "NEWS_LIKE_STATE_CHANGED"
    }
}

/*
 * Renders the news detail item in a RecyclerView. Rows of view type 1 get a NewsDetailView, and
 * all other types are left to the base adapter. A full bind attaches the data-click, like and
 * share callbacks to the view. A partial bind carrying the like payload only refreshes the like
 * display.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.presentation.common.EntityDetailItem
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.EntityItemDetailAdapter
import info.raldevex.ko.presentation.main.feed.models.News

class NewsDetailAdapter: EntityItemDetailAdapter<EntityDetailItem<News>>() {
    /**
     * These two callbacks are read at bind time, so a change reaches a view only at its next bind.
     */
    var onNewsLikeClicked: NewsAdapter.OnClickAction? = null
    var onShareClickListener: NewsAdapter.OnClickAction? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View? = when (viewType) {
            1 -> NewsDetailView(parent.context)
            else -> null
        }
        // Every view type except 1 is built by the base adapter.
        if (view == null)
            return super.onCreateViewHolder(parent, viewType)
        else return AListAdapter.DefaultViewHolder(
            view.apply {
                // The view spans the list's width and takes its height from its content.
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The base adapter has already handled the empty case, so there is no item to read here.
        if(isEmpty()) return

        val newsItem = getItem(position)
        when(getItemViewType(position)) {
            1 -> (holder.itemView as NewsDetailView).also {
                // A row of type 1 must carry a non-null item, or the !! throws.
                it.bind(newsItem.item!!, { onDataClickListener?.invoke(newsItem) })
                it.onNewsLikeClicked = onNewsLikeClicked
                // When there is no share listener, the view keeps whatever share listener it
                // already had.
                onShareClickListener?.also { listener ->
                    it.setOnShareClicked(listener)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val news = getItem(position).item
        payloads.forEach {
            // Payloads are matched by their string form, and any other payload is ignored.
            when(it.toString()){
                NewsAdapter.NEWS_LIKE_STATE_CHANGED -> {
                    val view = holder.itemView
                    // The type check skips holders that are not news detail views, so a like
                    // payload aimed at another row does nothing.
                    if (news != null && view is NewsDetailView) {
                        view.showLikeState()
                    }
                }
            }
        }
    }
}

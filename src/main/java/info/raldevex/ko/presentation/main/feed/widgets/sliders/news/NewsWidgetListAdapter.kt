/*
 * Supplies the news slider RecyclerView with NewsFeedItem entries and maps each one to one of
 * three card views. getItemViewType asks the item, and onCreateViewHolder builds the matching
 * view. onBindViewHolder binds onboarding or news payloads and gives each news view the adapter's
 * share and like callbacks before its bind. Each bind also records the latest and highest bound
 * positions in public fields.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.news

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.rest.EntityType
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.sliders.FirstCardItemView

class NewsWidgetListAdapter : AListAdapter<NewsFeedItem, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values are returned by NewsFeedItem.getItemViewType.
         */
        const val ONBOARDING_TYPE = 1
        const val NEWS_TYPE = 2
        const val LAST_CARD_TYPE = 3
    }

    var onShareClickListener: NewsAdapter.OnClickAction? = null
    var onLikeClicked: ((ActionLike) -> Unit)? = null
    /**
     * Starts at 1, so binds at positions 0 and 1 never raise the flag. The first update can happen
     * at position 2.
     */
    var maxPosition: Int = 1
    var currentPosition: Int = 0
    /**
     * This class sets the flag to true and never resets it.
     */
    var isMaxPositionUpdated: Boolean = false



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0, which comes from an unknown feed type, gets a news view marked as not
        // recyclable.
        val view: RecyclerView.ViewHolder = when (viewType) {
            ONBOARDING_TYPE -> DefaultViewHolder(FirstCardItemView(parent.context))
            NEWS_TYPE -> DefaultViewHolder(NewsItemView(parent.context))
            LAST_CARD_TYPE -> DefaultViewHolder(NewsLastItemView(parent.context))
            else -> DefaultViewHolder(NewsItemView(parent.context)).apply { setIsRecyclable(false) }
        }
        // Each card sizes itself in both dimensions.
        view.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Last-card items have no branch here because their view sets itself up in init.
        when (getItemViewType(position)) {
            ONBOARDING_TYPE -> {
                item.newsOnboarding?.let { (holder.itemView as FirstCardItemView).bind(it, entityType = EntityType.News) }
            }
            NEWS_TYPE -> {
                item.news?.let {
                    (holder.itemView as NewsItemView).apply {
                        // The callbacks must be assigned before bind, since bind reads them to
                        // install the like and share listeners.
                        onShareClickListener = this@NewsWidgetListAdapter.onShareClickListener
                        onLikeClicked = this@NewsWidgetListAdapter.onLikeClicked
                    }.bind(it)
                }
            }
        }
        // This is the last bound position, which is not necessarily the visible one.
        currentPosition = position
        // For example, with maxPosition 1, binding position 3 sets it to 3 and raises the flag. A
        // later bind at 2 changes nothing.
        if (maxPosition < position) {
            maxPosition = position
            isMaxPositionUpdated = true
        }
    }
    /**
     * Delegates to generateItemId, which adds the current time, so the result depends on when it
     * is called.
     */
    override fun getItemId(position: Int): Long = getItem(position).generateItemId()


    override fun getItemViewType(position: Int): Int {
        // Reads the list through data() by the same position that getItem uses.
        return data()[position].getItemViewType()
    }
}

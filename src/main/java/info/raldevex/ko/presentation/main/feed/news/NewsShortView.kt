/*
 * A list-item form of the news detail view that uses the list layout. Taps on the card or on the
 * comments block open the detail screen, and the rest of the binding is left to the parent.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

import soft.eac.appmvptemplate.tools.setThrottlingClick

class NewsShortView : NewsDetailView, IListItemView<News> {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(R.layout.item_news_list, context, attrs, defStyleAttr)

    override fun bind(item: News, onClickListener: OnClickListener?) {
        // Only the card tap logs a statistics event, with the news id and category name; the
        // comments tap opens the same screen without logging.
        llRoot.setThrottlingClick {
            StatHelper.logStat(
                "Открытие карточки новости (М)",
                StatAttr()
                    .put("ID новости", item.id)
                    .put("категория", item.category?.name)
            )
            NewsDetailActivity.open(context, item.id)
        }
        // Skipped entirely when llComments is null.
        llComments?.setThrottlingClick{
            NewsDetailActivity.open(context, item.id)
        }

        super.bind(item, onClickListener)
    }

    override fun setCommentCount(count: Int) {
        // Shows the bare number, e.g. a count of 5 becomes "5".
        tvNewsCommentsCount.text = "$count"
    }

    /**
     * Overrides the parent's link flag so list items report false.
     */
    override fun showLinks(): Boolean = false
}

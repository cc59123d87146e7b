/*
 * Shows a feed widget's news as a horizontal card list in which real news items and promo stubs
 * are mixed. bind puts a three-card skeleton over the list and passes the widget's news controller
 * to the base setupView. The presenter then calls setData once for the first fill, which also sets
 * up a one-time scroll statistic, and calls updateData for later list changes, which are diffed by
 * id. Each row is a NewsItemView. Like clicks go through controller().onLike and then refresh only
 * that row.
 */
package info.raldevex.ko.presentation.design.feed.widgets.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.database.isLike
import info.raldevex.ko.data.model.design.FeedNewsController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewHorizontalCardsWidgetBinding
import info.raldevex.ko.databinding.ViewNewsItemBinding
import info.raldevex.ko.presentation.common.SpaceItemDecoration
import info.raldevex.ko.presentation.common.addSpaceItemDecoration
import info.raldevex.ko.presentation.design.feed.widgets.base.ABaseWidgetListView
import info.raldevex.ko.presentation.main.feed.news.NewsDetailActivity
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.setImage
import info.raldevex.ko.utils.setThrottlingClickWithAnim
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import soft.eac.appmvptemplate.common.gone
import soft.eac.appmvptemplate.common.invisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

/*
* Секция "Новости": горизонтальный список новостей и заглушек.
* */
@SuppressLint("ViewConstructor")
class NewsView(context: Context) :
    ABaseWidgetListView<FeedNewsController.News, INewsView, FeedNewsController>(
        context,
        bindingClass =
        ViewHorizontalCardsWidgetBinding::class.java
    ), INewsView {

    /*
    * Накладываем скелетон на список и подключаем контроллер новостей из виджета.
    * */
    override fun bind(widget: FeedWidget) {
        // The skeleton shows 3 placeholder cards that use the real item layout, so the loading
        // state has the same size as the loaded cards.
        val skeleton =
            provideRecycleView().applySkeleton(
                R.layout.view_news_item,
                3,
                provideSkeletonConfig()
            )

        setupView(widget.news(), skeleton)
    }

    /*
    * Устанавливаем данные
    * */
    override fun setData(data: List<FeedNewsController.News>) {
        // The list is copied into a mutable list before it is handed over, so the caller's list is
        // not the one the base class keeps.
        setDataWithSkeleton(data.toMutableList())

        val statMeta = controller().statMeta
        // The scroll statistic is set up only when the controller carries stat metadata.
        if (statMeta != null)
            provideRecycleView()
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only a rightward scroll (dx > 0) counts. The listener removes itself
                        // first, so the "scroll" event fires once per listener, for example on the
                        // first swipe toward the second card.
                        if (dx > 0) {
                            provideRecycleView().removeOnScrollListener(this)
                            StatHelper.oneShot(statMeta, "scroll")
                        }
                    }
                })
    }

    override fun updateData(data: List<FeedNewsController.News>) {
        // If the adapter has not been created yet, the update is dropped. Otherwise the adapter
        // diffs the new list against the old one with provideDiffUtil.
        adapter?.submitList(data)
    }

    /*
    * RecyclerView с горизонтальными отступами между элементами
    * */
    override fun provideRecycleView(): RecyclerView =
        super.provideRecycleView().addSpaceItemDecoration(
            16, SpaceItemDecoration.SpaceOrientation.HORIZONTAL
        )

    /*
    * Указываем layoutManager
    * */
    override fun provideLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /*
    * Новости сравниваем по id, остальные элементы - по равенству
    * */
    override fun provideDiffUtil(): DiffUtil.ItemCallback<FeedNewsController.News> =
        object : DiffUtil.ItemCallback<FeedNewsController.News>() {
            override fun areItemsTheSame(
                oldItem: FeedNewsController.News,
                newItem: FeedNewsController.News,
            ): Boolean {
                // Two Items are matched by id. Stubs, and pairs that mix a stub with an item, fall
                // back to full equality, so a stub never matches an item. For example, Item id 5
                // with 3 likes and Item id 5 with 4 likes count as the same row with changed
                // contents, so that row is rebound in place.
                return if (oldItem is FeedNewsController.News.Item && newItem is FeedNewsController.News.Item)
                    oldItem.id == newItem.id
                else
                    oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: FeedNewsController.News,
                newItem: FeedNewsController.News,
            ): Boolean = oldItem == newItem
        }

    /*
    * Привязываем новость или заглушку к элементу списка,
    * лайк передаём в controller()
    * */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        data: List<FeedNewsController.News>,
    ) {
        (holder.itemView as? NewsItemView)?.apply {
            // The choice of bind overload depends only on the item's subtype. Holders whose
            // itemView is not a NewsItemView are skipped.
            data[position].apply {
                // For an Item, the like callback reads holder.bindingAdapterPosition when the
                // controller finishes. If the list has shifted by then, the refresh still goes to
                // the row that holds the item now.
                when (this) {
                    is FeedNewsController.News.Item ->
                        bind(this, { controller().onLike(it) { adapter?.notifyItemChanged(holder.bindingAdapterPosition) } }, deeplinkProcessor())

                    is FeedNewsController.News.Stub ->
                        bind(this, deeplinkProcessor())
                }
            }
        }
    }

    /*
    * ViewHolder, в который мы загружаем все данные о новости
    * */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Both sizes are WRAP_CONTENT, so the card width comes from the item layout itself.
        val view =
            NewsItemView(parent.context)
                .apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                }

        // The holder carries no fields. Binding reaches the card by casting itemView back to
        // NewsItemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /*
    * Заполняем данные о Новости
    * */
    class NewsItemView(context: Context) :
        ABaseView<ViewNewsItemBinding>(ViewNewsItemBinding::class.java, context) {

        /**
         * The binding is fetched once and reused every time this recycled view is bound to another
         * row.
         */
        private val binding = getViewBinding<ViewNewsItemBinding>()

        fun bind(
            news: FeedNewsController.News.Item,
            onLike: (FeedNewsController.News.Item) -> Unit,
            deeplinkProcessor: DeepLinking.Processor,
        ) {
            binding.apply {
                ivTitleImage.setImage(news.image)
                // A missing date gives null, which leaves the date text empty.
                tvReleaseDate.text = dateFormatToString(news.date)

                tvViews.text = news.views.toString()
                tvComments.text = news.comments.toString()

                tvNewsTitle.text = news.title.toString()
                tvNewsSubTitle.text = news.subTitle.toString()

                cvContent.setThrottlingClick {
                    StatHelper.logStat(news.statMeta, "click")
                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(context)
                            .setDeepLink(news.deeplink)
                            .intent
                    )

                    // The flag is set on the model object as well as on the view, so the dimmed
                    // seen state survives when the card is rebound after scrolling.
                    news.isSeen = true
                    setSeenState(true)
                }

                tvLikes.setThrottlingClickWithAnim {
                    // The event name depends on the state before the toggle: an already liked item
                    // logs "unlike".
                    if (news.likes.isLike())
                        StatHelper.logStat(news.statMeta, "unlike")
                    else
                        StatHelper.logStat(news.statMeta, "like")

                    // The count and tint change on screen at once. The controller's completion
                    // callback then rebinds the row from the model.
                    changeLikeState(news)
                    onLike.invoke(news)
                }
                ivShare.setThrottlingClickWithAnim {
                    StatHelper.logStat(news.statMeta, "share")
                    // If the item has no share data, nothing happens.
                    news.share?.shareLink(context)
                }
                tvComments.setThrottlingClickWithAnim {
                    StatHelper.logStat(news.statMeta, "comment")
                    NewsDetailActivity.openComments(
                        context,
                        news.id.toInt()
                    )
                }

                // This view may have shown a stub last time, so the content is switched back on
                // before the fields are filled.
                enableStub(false)

                // isLike is called on a nullable likes value; its result decides whether the like
                // icon gets the accent tint.
                setLikeState(news.likes?.likes, news.likes.isLike())
                setSeenState(news.isSeen)
            }
        }

        fun bind(stub: FeedNewsController.News.Stub, deeplinkProcessor: DeepLinking.Processor) {
            binding.apply {
                enableStub(true)
                ivStub.setImage(stub.image)

                cvStub.setThrottlingClick {
                    StatHelper.logStat(stub.statMeta, "click")
                    deeplinkProcessor.deeplinkProcessing(
                        DeepLinking(context)
                            .setDeepLink(stub.deeplink)
                            .intent
                    )
                }

                // This clears any seen overlay left on the content card by an earlier Item that
                // was bound to this recycled view.
                binding.cvContent.foreground = null
            }
        }

        /**
         * Switches the card between content mode and stub mode. Both parts are set on every call,
         * so a recycled view never shows both at once.
         */
        private fun enableStub(state: Boolean) {
            if (state)
                binding.llRoot.invisible() else
                binding.llRoot.visible()
            binding.cvStub.gone(!state)
        }

        private fun setSeenState(isSeen: Boolean) {
            binding.apply {
                // The viewed icon and the half-transparent overlay always change together.
                ivViewedIcon.visible(isSeen)

                cvContent.foreground =
                    if (isSeen) ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.half_transparent
                        )
                    ) else
                        null
            }
        }

        private fun changeLikeState(item: FeedNewsController.News.Item) {
            // Shows the toggled state before the model changes: an item liked with 10 likes shows
            // 9 and the plain icon, and an item not liked with 10 likes shows 11 and the accent
            // tint. If likes is null, both values are null.
            setLikeState(
                if (item.likes?.isLike() == true) item.likes?.likes?.minus(1)
                else
                    item.likes?.likes?.plus(1),
                item.likes?.isLike()?.not()
            )
        }

        /**
         * A null isLiked is treated as not liked and gets the plain icon tint. The tint is applied
         * to the text view's compound drawables, not to its text.
         */
        private fun setLikeState(likesCount: Int?, isLiked: Boolean?) {
            binding.apply {
                tvLikes.text = likesCount.toString()
                val colorTint = ContextCompat.getColor(
                    context,
                    if (isLiked == true) R.color.accent
                    else R.color.icon
                )
                TextViewCompat.setCompoundDrawableTintList(tvLikes, ColorStateList.valueOf(colorTint))
            }
        }

        companion object {
            /**
             * One formatter is shared by every card. It prints day, month and four-digit year
             * separated by dots, using the Russian locale.
             */
            private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))

            fun dateFormatToString(date: Date?): String? {
                if (date == null) return null
                return dateFormat.format(date)
            }
        }
    }
}

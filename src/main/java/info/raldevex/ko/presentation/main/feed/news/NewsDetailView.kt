/*
 * Renders one News item as a detailed card: category, pinned and important markers, title, HTML
 * body, image pager with indicator, photo sources, comments, views, date and like state. bind
 * stores the item in news, which showLikeState and the share listener read later, so both reflect
 * whatever item was bound last. Subclasses can pass another layout to the primary constructor and
 * override showLinks and setCommentCount. Views looked up as nullable may be missing from a given
 * layout, and their updates are then skipped.
 */
package info.raldevex.ko.presentation.main.feed.news

import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.text.util.Linkify
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.util.LinkifyCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.LikeStatus
import info.raldevex.ko.data.model.rest.directLine.toAttachments
import info.raldevex.ko.presentation.common.AWebViewArgs
import info.raldevex.ko.presentation.common.PhotoSourcesView
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.presentation.common.imageSlider.AttachmentsViewPagerAdapter
import info.raldevex.ko.presentation.common.imageSlider.ViewPagerAttacher
import info.raldevex.ko.presentation.common.moxymvp.lists.IListItemView
import info.raldevex.ko.presentation.common.setVisibility
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.views.Stories.Story
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

/**
 * The layout id is a parameter so subclasses can use another layout; the property initializers
 * below run in declaration order during construction, each calling findViewById once.
 */
open class NewsDetailView @JvmOverloads constructor(
    @LayoutRes layoutId: Int,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ABaseView<ViewBinding>(layoutId, context, attrs, defStyleAttr),
    IListItemView<News> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : this(
        R.layout.item_news_detail,
        context,
        attrs,
        defStyleAttr
    )

    private val cvContent: CardView? = findViewById(R.id.cvContent)

    private val tvCategoryType = findViewById<TextView>(R.id.tvCategoryType)
    private val ivFixingLabel = findViewById<ImageView>(R.id.ivFixingLabel)
    private val ivAlarm = findViewById<ImageView>(R.id.ivAlarm)
    private val ivCategoryImageAlarm = findViewById<ImageView>(R.id.ivCategoryImageAlarm)
    private val tvNewsTitle: TextView = findViewById(R.id.tvNewsTitle)
    protected val tvNewsBody: TextView = findViewById(R.id.tvNewsBody)
    private val ivCategoryImage: ImageView = findViewById(R.id.ivCategoryImage)
    protected val llComments = findViewById<LinearLayout>(R.id.llComments)
    private val clImageContainer: ConstraintLayout = findViewById(R.id.clImageContainer)
    /**
     * A getter rather than a stored value, so the view is searched again on every access and is
     * null whenever the layout lacks it.
     */
    protected val vpViewPager: ViewPager? get() = findViewById(R.id.vpViewPager)
    protected val spIndicator: ScrollingPagerIndicator? get() = findViewById(R.id.spIndicator)
    protected val tvNewsCommentsCount: TextView = findViewById(R.id.tvNewsCommentCount)
    protected val tvNewsCommentTitle: TextView? = findViewById(R.id.tvNewsCommentTitle)
    protected val llRoot: LinearLayout = findViewById(R.id.llRoot)
    protected val tvReleaseDate: TextView = findViewById(R.id.tvReleaseDate)
    protected val llShare: LinearLayout? = findViewById(R.id.llShare)
    protected val ivLike: ImageView = findViewById(R.id.ivLikeComment)
    protected val tvLikeCount: TextView? = findViewById(R.id.tvCountLikes)
    protected val tvViewsCount: TextView? = findViewById(R.id.tvViewsCount)
    protected val psvSources: PhotoSourcesView? = findViewById(R.id.psvSources)
    private val cvPlayVideo: MaterialCardView? = findViewById(R.id.cvPlayVideo)

    /**
     * Null until the first bind; until then the share listener returns without acting and
     * showLikeState shows a zero count with the plain icon.
     */
    protected var news: News? = null
    var onNewsLikeClicked: NewsAdapter.OnClickAction? = null

    @SuppressLint("SetTextI18n")
    override fun bind(item: News, onClickListener: OnClickListener?) {
        news = item
        // storyLink is non-null only when the context implements DeepLinking.Processor and the
        // item has a video link, and only then does the play card get a listener and become
        // visible.
        val storyLink = item.storyVideoLink.takeIf { context is DeepLinking.Processor }
        cvPlayVideo.visible(
            if (context is DeepLinking.Processor && storyLink != null) {
                cvPlayVideo?.setOnClickListener {
                    StatHelper.logStat(
                        "Открыл видеоистории из детальной карточки.",
                        StatAttr().put("Группа видео", "новости")
                    )
                    openStories(context as DeepLinking.Processor, storyLink)
                }
                true
            } else false
        )

        // On a null category the Glide request is cleared and the label emptied, so a reused view
        // does not keep the icon or name from an earlier item.
        if (item.category != null) {
            Glide.with(context).load(item.category?.icon).into(ivCategoryImage)
            tvCategoryType?.text = item.category?.name
        } else {
            Glide.with(context).clear(ivCategoryImage)
            tvCategoryType?.text = ""
        }
        ivFixingLabel?.setVisibility(item.fixed)
        if (item.isImportant) {
            ivAlarm?.visibility = View.VISIBLE
            ivCategoryImageAlarm?.visibility = View.VISIBLE
        } else {
            ivAlarm?.visibility = View.GONE
            ivCategoryImageAlarm?.visibility = View.GONE
        }

        tvNewsTitle.text = item.title
        // HTML content takes precedence; the plain content is used only when htmlContent is null.
        Tools.htmlLinks(tvNewsBody, item.htmlContent ?: item.content)
        // Hook for subclasses; URLs found in plain text are linkified on top of the HTML links,
        // through a pattern, since a Linkify mask would drop the links the HTML already has.
        if (showLinks()) {
            LinkifyCompat.addLinks(tvNewsBody, Patterns.WEB_URL, "http://",
                arrayOf("https://", "rtsp://"), Linkify.sUrlMatchFilter, null)
            tvNewsBody.setLinkTextColor(ContextCompat.getColor(context, R.color.text_blue_link))
        }
        psvSources?.setPhotoSources(item.images.toAttachments())

        setCommentCount(item.commentsCount)
        // The pager shows each image's preview, or its original when the preview is null, while a
        // tap opens the viewer with every original.
        val images = item.images
        clImageContainer.visible(images.isNotEmpty())
        // The indicator needs at least two pages; with one image the container is shown and the
        // indicator hidden.
        spIndicator.visible(images.size > 1)
        if (images.isNotEmpty()) {
            // A new adapter is built on every bind, so pages from a previous item are replaced
            // rather than appended.
            vpViewPager?.run {
                val astvpAdapter =
                    AttachmentsViewPagerAdapter(this@NewsDetailView.context, images.map { it.preview ?: it.original })
                astvpAdapter.onSelected = {
                    ShowImagesActivity.show(
                        astvpAdapter.context,
                        ShowImagesSelector(images.map { it.original })
                    )
                }
                adapter = astvpAdapter
                spIndicator?.attachToPager(this, ViewPagerAttacher())
            }
        }
        tvViewsCount?.setText("${item.viewsCount}")

        // The pattern gives a two-digit day, abbreviated month, four-digit year and 24-hour time,
        // formatted with the device locale.
        tvReleaseDate.text = DateFormat.format("dd MMM yyyy HH:mm", item.datePub)
        showLikeState()
        // The click only forwards the item to onNewsLikeClicked; the icon and count change only
        // when showLikeState runs again after news has been updated.
        ivLike.setOnClickListener {
            onNewsLikeClicked?.onAction(item)
        }
    }

    /**
     * Returning false skips the extra URL linkify pass and the blue link color, leaving only the
     * links produced from the HTML.
     */
    open fun showLinks() = true

    /**
     * With count 0 the title invites a first comment and the card's bottom margin is 8dp; any
     * other count, such as 3, gives the plain title and a bottom margin of -8dp. If the layout has
     * no cvContent card, no margins are set.
     */
    open fun setCommentCount(count: Int) {
        tvNewsCommentsCount.text = "$count"
        tvNewsCommentTitle?.text =
            if (count == 0) "Комментариев нет. Будьте первыми!" else "Комментарии"

        (cvContent?.layoutParams as ViewGroup.MarginLayoutParams?)?.setMargins(
            dpToPx(16),
            dpToPx(16),
            dpToPx(16),
            dpToPx(if (count == 0) 8 else -8)
        ) ?: return
    }

    /**
     * The listener reads news when the click happens, not when it is registered, so it always
     * reports the currently bound item; clicks before any bind are ignored.
     */
    fun setOnShareClicked(listener: NewsAdapter.OnClickAction) {
        llShare?.setThrottlingClick {
            ((news ?: return@setThrottlingClick)).also {
                listener.onAction(it)
            }
        }
    }

    /**
     * A zero count is hidden with INVISIBLE, which keeps its space in the layout, and the
     * highlighted icon is used only when the status is exactly LikeStatus.Like.
     */
    fun showLikeState() {
        val like = news?.likesStatistic?.likeStatus
        val likeCount = news?.likesStatistic?.likes ?: 0
        tvLikeCount?.let {
            it.text = "${likeCount}"
            it.visibility = if (likeCount > 0) View.VISIBLE else View.INVISIBLE
        }
        ivLike.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (like == LikeStatus.Like) R.drawable.ic_comment_like_my else R.drawable.ic_comment_like,
                null
            )
        )
    }

    /**
     * The story turns the args, which carry the processor, into a deep link; a null link means
     * nothing is opened.
     */
    private fun openStories(
        deepLinking: DeepLinking.Processor,
        stories: Story
    ) {
        val args = object : AWebViewArgs() {
            override fun getDeeplinkProcessor(): DeepLinking.Processor? = deepLinking
        }
        stories.getDeepLink(context, args)?.also {
            deepLinking.deeplinkProcessing(it)
        }
    }
}

/*
 * Base for event card views: subclasses supply the constructor layout and the title image view,
 * and callers fill the card through setters for the image, price label, online/offline type,
 * comment count, tags and attachment slider. Child views are looked up by id as properties
 * initialise after the superclass constructor. Several are nullable so layouts may leave them out,
 * and the methods using them then do nothing. On detach, if checkScrollingForStat is set, the
 * slider adapter's position is read to log how many photos were scrolled.
 * attachmentPositionChanged moves the pager to a position kept in RAMStorage.
 */
package info.raldevex.ko.presentation.main.feed.widgets.sliders.events

import soft.eac.appmvptemplate.common.visible
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.EventType
import info.raldevex.ko.presentation.common.imageSlider.AttachmentsViewPagerAdapter
import info.raldevex.ko.presentation.common.imageSlider.ViewPagerAttacher
import info.raldevex.ko.presentation.events.TagItemView
import info.raldevex.ko.presentation.main.PictureClickListener
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import soft.eac.appmvptemplate.common.RAMStorage
import soft.eac.appmvptemplate.views.ABaseView

abstract class ABaseEventView : ABaseView<ViewBinding> {

    /**
     * These non-null fields require every subclass layout to contain the id, because a missing
     * view fails when the object is constructed.
     */
    private val tvPriceText: TextView = findViewById(R.id.tvPriceText)

    private val llEventType: LinearLayout = findViewById(R.id.llEventType)
    /**
     * These are nullable because not every layout has the online/offline blocks, and setEventType
     * returns early without them.
     */
    private val llOnlineEvent: LinearLayout? = findViewById(R.id.llEventTypeOnline)
    private val llOfflineEvent: LinearLayout? = findViewById(R.id.llEventTypeOffline)
    private val tvEventTypeOnline: TextView? = findViewById(R.id.tvEventTypeOnline)
    private val tvEventTypeOffline: TextView? = findViewById(R.id.tvEventTypeOffline)

    private val tvCommentsCount: TextView = findViewById(R.id.tvCommentsCount)
    private val llComments: LinearLayout = findViewById(R.id.llComments)

    private val flbxTagsContainer: FlexboxLayout = findViewById(R.id.flbxTagsContainer)

    /**
     * Without a pager, initAttachmentsSlider and attachmentPositionChanged do nothing.
     */
    private val vpViewPager: ViewPager? = findViewById(R.id.vpViewPager)
    private val indicator: ScrollingPagerIndicator? = findViewById(R.id.indicator)

    /**
     * Set from the adapter position on detach. It stays 0 unless checkScrollingForStat has been
     * enabled.
     */
    private var scrolledPhotos = 0
    var checkScrollingForStat: Boolean = false

    @JvmOverloads
    constructor(
        layoutId: Int, context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        layoutId,
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        viewBinding,
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : this(0, context, attrs, defStyleAttr)

    /**
     * If the subclass returns no title image view, nothing happens. A null URL clears any request
     * and image on the view, so a reused card does not keep an old picture. RESOURCE caching
     * stores the decoded, transformed result on disk.
     */
    fun setImage(imageUrl: String?) {
        provideTitleImage()?.let { view ->
            imageUrl?.let {
                Glide.with(context)
                    .load(it)
                    .apply(RequestOptions().centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.drawable.bg_image_placeholder)
                    .into(view)
            } ?: Glide.with(context).clear(view)
        }
    }

    abstract fun provideTitleImage(): ImageView?

    fun setPriceLabel(shortName: String?, title: String?) {
        // The title is set whatever the shortName is.
        tvPriceText.text = title

        val flPriceBg = findViewById<FrameLayout>(R.id.flPriceBg)
        // Only "ticketed" and "free" show the price background. Any other value, including null,
        // hides it.
        when (shortName) {
            "ticketed" -> flPriceBg.visibility = View.VISIBLE
            "free" -> flPriceBg.visibility = View.VISIBLE
            else -> flPriceBg.visibility = View.GONE
        }
    }

    // Shows the offline label, the online label, or both, depending on the given types
    fun setEventType(eventTypes: List<EventType>) {
        // The container is made visible even when the per-type views are missing and the method
        // returns next.
        llEventType.visibility = View.VISIBLE
        if (llOfflineEvent == null || llOnlineEvent == null || tvEventTypeOffline == null || tvEventTypeOnline == null) {
            return
        }
        // all() is true for an empty list, so an empty list shows the offline label with no title.
        if (eventTypes.all { it.shortName == "offline" }) {
            llOfflineEvent.visibility = View.VISIBLE
            llOnlineEvent.visibility = View.GONE
            tvEventTypeOffline.text = eventTypes.firstOrNull()?.title
        } else if (eventTypes.all { it.shortName == "online" }) {
            llOfflineEvent.visibility = View.GONE
            llOnlineEvent.visibility = View.VISIBLE
            tvEventTypeOnline.text = eventTypes[0].title
        } else {
            llOfflineEvent.visibility = View.VISIBLE
            llOnlineEvent.visibility = View.VISIBLE
            // For a mix such as one online and one offline type, both labels show, each taking the
            // title of its first matching type. A null title falls back to a fixed default word.
            tvEventTypeOnline.text = eventTypes.filter { it.shortName == "online" }[0].title ?: "онлайн"
            tvEventTypeOffline.text = eventTypes.filter { it.shortName == "offline" }[0].title ?: "офлайн"
        }
    }

    /**
     * Open so subclasses can change it. The comments row is always shown, so a count of 0 displays
     * "0".
     */
    open fun setCommentCount(count: Int) {
        llComments.visibility = View.VISIBLE
        tvCommentsCount.text = count.toString()
    }

    fun setTags(tags: List<EventTag>, itemCheckAction: (EventTag) -> Unit) {
        // Old tags are removed first so that rebinding does not duplicate them. An empty list
        // leaves the container empty.
        flbxTagsContainer.removeAllViews()
        val currentContext = context ?: return
        tags.forEach {
            val item = TagItemView(currentContext)
            item.bind(it, itemCheckAction)

            flbxTagsContainer.addView(item)
        }
    }

    fun initAttachmentsSlider(
        event: Event,
        pictureClickListener: PictureClickListener?,
        isDetail: Boolean = false
    ) {
        // Pager and indicator are shown only when the event has images.
        vpViewPager?.let { vp ->
            vp.visible(event.getImages().isNotEmpty())
            indicator.visible(event.getImages().isNotEmpty())

            // Detail cards use originals and others use previews. A null preview becomes "" and
            // blanks are dropped, so the page count can be lower than event.getImages().
            val readyItems = event.getImages()
                .map { if (isDetail) it.original else it.preview ?: "" }
                .filter { it.isNotBlank() }
            // A new adapter is built on each call and then receives the event and click listener
            // before it is installed on the pager.
            val adapter = AttachmentsViewPagerAdapter(context, readyItems)
            adapter.item = event
            adapter.pictureClickListener = pictureClickListener
            vp.adapter = adapter

            // The indicator is attached after the adapter is set, so it sees the current page
            // count.
            indicator?.attachToPager(vp, ViewPagerAttacher())
        }
    }

    /**
     * Reads a position that other code stored under this key. A missing or non-Int value leaves
     * the pager where it is.
     */
    fun attachmentPositionChanged() {
        (RAMStorage.get("CURRENT_ATTACHMENT_POS") as? Int)?.let { pos ->
            vpViewPager?.currentItem = pos
        }
    }

    override fun onDetachedFromWindow() {
        if (checkScrollingForStat) {
            // If the pager has no adapter, or one of another type, the value falls back to 0.
            scrolledPhotos = (vpViewPager?.adapter as? AttachmentsViewPagerAdapter)?.position ?: 0
        }
        // Logs the stored value minus one. For example, a position of 3 logs 2, and 0 logs
        // nothing.
        if (scrolledPhotos > 0) {
            StatHelper.logStat(
                "Скролл изображений в закрытой карточке события (М)",
                StatAttr().put("к-во проскроллиных изображений", scrolledPhotos - 1)
            )
        }
        super.onDetachedFromWindow()
    }
}

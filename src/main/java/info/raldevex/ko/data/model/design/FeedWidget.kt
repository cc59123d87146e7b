/*
 * Models one feed widget that Gson parses from a raw type string, an optional endpoint URL and
 * optional per-kind controller blocks. The type string decides which controller is live. Each
 * typed accessor returns null for any other kind; otherwise it returns the parsed controller, or
 * builds one bound to the endpoint URL and keeps it. inject, onStart, setWidgetHolder,
 * checkController and hasPayload all go through these accessors, plus some ungated fields such as
 * header. As a result, they reach only the controller that matches the type. Container widgets
 * hold further FeedWidget instances, so calls can recurse through a tree.
 */
package info.raldevex.ko.data.model.design

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.ErrorReport
import info.raldevex.ko.data.model.design.base.ABaseWidgetController
import info.raldevex.ko.domain.injections.IDependencyProvider
import info.raldevex.ko.presentation.design.feed.IWidgetHolder

/**
 * Фид виджеты
 */
class FeedWidget(val type: String? = null,
                 @SerializedName("endpoint_url") val endpointUrl: String? = null,
                 private var bubbles: FeedBubblesController? = null,
                 val container: FeedWidgetContainerController? = null,
                 private var stories: FeedStoriesController? = null,
                 private var pager: FeedPagerController? = null,
                 private var stack: FeedStackController? = null,
                 val activeCitizens: FeedCitizensController? = null,
                 private var videos: FeedVideosController? = null,
                 private var button: FeedButtonController? = null,
                 private var proposals: FeedProposalsController? = null,
                 private var grid: FeedGridController? = null,
                 val header: FeedHeaderController? = null,
                 private var news: FeedNewsController? = null,
                 private var polls: FeedPollsController? = null,
                 private var events: FeedEventsController? = null,
                 val divider: FeedDividerController? = null,
                 private var calendar: FeedCalendarController? = null,
                 @SerializedName("my_village") private var myVillage: FeedMyVillageController? = null,
                 @SerializedName("work_maps") private var workMaps: FeedWorkMapsController? = null,
                 private var settings: FeedSettingController? = null) {

    /**
     * Zero means not yet assigned; id() fills it on first call.
     */
    private var id: Long = 0
    /**
     * Parsed form of type, kept so the enum lookup, and any error report, runs once per instance
     * rather than on every accessor call.
     */
    private var typeCache: Type? = null
    /**
     * Written only through setWidgetHolder, which also passes the same holder on to the live
     * controller.
     */
    var widgetHolder: IWidgetHolder? = null
        private set

    /**
     * Type.valueOf needs an exact, case-sensitive constant name. "news" gives Type.news, but
     * "News", an unknown kind or a null type (looked up as "") throws, is logged and yields
     * Type.undefined. In that case every typed accessor below returns null.
     */
    fun type(): Type {
        if (typeCache == null) {
            typeCache = try {
                Type.valueOf(type ?: "")
            } catch (t: Throwable) {
                ErrorReport.log(t)
                Type.undefined
            }
        }
        return typeCache!!
    }

    /**
     * Built from this object's hashCode, which the class does not override, so the id is per
     * instance: two widgets parsed from identical JSON get different ids. A hash of 0 makes the
     * check repeat on each call, but the result is still 0.
     */
    fun id(): Long {
        // внутреннее ID виджета
        if (id == 0L) {
            id = hashCode().toLong()
        }
        return id
    }

    /**
     * Each accessor call can create its controller on first use, so after this runs the matching
     * controller exists even if the JSON carried no block for it. container, activeCitizens and
     * header are read straight from fields and are injected whenever present, whatever the type.
     */
    fun inject(provider: IDependencyProvider) {
        bubbles()?.inject(provider)
        container?.inject(provider)
        stories()?.inject(provider)
        pager()?.inject(provider)
        grid()?.inject(provider)
        activeCitizens?.inject(provider)
        videos()?.inject(provider)
        button()?.inject(provider)
        header?.inject(provider)
        news()?.inject(provider)
        events()?.inject(provider)
        polls()?.inject(provider)
        calendar()?.inject(provider)
        proposals()?.inject(provider)
        stack()?.inject(provider)
        myVillage()?.inject(provider)
        workMaps()?.inject(provider)
    }

    /**
     * Reaches the same controllers as inject. For a container widget this recurses into every
     * child widget's onStart.
     */
    fun onStart() {
        bubbles()?.onStart()
        container?.onStart()
        stories()?.onStart()
        pager()?.onStart()
        activeCitizens?.onStart()
        grid()?.onStart()
        videos()?.onStart()
        button()?.onStart()
        header?.onStart()
        news()?.onStart()
        events()?.onStart()
        polls()?.onStart()
        calendar()?.onStart()
        proposals()?.onStart()
        stack()?.onStart()
        myVillage()?.onStart()
        workMaps()?.onStart()

    }

    /**
     * Stores the holder, then hands it to whichever typed controller matches type() and to header,
     * if present.
     */
    fun setWidgetHolder(parent: IWidgetHolder) {
        widgetHolder = parent

        bubbles()?.widgetHolder = parent
        stories()?.widgetHolder = parent
        pager()?.widgetHolder = parent
        grid()?.widgetHolder = parent
        videos()?.widgetHolder = parent
        button()?.widgetHolder = parent
        header?.widgetHolder = parent
        news()?.widgetHolder = parent
        events()?.widgetHolder = parent
        polls()?.widgetHolder = parent
        calendar()?.widgetHolder = parent
        proposals()?.widgetHolder = parent
        stack()?.widgetHolder = parent
        myVillage()?.widgetHolder = parent
        workMaps()?.widgetHolder = parent
    }

    /**
     * Returns true only when item is the instance this widget currently serves. A controller of
     * another kind never matches, because its accessor returns null. Calling this can create the
     * matching controller as a side effect, and == falls back to identity unless the controller
     * class defines equals.
     */
    fun checkController(item: ABaseWidgetController<*>): Boolean {
        return bubbles() == item || stories() == item || pager() == item || grid() == item || videos() == item
                || button() == item || header == item || news() == item || events() == item || polls() == item
                || calendar() == item || proposals() == item || stack() == item || myVillage() == item
                || workMaps() == item
    }

    private fun payload(data: ABaseWidgetController<*>?): Boolean {
        return data != null && data.hasPayload()
    }

    /**
     * Returns true when any reachable controller reports a payload. For a widget of type
     * undefined, only header can contribute.
     */
    fun hasPayload(): Boolean {
        return payload(bubbles()) || payload(stories()) || payload(pager()) || payload(grid()) || payload(videos())
                || payload(button()) || payload(header) || payload(news()) || payload(events()) || payload(polls())
                || payload(calendar()) || payload(proposals()) || payload(stack()) || payload(myVillage())
                || payload(workMaps())
    }

    /**
     * Every typed accessor follows this pattern. For type "stories" with no stories object in the
     * JSON, the first call builds a FeedStoriesController with endpointUrl and stores it, so later
     * calls return that same instance. For any other type it returns null, even if a stories
     * object was parsed.
     */
    fun stories(): FeedStoriesController? {
        if (type() != Type.stories) {
            return null
        }
        val result = stories ?: FeedStoriesController().endpointUrl(endpointUrl)
        stories = result
        return stories
    }

    fun bubbles(): FeedBubblesController? {
        if (type() != Type.bubbles) {
            return null
        }
        val result = bubbles ?: FeedBubblesController().endpointUrl(endpointUrl)
        bubbles = result
        return bubbles
    }

    fun calendar(): FeedCalendarController? {
        if (type() != Type.calendar) {
            return null
        }
        val result = calendar ?: FeedCalendarController().endpointUrl(endpointUrl)
        calendar = result
        return calendar
    }

    fun pager(): FeedPagerController? {
        if (type() != Type.pager) {
            return null
        }
        val result = pager ?: FeedPagerController().endpointUrl(endpointUrl)
        pager = result
        return pager
    }

    fun events(): FeedEventsController? {
        if (type() != Type.events) {
            return null
        }
        val result = events ?: FeedEventsController().endpointUrl(endpointUrl)
        events = result
        return events
    }

    fun news(): FeedNewsController? {
        if (type() != Type.news) {
            return null
        }
        val result = news ?: FeedNewsController().endpointUrl(endpointUrl)
        news = result
        return news
    }

    fun polls(): FeedPollsController? {
        if (type() != Type.polls) {
            return null
        }
        val result = polls ?: FeedPollsController().endpointUrl(endpointUrl)
        polls = result
        return polls
    }

    fun proposals(): FeedProposalsController? {
        if (type() != Type.proposals) {
            return null
        }
        val result = proposals ?: FeedProposalsController().endpointUrl(endpointUrl)
        proposals = result
        return proposals
    }

    fun stack(): FeedStackController? {
        if (type() != Type.stack) {
            return null
        }
        val result = stack ?: FeedStackController().endpointUrl(endpointUrl)
        stack = result
        return stack
    }

    fun videos(): FeedVideosController? {
        if (type() != Type.videos) {
            return null
        }
        val result = videos ?: FeedVideosController().endpointUrl(endpointUrl)
        videos = result
        return videos
    }

    fun grid(): FeedGridController? {
        if (type() != Type.grid) {
            return null
        }
        val result = grid ?: FeedGridController().endpointUrl(endpointUrl)
        grid = result
        return grid
    }

    fun button(): FeedButtonController? {
        if (type() != Type.button) {
            return null
        }
        val result = button ?: FeedButtonController().endpointUrl(endpointUrl)
        button = result
        return button
    }

    fun myVillage(): FeedMyVillageController? {
        if (type() != Type.my_village) {
            return null
        }
        val result = myVillage ?: FeedMyVillageController().endpointUrl(endpointUrl)
        myVillage = result
        return myVillage
    }

    fun workMaps(): FeedWorkMapsController? {
        if (type() != Type.work_maps) {
            return null
        }
        val result = workMaps ?: FeedWorkMapsController().endpointUrl(endpointUrl)
        workMaps = result
        return workMaps
    }

    /**
     * Lifecycle contract for controllers; both methods default to no-ops, so an implementer
     * overrides only what it needs.
     */
    interface IFeedController {
        fun inject(provider: IDependencyProvider) {}
        fun onStart() {}
    }

    /**
     * Constant names double as the accepted JSON type strings through valueOf, so renaming one
     * changes which input it parses. undefined is the fallback for anything unmatched.
     */
    enum class Type {
        undefined,
        bubbles,
        container,
        stories,
        pager,
        button,
        grid,
        header,
        videos,
        divider,
        activeCitizens,
        proposals,
        news,
        events,
        polls,
        calendar,
        stack,
        my_village,
        work_maps,
        settings
    }

    /**
     * Implemented by code that renders a widget; both methods default to no-ops.
     */
    interface IFeedHolder {
        fun bind(widget: FeedWidget) {}
        fun setDeeplinkProcessor(processor: DeepLinking.Processor) {}
    }
}

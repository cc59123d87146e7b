/*
 * Models one entry of the main feed. The `type` string, matched against the companion constants,
 * decides what the entry is, and the many nullable fields carry its payload. Identity comes from
 * `type` plus the poll for polls widgets and from `type` plus the news for every other type;
 * `generateItemId`, `equals`, `hashCode` and `map2Realm` all follow this rule. `getItemViewType`
 * turns `type` into an integer view type. Each method reads `type` when it is called, so setting
 * the mutable `type` changes later results.
 */
package info.raldevex.ko.presentation.main.feed.models

import com.google.gson.annotations.SerializedName
import info.raldevex.ko.data.model.database.Address
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.SlidersFirstCard
import info.raldevex.ko.data.model.rest.MyVillageProblem
import info.raldevex.ko.data.model.rest.UniversalWidget
import info.raldevex.ko.data.model.rest.WebWidget
import info.raldevex.ko.data.model.rest.WebWidgetCarousel
import info.raldevex.ko.data.model.rest.contest.Contest
import info.raldevex.ko.data.model.rest.contest.ReferralContest
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.data.model.rest.guber.Mayor
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhMerge
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.vote.VoteMKD
import info.raldevex.ko.data.model.rest.work.Work
import info.raldevex.ko.data.toRealm
import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteModel
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetModel
import info.raldevex.ko.presentation.views.Stories.Story
import java.util.Date

/**
 * Gson fills `type` from the JSON key "feedType"; an item built without one gets "ended". Of the
 * payload fields, only `poll` and `news` take part in identity or persistence here.
 */
class FeedItem(
    @SerializedName("feedType")
    var type: String = FEED_ITEM_TYPE_ENDED,
    var poll: Poll? = null,
    val news: News? = null,
    val proposals: List<Proposal>? = null,
    val directLine: DirectLine? = null,
    val works: List<Work>? = null,
    val organizations: List<Organization>? = null,
    val myVillageProblems: List<MyVillageProblem>? = null,
    val urbanObjects: List<UrbanObject>? = null,
    val jkhAddress: JkhAddress? = null,
    val userAddress: Address? = null,
    var isLast: Boolean = false,
    val pulseModel: PulseWidgetModel? = null,
    val petitionsWidgetModel: PetitionsWidgetModel? = null,
    val directRouteModel: DirectRouteModel? = null,
    val slidersFirstCard: SlidersFirstCard? = null,
    var newsList: List<News>? = null,
    var pollList: List<Poll>? = null,
    var events: List<Event>? = null,
    var guber: Guber? = null,
    var mayor: Mayor? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var contest: Contest? = null,
    var referralContest: ReferralContest? = null,
    val jkhCounter: JkhWidgetCounter? = null,
    val voteMkd: VoteMKD? = null,
    val webWidget: WebWidget? = null,
    var stories: List<Story>? = null,
    var jkhMerge: JkhMerge? = null,
    val webWidgetCarousel: WebWidgetCarousel? = null,
    val universalWidget: UniversalWidget? = null,
    var priority: Int = 0
) {

    /**
     * Builds a numeric id by adding the payload id to its date in epoch milliseconds. For example,
     * poll id 5 with a start date of 1000 ms gives 1005. The result stays 0 when the needed
     * payload is null.
     */
    fun generateItemId(): Long {
        var itemId = 0L
        if (type == FEED_ITEM_POLLS_WIDGET) {
            val poll = this.poll
            if (poll != null) {
                // A poll without a start date falls back to the current time, so two calls on the
                // same item can return different ids.
                itemId = poll.id + (poll.startDate ?: Date()).time
            }
        } else {
            if (news != null) {
                // Non-poll types always use `news`, whatever the type is, so an item carrying only
                // another payload gets 0.
                itemId = news.id + news.datePub.time
            }
        }
        return itemId
    }

    /**
     * Items are equal when their types match and the id of the type-relevant payload matches. All
     * other fields are ignored, and two items of one type whose relevant payload is null compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is FeedItem) return false
        if (type != other.type) return false
        // After the check above, `other.type` equals `type`, so branching on either gives the same
        // result.
        return when (other.type) {
            FEED_ITEM_POLLS_WIDGET -> poll?.id == other.poll?.id
            else -> news?.id == other.news?.id
        }
    }

    /**
     * Mixes the same two components that `equals` compares, so equal items always get equal
     * hashes. Objects that differ only in untouched fields share a hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + when (type) {
            FEED_ITEM_POLLS_WIDGET -> poll?.id?.hashCode() ?: 0
            else -> news?.id?.hashCode() ?: 0
        }
        return result
    }

    /**
     * Sets only the generated index, the type, and the poll and news converted via `toRealm`.
     * Lists, widgets and other payloads are not written, and `index` follows `generateItemId`,
     * including its time-based fallback.
     */
    fun map2Realm() = FeedItemRealm().apply {
        index = generateItemId()
        type = this@FeedItem.type
        poll = this@FeedItem.poll?.toRealm()
        news = this@FeedItem.news?.toRealm()
    }

    /**
     * Maps each known type to a view type number. "deep_link_image", "web_view" and "vmkd_chat"
     * all give 25, and any unlisted type string gives 0.
     */
    fun getItemViewType(): Int {
        return when (this.type) {
            FEED_ITEM_WIDGET_KUZBASS_300 -> 1
            FEED_ITEM_DIRECT_LINE -> 2
            FEED_ITEM_WIDGET_PETITIONS -> 3
            FEED_ITEM_WIDGET_PULSE -> 4
            FEED_ITEM_WORK_MAPS -> 5
            FEED_ITEM_MY_VILLAGE -> 6
            FEED_ITEM_ORGANIZATIONS_WIDGET -> 7
            FEED_ITEM_URBAN_OBJECT_WIDGET -> 14
            FEED_ITEM_JLH_WIDGET -> 16
            FEED_ITEM_JLH_COUNTER -> 17
            FEED_ITEM_NEWS_WIDGET -> 9
            FEED_ITEM_POLLS_WIDGET -> 11
            FEED_ITEM_MESSAGES_WIDGET -> 13
            FEED_ITEM_JLH_WIDGET_HEADER -> 15
            FEED_ITEM_TYPE_ENDED -> 18
            FEED_ITEM_GUBER_WIDGET -> 19
            FEED_ITEM_EVENTS_WIDGET -> 20
            FEED_ITEM_MAYOR_WIDGET -> 21
            FEED_ITEM_CONTEST_WIDGET -> 22
            FEED_ITEM_CONTEST_PROGRESS_WIDGET -> 23
            FEED_ITEM_VOTE_MKD_WIDGET -> 24
            FEED_ITEM_DEEPLINK -> 25
            FEED_ITEM_STORIES -> 26
            FEED_ITEM_JKH_MERGE -> 27
            FEED_ITEM_WEB_VIEW_CAROUSEL -> 28
            FEED_ITEM_UNIVERSAL_WIDGET -> 29
            FEED_ITEM_WEB_VIEW -> 25
            FEED_ITEM_MKD_CHAT -> 25
            else -> 0
        }
    }

    /**
     * These strings are the values compared against `type`, so changing one breaks matching of
     * data that uses the old value. Most are lowercase keys, while the housing widget ones repeat
     * their constant names.
     */
    companion object {
        const val FEED_ITEM_WIDGET_KUZBASS_300 = "widget_kubass_300"
        const val FEED_ITEM_DIRECT_LINE = "directLine"
        const val FEED_ITEM_WIDGET_PETITIONS = "widget_petitions"
        const val FEED_ITEM_WIDGET_PULSE = "widget_pulse"
        const val FEED_ITEM_WORK_MAPS = "works"
        const val FEED_ITEM_MY_VILLAGE = "my_village"
        const val FEED_ITEM_ORGANIZATIONS_WIDGET = "organizations_widget_header"
        const val FEED_ITEM_URBAN_OBJECT_WIDGET = "urban_planning_widget_header"
        const val FEED_ITEM_JLH_WIDGET = "FEED_ITEM_JLH_WIDGET"
        const val FEED_ITEM_JLH_COUNTER = "FEED_ITEM_JLH_COUNTER"
        const val FEED_ITEM_NEWS_WIDGET = "news_widget"
        const val FEED_ITEM_POLLS_WIDGET = "polls_widget"
        const val FEED_ITEM_GUBER_WIDGET = "guber"
        const val FEED_ITEM_EVENTS_WIDGET = "events"
        const val FEED_ITEM_MAYOR_WIDGET = "mayor"
        const val FEED_ITEM_CONTEST_WIDGET = "contest"
        const val FEED_ITEM_JLH_WIDGET_HEADER = "FEED_ITEM_JLH_WIDGET_HEADER"
        const val FEED_ITEM_MESSAGES_WIDGET = "messages_widget"
        /**
         * Also the default for `type`, which maps to view type 18.
         */
        const val FEED_ITEM_TYPE_ENDED = "ended"
        const val FEED_ITEM_CONTEST_PROGRESS_WIDGET = "contest_progress"
        const val FEED_ITEM_VOTE_MKD_WIDGET = "vmkd"
        const val FEED_ITEM_WEB_VIEW = "web_view"
        const val FEED_ITEM_DEEPLINK = "deep_link_image"
        const val FEED_ITEM_STORIES = "stories"
        const val FEED_ITEM_JKH_MERGE = "jkh_merge"
        const val FEED_ITEM_WEB_VIEW_CAROUSEL = "web_view_carousel"
        const val FEED_ITEM_MKD_CHAT = "vmkd_chat"
        const val FEED_ITEM_UNIVERSAL_WIDGET = "universal_widget"
    }
}

/*
 * Hosts every events screen in one activity: the companion builders pack intent extras that pick
 * the screen, and onCreate reads those extras back to decide which fragment goes into the
 * container. Each show method swaps a fragment in through replace, tagging most of them so they
 * can be found by name. Only showEventDetail records the detail fragment, and showImages and
 * deleteImage reach it through that field. Deep links arrive through deeplinkProcessing, which
 * either starts the given intent or relaunches this activity on an event.
 */
package info.raldevex.ko.presentation.events

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import info.raldevex.ko.R
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.databinding.ActivityEventsBinding
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.events.detail.EventDetailFragment
import info.raldevex.ko.presentation.events.liked_events.LikedEventsFragment
import info.raldevex.ko.presentation.events.list.events_with_params.EventsWithParamsFragment
import info.raldevex.ko.presentation.events.list.favorite_tag.FavoriteEventsFragment
import info.raldevex.ko.presentation.events.list.main.EventsFragment
import info.raldevex.ko.presentation.events.list.tags.TagEventsFragment
import info.raldevex.ko.presentation.events.list.viewed.ViewedEventsFragment
import info.raldevex.ko.presentation.events.word_search.EventsSearchFragment
import info.raldevex.ko.presentation.images.IImageRouter
import info.raldevex.ko.presentation.images.ShowImagesActivity
import info.raldevex.ko.presentation.images.ShowImagesSelector
import info.raldevex.ko.presentation.screenshotDetector.ITakenPictureFromView
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper

class EventsActivity :
    ABaseActivity<ActivityEventsBinding>(ActivityEventsBinding::class.java, R.id.container),
    IEventsView,
    IImageRouter,
    ITakenPictureFromView,
    DeepLinking.Processor {

    companion object {
        private const val ARG_EVENTS_HAS_EXTRA_TAB = "ARG_EVENTS_HAS_EXTRA_TAB"
        private const val ARG_EVENT_TAG = "ARG_EVENT_TAG"
        private const val ARG_ADD_LIST_TO_BACK_STACK = "ARG_ADD_LIST_TO_BACK_STACK"
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        private const val ARG_IS_FAVOURITES_EVENTS = "ARG_IS_FAVOURITES_EVENTS"
        private const val ARG_IS_VIEWED_EVENTS = "ARG_IS_VIEWED_EVENTS"
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        private const val ARG_IS_EVENTS_WITH_PARAMS = "ARG_IS_EVENTS_WITH_PARAMS"
        private const val ARG_IS_SHOW_SEARCH = "ARG_IS_SHOW_SEARCH"
        private const val ARG_SHOW_LIKED_EVENT = "ARG_SHOW_LIKED_EVENT"

        private fun intent(context: Context) =
            Intent(context, EventsActivity::class.java)

        /**
         * Opens the list with the viewed-events screen placed over it, because onCreate's fallback
         * branch runs both showEvents and showViewedEvents.
         */
        @JvmStatic
        fun showViewed(context: Context) {
            val intent = intent(context).apply {
                putExtra(ARG_IS_VIEWED_EVENTS, true)
            }
            context.startActivity(intent)
        }


        @JvmStatic
        fun showFavourites(context: Context) {
            val intent = intent(context).apply {
                putExtra(ARG_IS_FAVOURITES_EVENTS, true)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(
            context: Context,
            hasExtraTab: Boolean? = false
        ) {
            val intent = intent(context).apply {
                putExtra(ARG_EVENTS_HAS_EXTRA_TAB, hasExtraTab)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openTab(context: Context, tabId: Int = -1) {
            val intent = intent(context).apply {
                putExtra(ARG_TAB_ID, tabId)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun show(context: Context, eventTag: EventTag) {
            val intent = intent(context).apply {
                putExtra(ARG_EVENT_TAG, eventTag)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun showWithParams(context: Context, eventId: Int? = null, params: Map<String, String>) {
            val intent = intent(context).apply {
                putExtra(ARG_IS_EVENTS_WITH_PARAMS, true)
                putExtra(ARG_EVENT_ID, eventId)
                params.keys.forEach { key ->
                    putExtra(key, params[key])
                }
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun showWithListFragmentToBackStack(
            context: Context,
            eventId: Int,
            hasExtraTab: Boolean? = false
        ) {
            val intent = intent(context).apply {
                putExtra(ARG_EVENT_ID, eventId)
                putExtra(ARG_EVENTS_HAS_EXTRA_TAB, hasExtraTab)
                putExtra(ARG_ADD_LIST_TO_BACK_STACK, true)
            }
            context.startActivity(intent)
        }

        @JvmOverloads
        @JvmStatic
        fun show(context: Context, eventId: Int, commentId: Long = 0L) {
            val intent = intent(context).apply {
                putExtra(ARG_EVENT_ID, eventId)
                if (commentId != 0L) {
                    putExtra("COMMENT_ID", commentId)
                    putExtra("SHOW_ANSWERS", true)
                }
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun showEventsSearch(context: Context) {
            val intent = intent(context).apply {
                putExtra(ARG_IS_SHOW_SEARCH, true)
            }
            context.startActivity(intent)
        }

        fun showLikedEventsFragment(context: Context) {
            val intent = intent(context).apply {
                putExtra(ARG_SHOW_LIKED_EVENT, true)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set only in showEventDetail; the openToComment path leaves it null, so then showImages logs
     * nothing and deleteImage does nothing.
     */
    private var eventDetailFragment: EventDetailFragment? = null
    /**
     * Lazy, so each call to showViewedEvents or showFavoriteEvents in this activity reuses the
     * same fragment instance.
     */
    private val viewedEventsFragment by lazy { ViewedEventsFragment() }
    private val favoriteEventsFragment by lazy { FavoriteEventsFragment() }

    /**
     * Missing extra gives 0, which onCreate treats as no event because it needs an id above 0.
     */
    private fun getEventID() = intent.getIntExtra(ARG_EVENT_ID, 0)
    private fun getEventTag(): EventTag? = intent.getParcelableExtra(ARG_EVENT_TAG)
    private fun isNeedToAddListToBackStack() = intent.getBooleanExtra(ARG_ADD_LIST_TO_BACK_STACK, false)
    private fun getIsForYouEvents() = intent.getBooleanExtra(ARG_EVENTS_HAS_EXTRA_TAB, false)
    private fun isViewedEvents() = intent.getBooleanExtra(ARG_IS_VIEWED_EVENTS, false)
    /**
     * A numeric string under "comment_id" wins: "42" yields 42, while "abc" or a missing value
     * falls back to the long COMMENT_ID extra, then to 0.
     */
    private fun getCommentId(): Long {
        intent.getStringExtra("comment_id")?.toLongOrNull()?.let {
            return it
        }
        return intent.getLongExtra("COMMENT_ID", 0)
    }

    private fun getIsShowAnswers() = intent.getBooleanExtra("SHOW_ANSWERS", false)
    private fun getIsFavouritesEvents() = intent.getBooleanExtra(ARG_IS_FAVOURITES_EVENTS, false)
    private fun getTabId() = intent.getIntExtra(ARG_TAB_ID, -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventID = getEventID()
        // Branch order is the priority: an event id beats a tag, which beats favourites,
        // parameters, search and liked events; only when none match does the list open.
        when {
            eventID > 0 -> {
                // The list goes into the container before the detail, so leaving the detail can
                // return to the list.
                if (isNeedToAddListToBackStack()) {
                    showEvents(getIsForYouEvents())
                }
                val commentId = getCommentId()
                // Either a comment id or the answers flag is enough to open the detail scrolled to
                // comments instead of the plain detail.
                if (!getIsShowAnswers() && commentId == 0L) {
                    showEventDetail(eventID)
                } else {
                    replace(EventDetailFragment.openToComment(eventID, commentId))
                }
            }
            getEventTag() != null -> {
                showTagedEvents(getEventTag()!!)
            }
            getIsFavouritesEvents() -> {
                showFavoriteEvents()
            }
            isParameterized() -> {
                showEventsWithParams(params = intent.extras)
            }
            isEventsSearch() -> {
                showEventsSearch()
            }
            isLikedEvents() -> {
                showLikedEvents()
            }
            else -> {
                showEvents(getIsForYouEvents())
                // The viewed screen is put in after the list, so it shows on top of it.
                if (isViewedEvents()) {
                    showViewedEvents()
                }
            }
        }
    }

    /**
     * Root of the container's view hierarchy, used as the whole visible screen.
     */
    override val viewFromActivity: View get() = findViewById<View>(R.id.container).rootView

    fun hideToolbar() {
        // Safe call: layouts without a toolbar view are left unchanged.
        findViewById<View?>(R.id.toolbar)?.run { visibility = View.GONE }
    }

    override fun showEvents(isForYouEvents: Boolean) {
        // The isForYouEvents argument is not read; the tab comes only from ARG_TAB_ID.
        replace(EventsFragment.create(getTabId()), getCountReplaces() > 0, "LIST")
    }

    override fun showEventDetail(eventId: Int) {
        val fragment = EventDetailFragment.create(eventId)
        replace(fragment, getCountReplaces() > 0, "DETAIL")
        eventDetailFragment = fragment
    }

    override fun showTagedEvents(eventTag: EventTag) {
        // Unlike the other screens, no second argument or tag is passed here.
        replace(TagEventsFragment.create(eventTag))
    }

    override fun showViewedEvents() {
        replace(viewedEventsFragment, getCountReplaces() > 0, "VIEWED_EVENTS")
    }

    override fun showFavoriteEvents() {
        replace(favoriteEventsFragment, getCountReplaces() > 0, "FAVORITE_EVENTS")
    }

    override fun showEventsWithParams(title: String?, tags: List<EventTag>?, params: Bundle?) {
        replace(EventsWithParamsFragment.create(title, tags, params), getCountReplaces() > 0, "EVENTS_WITH_PARAMS")
    }

    override fun showError(errorMessage: String?) {}

    private fun isEventsSearch() = intent.getBooleanExtra(ARG_IS_SHOW_SEARCH, false)
    private fun isLikedEvents() = intent.getBooleanExtra(ARG_SHOW_LIKED_EVENT, false)
    private fun isParameterized() = intent.getBooleanExtra(ARG_IS_EVENTS_WITH_PARAMS, false)

    override fun isEnableRightMenu() = false

    override fun showEventsSearch() {
        StatHelper.logStat("Нажал поиск в разделе событий (М)")
        replace(EventsSearchFragment(), getCountReplaces() > 0, "SEARCH_EVENTS")
    }

    override fun showLikedEvents() {
        replace(LikedEventsFragment(), getCountReplaces() > 0, "LIKED_EVENTS")
    }

    override fun showImages(showImagesSelector: ShowImagesSelector?) {
        // A null selector returns before anything is shown; the callback reports how many images
        // were scrolled.
        ShowImagesActivity.show(this, showImagesSelector ?: return) { countImages ->
            eventDetailFragment?.presenter?.event?.run {
                StatHelper.logStat(
                    "Скролл галереи в событиях (М)",
                    StatAttr()
                        .put("ID события", id)
                        .put("категория события", category?.id)
                        .put("КОЛИЧЕСТВО ПРОЛИСТАННЫХ ФОТО", countImages)
                )
            }
        }
    }

    override fun deleteImage(uri: Uri) {
        eventDetailFragment?.deleteImage(uri)
    }

    /**
     * Only "ACTION_EVENT" is handled here; any other intent is launched as given.
     */
    override fun deeplinkProcessing(intent: Intent) {
        when (intent.getStringExtra("RUN_KEY_ACTION")) {
            "ACTION_EVENT" -> openEventDeeplink(intent)
            else -> try {
                startActivity(intent)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Метод открытия события по диплинку
     * */
    private fun openEventDeeplink(intent: Intent) {
        // Missing id gives 0, which makes the relaunched activity skip the detail branch.
        val eventId = intent.getIntExtra("RUN_KEY_ID", 0)
        // A non-numeric or missing answer id becomes 0, so the plain detail opens.
        val commentAnswerId = intent.getStringExtra("RUN_KEY_ANSWER_COMMENT")?.toLongOrNull() ?: 0L
        // Starts a new EventsActivity through the companion builder instead of swapping fragments
        // in this one.
        show(
            context = this,
            eventId = eventId,
            commentId = commentAnswerId
        )
    }
}

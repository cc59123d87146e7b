/*
 * Runs the events screen: a paged event list with tabs, header filters for tags and dates, stories
 * and a favourites button, with all loading and filtering delegated to EventsPresenter, which
 * answers through the IEventsView callbacks. onViewCreated sets up the toolbar, the scroll-up
 * button, the favourites click and a scroll listener that fades the tag filters as the list moves.
 * The options menu opens the filters and search screens and a date picker; each filter change is
 * stored in the presenter and then runLastRequest reloads. A favourites tutorial is shown only
 * once, after stories first arrive, and a persisted flag stops it from showing again.
 */
package info.raldevex.ko.presentation.events.list.main

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.Circle

import info.raldevex.ko.R
import info.raldevex.ko.app.App
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.app.FbRemoteCfg
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.databinding.FragmentEventsBinding
import info.raldevex.ko.presentation.common.CustomToggleButtonGroup
import info.raldevex.ko.presentation.common.EnableNotificationsDialogFragment
import info.raldevex.ko.presentation.common.LottieAnimationFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.filters.EventFiltersActivity
import info.raldevex.ko.presentation.events.filters.EventFiltersView
import info.raldevex.ko.presentation.events.liked_events.LikedEventsFragment
import info.raldevex.ko.presentation.events.list.AEventsFragment
import info.raldevex.ko.presentation.main.MainActivity
import info.raldevex.ko.presentation.main.spotlight.SpotlightHelper
import info.raldevex.ko.presentation.main.spotlight.SpotlightOverlay
import info.raldevex.ko.presentation.views.Stories.Story
import info.raldevex.ko.stats.StatAttr
import info.raldevex.ko.stats.StatHelper
import info.raldevex.ko.utils.Tools

import java.util.Date

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.customviews.TagView

class EventsFragment : AEventsFragment<FragmentEventsBinding>(
    FragmentEventsBinding::class.java
    ), IEventsView {

    /**
     * The presenter is injected and also registered with Moxy; providePresenter hands Moxy this
     * injected instance, so Moxy does not build its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: EventsPresenter

    /**
     * Holds the running tutorial overlay; finishShowTutorial sets it back to null.
     */
    private var spotlight: Spotlight? = null

    private val binding get() = viewBinding as FragmentEventsBinding

    /**
     * Lives on the fragment instance, not the view, so it stays true when the view is recreated.
     */
    private var isSecondCreate = false
    /**
     * Read from App.storage when the fragment is built; setFavoriteOverlayShowed keeps this field
     * and the stored value in step.
     */
    private var isFavoriteOverlayShowed = App.storage.getBoolean(FAVORITE_OVERLAY, false)

    private fun setFavoriteOverlayShowed(value: Boolean) {
        isFavoriteOverlayShowed = value
        App.storage.put(FAVORITE_OVERLAY, value).apply()
    }

    /**
     * Returns true only on the first call for this instance: first call prev=false gives true, and
     * every later call gives false.
     */
    private fun isFirstCreate() : Boolean {
        val prev = isSecondCreate
        isSecondCreate = true
        return !prev
    }

    override fun inject() {
        App.components.eventComponent.inject(this)
    }

    @ProvidePresenter
    fun providePresenter(): EventsPresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Applies the tab argument only on the first view creation, so a recreated view keeps the
        // tab selected since then.
        if (isFirstCreate()) {
            val tabId = getTabId()
            // TAB_ID_UNDEFINED means neither the argument nor remote config gave a usable tab, so
            // the presenter's own default stays.
            if (tabId != TAB_ID_UNDEFINED) presenter.initSelectedTabById(tabId)
        }

        (activity as? MainActivity)?.let {
            binding.toolbar.visible(true)
            it.setSupportActionBar(binding.toolbar)
            it.title = "Афиша событий"
        }

        (activity as? ABaseActivity<*>)?.let {
            setToolbarTitle("Афиша событий")
            it.showBackArrowAtToolbar(true)
        }

        binding.fbUp.apply {
            hide()
            setOnClickListener {
                scrollToPosition(0)
                sendBtnUpEvent("События")
            }
        }

        // Onboarding for notifications is requested only while the system reports them disabled.
        if (!EnableNotificationsDialogFragment.areNotificationsEnabled(view.context)) {
            presenter.loadOnboardingEnableNotifications()
        }

        binding.eventFilters.fragmentManager = childFragmentManager

        presenter.loadStories()
        presenter.setIsFavorite()

        binding.civFavoriteEvents.setOnClickListener {
            context?.let { context ->
                StatHelper.logStat("Избранное. Открыл раздел МП")
                EventsActivity.showLikedEventsFragment(context)
            }
        }

        binding.rvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the total scroll distance from the top, not the per-event dy, so
                // onPosList gets an absolute position.
                val scroll = recyclerView.computeVerticalScrollOffset()
                onPosList(scroll)
            }
        })

        binding.eventFilters.apply {
            // Date controls inside the filter view are hidden because date selection here goes
            // through the datePicker menu item.
            view.findViewById<View>(R.id.civCalendar).visible(false)
            view.findViewById<View>(R.id.ctbgTabsDate).visible(false)
        }
    }

    override fun loadStories(stories: List<Story>) {
        // With no stories the strip stays hidden and the favourites tutorial is not scheduled; the
        // lambda lets the stories view reload them.
        if (stories.isEmpty()) return

        binding.swvStories.visible(true)
        binding.swvStories.bind(stories, activity as? DeepLinking.Processor) { presenter.loadStories() }
        showFavoriteOverlay()
    }

    override fun setInfinite(state: Boolean) {
        (adapter as AEventsFragment.Adapter).apply { carousel = state; notifyDataSetChanged() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when a dislike was recorded on the liked-events screen, so the list and
        // favourites icon reflect the removal.
        if (!LikedEventsFragment.hasDislikeEvent) return

        presenter.updateEvents()
        presenter.setIsFavorite()
    }

    override fun onRefresh() {
        presenter.updateEvents()
        presenter.loadStories()
    }

    override fun onScrollDown() {
        super.onScrollDown()
        presenter.loadEvents(
            (lastEvents?.page ?: 0) + 1
        )
    }

    override fun onShowFirstIndex(index: Int) {
        // The modulo wraps indices past the data size, e.g. size 10 and index 23 give item 3;
        // selectById with false syncs the tab without firing its callback.
        val item = adapter.data()[index % adapter.data().size]
        if (item is Event && item.hasTabId()) {
            binding.ctbgTabs.selectById(item.tabId, false)
        }
    }

    override fun provideOnShare(): (Event) -> Unit = { event ->
        presenter.onShare(event) {
            // A null result from the presenter shows no chooser.
            it?.let {
                showShareAppChooser(it.uri, it.text, it.link, it.event)
            }
        }
    }

    override fun provideOnLike(): (Event, () -> Unit) -> Unit = presenter.onLikeCLick

    override fun showBtnUp(show: Boolean) {
        if (show) binding.fbUp.show() else binding.fbUp.hide()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items from being added twice when the menu is rebuilt.
        menu.clear()
        inflater.inflate(R.menu.events_menu, menu)

        /**
         * Фильтры
         */
        val view = menu.findItem(R.id.miFilters).actionView ?: return
        view.findViewById<TextView?>(R.id.tvFiltersCount)?.let {
            setFiltersCounter(
                presenter.countActiveFilters(),
                it,
                view.findViewById(R.id.flCounterContainer)
            )
        }
        view.setThrottlingClick {
            EventFiltersActivity.show(it.context)
        }

        /**
         * Search
         */
        menu.findItem(R.id.miSearch).actionView?.setThrottlingClick {
            context?.let { context ->
                EventsActivity.showEventsSearch(context)
            }
        }


        /**
         * Calendar
         */
        menu.findItem(R.id.datePicker).actionView?.setOnClickListener {
            // No fragment manager, such as when detached, means the click does nothing.
            val manager = fragmentManager ?: return@setOnClickListener

            binding.eventFilters.onDataPickerClick(manager) {
                // A non-null pair sets the interval and null clears it; runLastRequest reloads in
                // both cases.
                if (it != null) {
                    presenter.onSelectedDateInterval(it.first, it.second)
                } else {
                    presenter.resetSelectedDateInterval()
                }
                presenter.runLastRequest()
            }
        }
    }

    override fun selectTabById(value: Int, invokeCallback: Boolean) {
        binding.ctbgTabs.selectById(value, invokeCallback)
    }

    override fun setTabs(buttons: List<CustomToggleButtonGroup.Button>) {
        binding.ctbgTabs.setButtons(buttons)
    }

    override fun addTab(button: CustomToggleButtonGroup.Button, index: Int) {
        binding.ctbgTabs.addButton(button, index)
    }

    private fun requestTopPadding() {
        // Padding the list by the header height starts content below the overlaid tabs;
        // forwardView is shifted by the same amount.
        val top = binding.llTabsContainer.height
        binding.rvList.setPadding(0, top, 0, 0)
        binding.forwardView.setYFix(top)
    }

    override fun setFilterTabs(tabs: List<EventFiltersView.Tab>) {
        binding.eventFilters.setTabs(tabs)
    }

    override fun setDateRange(start: Date?, end: Date?) {
        binding.eventFilters.setDateRange(start, end)
    }

    override fun setTags(tags: List<EventTag>) {
        val listTag = tags.map {
            // Ids become strings for TagView and are turned back with toInt in the callback; a
            // null name becomes an empty title.
            TagView.Tag(it.name ?: "", it.id.toString()).apply {
                isChecked = it.selected
            }
        }

        binding.eventFilters.setTags(listTag) { tag ->
            StatHelper.logStat("События. Выбрал тег в фильтрах в шапке раздела (М)", StatAttr().put("вид тега", tag.title))

            // Rebuilds the whole selection from the checked flags of the same Tag objects given to
            // setTags, not just the tapped tag.
            val tagList = listTag
                .filter { it.isChecked }
                .map { tag -> EventTag(tag.id.toInt(), tag.title) }

            presenter.tags = tagList
            presenter.runLastRequest()
        }

        fixTagPadding()
    }

    private fun setFiltersCounter(countFilters: Int, tvFiltersCount: TextView, flCounterContainer: FrameLayout) {
        // Zero hides the whole badge; otherwise only the number is set.
        if (countFilters == 0) {
            flCounterContainer.visible(false)
        } else {
            tvFiltersCount.text = countFilters.toString()
        }
    }

    override fun setEvents(events: Events) {
        // A replacement list shows the not-found text when empty, jumps to the top and re-measures
        // the header.
        binding.tvEventsNotFound.visible(events.data.isEmpty())
        scrollToPosition(0)
        super.setEvents(events)
        fixTagPadding()
    }

    override fun addEvents(events: Events) {
        // lastEvents is read before super.addEvents, so the text shows only if both the earlier
        // pages and this page are empty.
        binding.tvEventsNotFound.visible(events.data.isEmpty() && (lastEvents?.data?.isEmpty() == true))
        super.addEvents(events)
    }

    /**
     * Posted so the header has been laid out and its height is known before padding is applied.
     */
    private fun fixTagPadding() = App.post {
        requestTopPadding()
        binding.rvList.scrollToPosition(0)
    }

    /**
     * The argument wins; without it the remote-config default is used.
     */
    private fun getTabId(): Int = defaultEventsTab.let { def ->
        arguments?.getInt(ARG_TAB_ID, def) ?: def
    }

    private fun onPosList(pos: Int) {
        if (pos < 0) return
        // Example: tabs 100 px tall give maxHeight 150; scroll 60 gives alpha 0.6, and scroll 200
        // gives about -0.33, which hides the tags.
        val maxHeight = binding.ctbgTabs.height * 1.5f
        val alpha = (maxHeight - pos) / maxHeight

        if (alpha < 0) {
            showFilters(false)
            binding.eventFilters.tagAlpha(0f)
       } else {
            showFilters(true)
            binding.eventFilters.tagAlpha(alpha)
        }
    }

    private fun showFilters(value: Boolean) = binding.eventFilters.showTags(value)

    private fun setFavoriteOverlay() {
        val activity = (activity as? Activity) ?: return
        // The circle size is derived from the favourites button height.
        val circle = Circle(binding.civFavoriteEvents.height - 30f)
        val overlay = SpotlightOverlay(
            layoutInflater.inflate(R.layout.favorite_events_overlay, FrameLayout(activity)).apply {
                // Clickable so taps on the overlay do not reach the views underneath.
                isClickable = true
            },
            "favorite_events"
        )

        val heightScreen = Tools.getScreenAndStatusBarHeight(activity.windowManager, activity)
        val helper = SpotlightHelper(heightScreen).apply {
            addSpotCustomShapeTarget(
                binding.civFavoriteEvents,
                overlay,
                SpotlightHelper.AnchorViewGravity.TOP,
                circle
            )
        }
        val spotlight = helper.buildSpotlight(
            activity,
            ContextCompat.getColor(activity, R.color.spotlight_background)
        )

        // Tapping the background or the close text both end the tutorial.
        overlay.view.findViewById<View>(R.id.flFavoriteEventsOverlay).setOnClickListener {
            finishShowTutorial()
        }

        overlay.view.findViewById<View>(R.id.tvCloseOverlay).setOnClickListener {
            finishShowTutorial()
        }

        this.spotlight = spotlight.apply {
            start()
        }
    }

    private fun finishShowTutorial() {
        spotlight?.let { sp ->
            spotlight = null
            sp.finish()
        }
    }

    private fun showFavoriteOverlay() {
        // The early return avoids scheduling; the check is repeated inside because stories can
        // load again within the 500 ms delay.
        if (isFavoriteOverlayShowed) return
        postDelayed({
            if (!isFavoriteOverlayShowed) {
                // The flag is saved before building the overlay, so it stays set even if
                // setFavoriteOverlay returns early for lack of an activity.
                setFavoriteOverlayShowed(true)
                StatHelper.logStat("Избранное. Ознакомился с разделом МП")
                setFavoriteOverlay()
            }
        }, 500)
    }

    override fun setFavoriteIcon(isHaveFavorite: Boolean) {
        binding.ivHaveFavorites.setImageResource(
            if (isHaveFavorite) R.drawable.ic_full_favorite_events
            else R.drawable.ic_empty_favorite_events
        )
    }

    override fun showOnLike() {
        // Without a fragment manager no animation is shown.
        fragmentManager?.let {
            LottieAnimationFragment.show(it, R.raw.throw_like_lottie)
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(tabId: Int = TAB_ID_UNDEFINED): EventsFragment {
            return EventsFragment().apply {
                arguments = Bundle().apply {
                    // The tab is stored only when defined, so getTabId falls back to the
                    // remote-config default.
                    if (tabId != TAB_ID_UNDEFINED) putInt(ARG_TAB_ID, tabId)
                }
            }
        }

        private val defaultEventsTab: Int
            get() {
                // The remote value is uppercased before valueOf, so a case difference still
                // matches; an unknown name or any other error gives TAB_ID_UNDEFINED.
                return try {
                    EventsPresenter.EventsType
                        .valueOf(FbRemoteCfg.defaultEventsTab.uppercase())
                        .id
                } catch (e: Throwable) {
                    TAB_ID_UNDEFINED
                }
            }

        private const val ARG_TAB_ID = "ARG_TAB_ID"
        const val TAB_ID_UNDEFINED = -1

        const val TAB_ID_LOCAL = 2
        private const val FAVORITE_OVERLAY = "FAVORITE_OVERLAY"

    }

    fun applyDateFilters(from: Date, to: Date) {
        // The date range is applied on the next onResume; an observer added while already resumed
        // gets onResume at once, and it removes itself so it runs once.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                presenter.onSelectedDateInterval(from, to)
                onRefresh()
                lifecycle.removeObserver(this)
            }
        })
    }
}

/*
 * Provides the shared base for pull-to-refresh event list screens, with each row drawn as an
 * EventCardItemView. The presenter drives it through the view methods: setEvents replaces the
 * list, addEvents appends a page, and wait toggles the refresh indicator. The card callbacks come
 * from overridable provide/on hooks and are passed to the Adapter when it is built. showOnboarding
 * picks one of several onboarding screens from a string key.
 */
package info.raldevex.ko.presentation.events.list

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.data.model.rest.events.EventTag
import info.raldevex.ko.data.model.rest.events.Events
import info.raldevex.ko.domain.common.OnboardModel
import info.raldevex.ko.presentation.common.EnableNotificationsDialogFragment
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.common.moxymvp.fragments.ABasePullListFragmentMvp
import androidx.viewbinding.ViewBinding
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.events.EventsActivity
import info.raldevex.ko.presentation.events.OnboardingEventsListFragment
import info.raldevex.ko.presentation.events.OnboardingTagsSearchFragment
import info.raldevex.ko.presentation.events.tags_search.EventsTagsFavoriteActivity
import info.raldevex.ko.presentation.events.tags_search.EventsTagsSearchActivity
import info.raldevex.ko.stats.StatHelper

abstract class AEventsFragment<VB : ViewBinding>(viewBinding: Class<VB>) : ABasePullListFragmentMvp<Event, RecyclerView.ViewHolder>(viewBinding), IBaseEventsView {

    /**
     * Holds the latest page given to setEvents or addEvents; it is null until the first page
     * arrives.
     */
    protected var lastEvents: Events? = null

    override fun onResume() {
        // Invalidating before super.onResume makes the host activity rebuild its options menu each
        // time this fragment comes back.
        activity?.invalidateOptionsMenu()
        super.onResume()
    }

    override fun isInitToolbarDefault(): Boolean {
        return false
    }

    /**
     * The hooks are read once, when the adapter is built, so an override only affects adapters
     * created after that point.
     */
    override fun initAdapter(): AListAdapter<Event, RecyclerView.ViewHolder> {
        return Adapter(provideOnShare(), provideOnTagClicked(), onEventDetail(), provideOnLike())
    }

    override fun onRefresh() {

    }

    override fun hideKeyboard() {

    }

    override fun wait(state: Boolean) {
        // Maps the presenter's busy state onto the pull-to-refresh spinner.
        setRefreshing(state)
    }

    /**
     * Replaces the whole list; releaseScroll runs only when isLast is false, meaning more pages
     * may follow.
     */
    override fun setEvents(events: Events) {
        lastEvents = events
        adapter.data(events.data)
        if (!events.isLast) releaseScroll()
    }

    /**
     * Appends instead of replacing, and applies the same isLast rule as setEvents.
     */
    override fun addEvents(events: Events) {
        lastEvents = events
        adapter.add(events.data)
        if (!events.isLast) releaseScroll()
    }

    override fun showShareAppChooser(uri: Uri, text: String, link: String?, shareObject: Event) {
        // Returns silently when the fragment has no activity; the two constants tag the share as
        // an event shared from the list.
        showShareAppChooser(activity as ABaseActivity<*>? ?: return, uri, text, link, "SHARE_TYPE_EVENT", "SHARE_FROM_EVENT_LIST", shareObject)
    }

    /**
     * Returns without showing anything when the model has no view or share part, or when the
     * fragment is detached.
     */
    override fun showOnboarding(onboard: OnboardModel, key: String) {
        val view = onboard.view ?: return
        val share = onboard.share ?: return
        val context = context ?: return

        // Optional "close_delay" meta entry, 0 when absent
        val closeDelay = onboard.meta?.find { it.key == "close_delay" }?.value?.toInt() ?: 0
        // closeDelay is used only by the "favourite_events" branch; any unknown key falls through
        // to the tags search onboarding.
        when(key){
            "switch-pushy" -> EnableNotificationsDialogFragment.show(childFragmentManager, resources.getString(R.string.turn_on_pushes), 5000L)
            "events-first" -> OnboardingEventsListFragment.show(childFragmentManager, {onClosedEventsOnboarding()}, {onClosedEventsOnboarding()}, share.buttonTitle, view)
            "favourite_events" -> {
                EventsTagsFavoriteActivity.runActivity(context, closeDelay)
                StatHelper.logStat("События. Онбординг \"Выбери любимые теги\" отображен на экране(М)")
            }
            else -> OnboardingTagsSearchFragment.show(childFragmentManager, {EventsTagsSearchActivity.runActivity(context)}, {EventsTagsSearchActivity.runActivity(context)}, share.buttonTitle, view)
        }

    }

    /**
     * Called from both close callbacks of the "events-first" onboarding; it does nothing unless
     * overridden.
     */
    open fun onClosedEventsOnboarding(){

    }

    /**
     * Returning null leaves the cards without a detail handler.
     */
    open fun onEventDetail(): ((Event) -> Unit)? {
        return null
    }

    open fun provideOnShare(): (Event) -> Unit {
        return {

        }
    }

    open fun provideOnTagClicked(): (EventTag) -> Unit {
        // Opens EventsActivity filtered by the clicked tag, and does nothing when there is no
        // context.
        return { tag ->
            context?.let { EventsActivity.show(it, tag) }
        }
    }

    open fun provideOnLike(): (Event, () -> Unit) -> Unit {
        // The like hook receives the event plus a second callback; the default ignores both.
        return { _, _ ->

        }
    }

    override fun showLoader(enable: Boolean) {

    }

    /**
     * Works only when the host is an ABaseActivity; a null title becomes an empty string, and the
     * back arrow is always shown.
     */
    fun setToolbarTitle(title: String?) {
        activity?.also {
            if (it is ABaseActivity<*>) {
                it.setToolbarTitle(title ?: "")
                it.showBackArrowAtToolbar(true)
            }
        }
    }

    protected class Adapter(private val onShareClicked: (Event) -> Unit,
                          private val onTagClicked: (EventTag) -> Unit,
                          private val onShowEvent: ((Event) -> Unit)? = null,
                          private val onLikeClick: ((Event, () -> Unit) -> Unit)? = null) : AListAdapter<Event, RecyclerView.ViewHolder>() {


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // getItemViewType returns TYPE_EVENT for every position, so each holder built here
            // wraps a card that has the detail handler attached.
            val layout = if (viewType == TYPE_EVENT) EventCardItemView(parent.context).also { it.onShowEventDetail = onShowEvent } else FrameLayout(parent.context)
            layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(layout) {

            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The position is reduced modulo dataSet.size: with 3 events, position 4 binds item 1.
            val item = getItem(position % dataSet.size)
            (holder.itemView as EventCardItemView).bind(item, onShareClicked, onTagClicked, onLikeClick)
        }

        override fun getItemId(position: Int): Long {
            // Uses the same modulo mapping, so positions that wrap onto the same event report the
            // same id.
            return getItem(position % dataSet.size).id.toLong()
        }

        override fun getItemViewType(position: Int): Int {
            return TYPE_EVENT
        }
    }

    companion object {
        private const val TYPE_EVENT = 0
    }
}

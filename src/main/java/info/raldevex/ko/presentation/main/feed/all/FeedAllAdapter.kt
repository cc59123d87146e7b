/*
 * Shows the feed as a vertical list of widget rows. Each FeedItem reports an integer view type,
 * and that type picks the widget class created in onCreateViewHolder and the item field bound to
 * it in onBindViewHolder. Click callbacks and the deeplink processor are stored in public
 * properties and copied into the views only at bind time, so they should be set before rows are
 * bound. Incoming items are merged by priority: add splits a batch into runs of equal priority and
 * inserts each run before the first existing item with a higher priority, while replace overwrites
 * items whose type is already present and sends the rest through add.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.events.Event
import info.raldevex.ko.presentation.common.moxymvp.lists.AListAdapter
import info.raldevex.ko.presentation.main.MessagesInTheEndedView
import info.raldevex.ko.presentation.main.feed.models.FeedItem
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.DirectLineView
import info.raldevex.ko.presentation.main.feed.widgets.WebWidgetCarouselView
import info.raldevex.ko.presentation.main.feed.widgets.WebWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.ContestProgressWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.guber.GuberView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.HeaderJkhWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhAddressItemView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhCounterItemView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhMergeView
import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.mayor.MayorView
import info.raldevex.ko.presentation.main.feed.widgets.my_village.MyVillageView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.events.EventsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.news.NewsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations.OrganizationsWidgetViewItemView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.polls.PollsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals.ProposalsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.urban_objects.UrbanObjectWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.universal_widget.UniversalWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.vote.VoteMKDView
import info.raldevex.ko.presentation.main.feed.widgets.works.WorksWidgetItemView
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter
import info.raldevex.ko.presentation.views.Stories.StoriesWidgetView

/**
 * Адаптер для списка ленты
 */
@Deprecated("Под рефактор. Пока не удалять, т.к. оставили старую реализацию")
class FeedAllAdapter : AListAdapter<FeedItem, RecyclerView.ViewHolder>() {

    /**
     * View type codes that FeedItem.getItemViewType returns and both when blocks match on. The
     * codes 8, 10 and 12 are not defined here. Any code not listed falls to the else branch when
     * the view is created and to no branch when it is bound.
     */
    companion object {

        /**
         * UNDEFINED has no case of its own, so a row of this type gets a PollsWidgetView from the
         * else branch and is never bound.
         */
        @JvmField
        val UNDEFINED = 0
        @JvmField
        val KUZBASS_300_WIDGET_TYPE = 1
        @JvmField
        val DIRECT_LINE_WIDGET_TYPE = 2
        @JvmField
        val PETITIONS_WIDGET_TYPE = 3
        @JvmField
        val PULSE_WIDGET_TYPE = 4
        @JvmField
        val WORKS_WIDGET_TYPE = 5
        @JvmField
        val MY_VILLAGE_TYPE = 6
        @JvmField
        val ORGANIZATIONS_WIDGET_TYPE = 7
        @JvmField
        val NEWS_TYPE = 9
        @JvmField
        val POLLS_TYPE = 11
        @JvmField
        val MESSAGES_TYPE = 13
        @JvmField
        val URBAN_OBJECT_WIDGET_TYPE = 14
        /**
         * A header row is created as HeaderJkhWidgetItemView, but onBindViewHolder has no branch
         * for it, so the view stays as it was constructed.
         */
        @JvmField
        val HEADER_JKH_WIDGET_TYPE = 15
        @JvmField
        val JKH_PAYMENT = 16
        @JvmField
        val JKH_COUNTER = 17
        /**
         * Like the JKH header, this type is created but never bound, so MessagesInTheEndedView
         * shows only its constructed state.
         */
        @JvmField
        val ENDED_TYPE = 18
        @JvmField
        val GUBER_WIDGET_TYPE = 19
        @JvmField
        val EVENTS_WIDGET_TYPE = 20
        @JvmField
        val MAYOR_WIDGET_TYPE = 21
        @JvmField
        val CONTEST_WIDGET_TYPE = 22
        @JvmField
        val CONTEST_PROGRESS_WIDGET_TYPE = 23
        @JvmField
        val TYPE_VOTE_MKD = 24
        @JvmField
        val TYPE_WEB_WIDGET = 25
        @JvmField
        val TYPE_STORIES = 26
        @JvmField
        val TYPE_JKH_MERGE = 27
        @JvmField
        val TYPE_WEB_WIDGET_CAROUSEL = 28
        @JvmField
        val TYPE_UNIVERSAL_WIDGET = 29
    }

    /**
     * Passed to the web widget, stories, carousel and universal widget views when they are bound.
     * It may be null, and that null is passed on unchanged.
     */
    var deeplinkProcessor: DeepLinking.Processor? = null

    /**
     * These listeners are only read in onBindViewHolder. Changing one after a row is bound does
     * not reach that row's view until the row is bound again.
     */
    var onNewsShareClickListener: NewsAdapter.OnClickAction? = null
    var onPollShareClickListener: PollsAdapter.OnShareClickListener? = null
    var onProposalsShareClickListener: ProposalsListAdapter.OnItemClickListener? = null
    var onContestShareClickListener: ((ShareInfo, ContestSharePlace) -> Unit)? = null
    var onContestGetPrizeClickListener: (() -> Unit)? = null
    var onUploadCall: (() -> Unit)? = null
    var onChangeFavoriteStatus: ((proposal: Proposal) -> Unit)? = null
    var onUseFullOrganizationsListClicked: (() -> Unit)? = null
    var onUrbanObjectsListClicked: (() -> Unit)? = null
    var onAllEventsClicked: (() -> Unit)? = null
    var onLikeClicked: ((entity: ActionLike) -> Unit)? = null
    var onEventLikeClick: ((event: Event, onSuccess: () -> Unit) -> Unit)? = null


    /**
     * Creates each widget directly from the parent's context. The two when blocks must map a type
     * to the same class, or the cast in onBindViewHolder throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            KUZBASS_300_WIDGET_TYPE -> DefaultViewHolder(DirectRouteWidgetItemView(parent.context))
            DIRECT_LINE_WIDGET_TYPE -> DefaultViewHolder(DirectLineView(parent.context))
            PETITIONS_WIDGET_TYPE -> DefaultViewHolder(PetitionsWidgetItemView(parent.context))
            PULSE_WIDGET_TYPE -> DefaultViewHolder(PulseWidgetItemView(parent.context))
            WORKS_WIDGET_TYPE -> DefaultViewHolder(WorksWidgetItemView(parent.context))
            MY_VILLAGE_TYPE -> DefaultViewHolder(MyVillageView(parent.context))
            ORGANIZATIONS_WIDGET_TYPE -> DefaultViewHolder(OrganizationsWidgetViewItemView(parent.context))
            NEWS_TYPE -> DefaultViewHolder(NewsWidgetView(parent.context))
            // Marking this holder non-recyclable here is repeated for every holder below, so the
            // extra call changes nothing.
            POLLS_TYPE -> DefaultViewHolder(PollsWidgetView(parent.context)).also { it.setIsRecyclable(false) }
            MESSAGES_TYPE -> DefaultViewHolder(ProposalsWidgetView(parent.context))
            URBAN_OBJECT_WIDGET_TYPE -> DefaultViewHolder(UrbanObjectWidgetItemView(parent.context))
            HEADER_JKH_WIDGET_TYPE -> DefaultViewHolder(HeaderJkhWidgetItemView(parent.context))
            JKH_PAYMENT -> DefaultViewHolder(JkhAddressItemView(parent.context))
            JKH_COUNTER -> DefaultViewHolder(JkhCounterItemView(parent.context))
            ENDED_TYPE -> DefaultViewHolder(MessagesInTheEndedView(parent.context))
            GUBER_WIDGET_TYPE -> DefaultViewHolder(GuberView(parent.context))
            EVENTS_WIDGET_TYPE -> DefaultViewHolder(EventsWidgetView(parent.context))
            MAYOR_WIDGET_TYPE -> DefaultViewHolder(MayorView(parent.context))
            CONTEST_WIDGET_TYPE -> DefaultViewHolder(ContestWidgetView(parent.context))
            CONTEST_PROGRESS_WIDGET_TYPE -> DefaultViewHolder(ContestProgressWidgetView(parent.context))
            TYPE_VOTE_MKD -> DefaultViewHolder(VoteMKDView(parent.context))
            TYPE_WEB_WIDGET -> DefaultViewHolder(WebWidgetView(parent.context))
            TYPE_STORIES -> DefaultViewHolder(StoriesWidgetView(parent.context))
            TYPE_JKH_MERGE -> DefaultViewHolder(JkhMergeView(parent.context))
            TYPE_WEB_WIDGET_CAROUSEL -> DefaultViewHolder(WebWidgetCarouselView(parent.context))
            TYPE_UNIVERSAL_WIDGET -> DefaultViewHolder(UniversalWidgetView(parent.context))
            else -> DefaultViewHolder(PollsWidgetView(parent.context)).also { it.setIsRecyclable(false) }
        }
        // Every holder of every type is non-recyclable. RecyclerView therefore does not hand a
        // detached holder to another position, and a bound widget keeps its content for the row it
        // was created for.
        holder.setIsRecyclable(false)
        // The views are built in code without layout params. Each row is given full list width and
        // a height that wraps its content.
        holder.itemView?.layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        return holder
    }

    /**
     * Looks up the item and its type, casts itemView to the class created for that type, and fills
     * it from the matching model field. When a nullable field is null the view is left as created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against a bind call while the list holds no data.
        if (isEmpty()) {
            return
        }
        val model = getItem(position)
        // The type is read again from the data rather than from the holder, so it matches what
        // onCreateViewHolder saw only if the item at this position kept its type.
        when (getItemViewType(position)) {
            KUZBASS_300_WIDGET_TYPE -> model.directRouteModel?.also { (holder.itemView as DirectRouteWidgetItemView).bind(it) }
            DIRECT_LINE_WIDGET_TYPE -> model.directLine?.also { (holder.itemView as DirectLineView).bind(it) }
            PETITIONS_WIDGET_TYPE -> model.petitionsWidgetModel?.also {
                (holder.itemView as PetitionsWidgetItemView).bind(it)
            }
            PULSE_WIDGET_TYPE -> model.pulseModel?.also { (holder.itemView as PulseWidgetItemView).bind(it) }
            // The works, village, organizations, news, proposals, urban object, JKH and events
            // branches pass fields without a null check. Each view receives the value as it is,
            // null included.
            WORKS_WIDGET_TYPE -> (holder.itemView as WorksWidgetItemView).bind(model.works, model.userAddress)
            MY_VILLAGE_TYPE -> (holder.itemView as MyVillageView).bind(model.myVillageProblems)
            ORGANIZATIONS_WIDGET_TYPE -> (holder.itemView as OrganizationsWidgetViewItemView).apply {
                bind(model.organizations)
            }
            // The news listeners are assigned to the view first, and bind is called afterwards.
            NEWS_TYPE -> (holder.itemView as NewsWidgetView)
                .apply {
                    onShareClickListener = this@FeedAllAdapter.onNewsShareClickListener
                    onLikeClicked = this@FeedAllAdapter.onLikeClicked
                }
                .bind(model.newsList, model.slidersFirstCard)
            // The poll listeners are always set, but bind is skipped when pollList is null.
            POLLS_TYPE -> (holder.itemView as PollsWidgetView)
                .apply {
                    onShareClickListener = this@FeedAllAdapter.onPollShareClickListener
                    onLikeClicked = this@FeedAllAdapter.onLikeClicked
                }
                .also { view -> model.pollList?.also { view.bind(it, model.slidersFirstCard) } }
            MESSAGES_TYPE -> (holder.itemView as ProposalsWidgetView)
                .apply {
                    onShareClickListener = this@FeedAllAdapter.onProposalsShareClickListener
                    onLikeClicked = this@FeedAllAdapter.onLikeClicked
                    onChangeFavoriteStatus = this@FeedAllAdapter.onChangeFavoriteStatus
                }
                .bind(model.proposals, model.slidersFirstCard)
            // Here bind runs before the list-click listener is assigned.
            URBAN_OBJECT_WIDGET_TYPE -> (holder.itemView as UrbanObjectWidgetItemView).apply {
                    bind(model.urbanObjects)
                    onUrbanObjectsListClicked = this@FeedAllAdapter.onUrbanObjectsListClicked
            }

            JKH_PAYMENT -> (holder.itemView as JkhAddressItemView).bind(model.jkhAddress)
            JKH_COUNTER -> (holder.itemView as JkhCounterItemView).bind(model.jkhCounter)
            GUBER_WIDGET_TYPE -> model.guber?.also { (holder.itemView as GuberView).bind(it) }
            // The like callback is set before bind, and the all-events callback after it.
            EVENTS_WIDGET_TYPE -> (holder.itemView as EventsWidgetView).apply {
                    onEventLikeClick = this@FeedAllAdapter.onEventLikeClick
                    bind(model.events, model.title, model.subTitle, model.slidersFirstCard)
                    onAllEventsClicked = this@FeedAllAdapter.onAllEventsClicked
            }
            MAYOR_WIDGET_TYPE -> model.mayor?.also { (holder.itemView as MayorView).bind(it) }
            // The current share callback is passed as a bind argument, so a later change to the
            // property does not reach an already bound contest view.
            CONTEST_WIDGET_TYPE -> model.contest?.also { (holder.itemView as ContestWidgetView).bind(it, onContestShareClickListener) }
            CONTEST_PROGRESS_WIDGET_TYPE -> model.referralContest?.also { (holder.itemView as ContestProgressWidgetView).bind(it, onContestShareClickListener, onContestGetPrizeClickListener) }
            TYPE_VOTE_MKD -> model.voteMkd?.also { (holder.itemView as VoteMKDView).bind(it, model.title) }
            // Inside this lambda, view is the model's webWidget, not a View. The same naming is
            // used in the carousel and universal branches.
            TYPE_WEB_WIDGET -> model.webWidget?.also { view -> (holder.itemView as WebWidgetView).bind(view, deeplinkProcessor) }
            TYPE_STORIES -> model.stories?.also { (holder.itemView as StoriesWidgetView).bind(it, deeplinkProcessor, onUploadCall) }
            TYPE_JKH_MERGE -> model.jkhMerge?.also { (holder.itemView as JkhMergeView).bind(it) }
            TYPE_WEB_WIDGET_CAROUSEL -> model.webWidgetCarousel?.also { view -> (holder.itemView as WebWidgetCarouselView).bind(view, deeplinkProcessor, ) }
            TYPE_UNIVERSAL_WIDGET -> model.universalWidget?.also { view -> (holder.itemView as UniversalWidgetView).bind(view, model.title, model.subTitle, deeplinkProcessor) }
        }
    }

    /**
     * Ignores any non-empty payload, so partial updates leave the row unchanged. Only an empty
     * payload falls through to super, which by RecyclerView's default calls the two-argument bind
     * above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The id comes from the item itself through generateItemId, not from its position.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).generateItemId()
    }

    /**
     * Reads data() by index directly, so a position outside the list throws.
     */
    override fun getItemViewType(position: Int): Int {
        return data()[position].getItemViewType()
    }

    /**
     * Добавляет данные группами с одинаковым приоритетом
     */
    override fun add(data: List<FeedItem>) {
        // An empty batch is ignored.
        if (data.isEmpty()) {
            return
        }
        val currentGroup = mutableListOf<FeedItem>()
        // When nothing is held yet, the batch becomes the whole list in the given order, with no
        // ordering by priority.
        if (getDataSet().isEmpty()) {
            super.data(data)
        } else {
            // Only consecutive items with equal priority form a group. For priorities [1,1,3,2]
            // the groups are [1,1], [3] and [2], each placed separately by addGroup.
            data.forEach { i ->
                if (currentGroup.isNotEmpty() && i.priority != currentGroup[0].priority) {
                    addGroup(currentGroup)
                    currentGroup.clear()
                }
                currentGroup.add(i)
            }
            // The last run is flushed after the loop. It is non-empty because data was non-empty.
            addGroup(currentGroup)
            currentGroup.clear()
        }
    }

    /**
     * Обновляет данные по типу
     */
    override fun replace(data: List<FeedItem>) {
        // An empty list changes nothing.
        if (data.isEmpty()) {
            return
        }
        // With no current data, the list is set as given, as in add.
        if (getDataSet().isEmpty()) {
            super.data(data)
            return
        }
        val insert = mutableListOf<FeedItem>()
        var have = false
        data.forEach { feed ->
            val ind = dataSet.indexOfFirst { it.type == feed.type }
            if (ind > -1) {
                // The slot is written directly, with no per-item notification at this point.
                dataSet[ind] = feed
                have = true
            } else {
                insert.add(feed)
            }
        }
        // notifyDataSetChanged is called only when every incoming item matched an existing type.
        // Otherwise the unmatched ones go through add, and no full refresh is issued here.
        if (insert.isNotEmpty()) {
            add(insert)
        } else if (have) {
            notifyDataSetChanged()
        }
    }

    /**
     * Вставляет группу в текущий список перед первым элементом с большим приоритетом
     */
    private fun addGroup(group: List<FeedItem>) {
        // Uses group[0].priority for the whole group, so the group must be non-empty. Both callers
        // ensure this. For existing priorities [1,2,2,5] and a group of priority 2, the first
        // strictly greater item is 5 at index 3. Equal priorities are therefore placed after
        // existing ones.
        val models = getDataSet()
        var item: FeedItem? = null
        for (it in models) {
            if (group[0].priority < it.priority) {
                item = it
                break
            }
        }
        // When no item has a greater priority, item stays null and indexOf returns -1. For a group
        // of priority 6 against [1,2,2,5], index becomes size 4, so the group is appended.
        var index = models.indexOf(item)
        if (index == -1) {
            index = models.size
        }
        // Calls the positional add overload inherited from AListAdapter to insert the whole group
        // at that index.
        add(group, index)
    }
}

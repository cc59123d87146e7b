/*
 * Shows a mixed feed of widgets in one RecyclerView, with one custom view class for each kind of
 * item. getItemViewType maps the runtime class of each item to an integer code. onCreateViewHolder
 * builds the matching widget view for that code, and onBindViewHolder casts the item back and
 * passes its data to the view. All three methods must agree on the same constants, so a new widget
 * kind needs a branch in each of them. Click callbacks live in nullable fields on the adapter and
 * are copied into a widget only when it is bound, so a callback changed later reaches a visible
 * row only after that row is rebound.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.raldevex.ko.data.common.ActionLike
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.contest.Contest
import info.raldevex.ko.data.model.rest.contest.ReferralContest
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.guber.Guber
import info.raldevex.ko.data.model.rest.guber.Mayor
import info.raldevex.ko.data.model.rest.jkh.JkhAddress
import info.raldevex.ko.data.model.rest.jkh.JkhAddressStub
import info.raldevex.ko.data.model.rest.jkh.JkhWidgetCounter
import info.raldevex.ko.data.model.rest.vote.VoteMKD
import info.raldevex.ko.data.model.rest.widget.EventsFeed
import info.raldevex.ko.data.model.rest.widget.GradPlansFeed
import info.raldevex.ko.data.model.rest.widget.MyVillageFeed
import info.raldevex.ko.data.model.rest.widget.NewsFeed
import info.raldevex.ko.data.model.rest.widget.OrganizationsFeed
import info.raldevex.ko.data.model.rest.widget.PollsFeed
import info.raldevex.ko.data.model.rest.widget.ProposalsFeed
import info.raldevex.ko.data.model.rest.widget.WorkMapsFeed
import info.raldevex.ko.presentation.common.APriorityAdapter
import info.raldevex.ko.presentation.main.feed.news.NewsAdapter
import info.raldevex.ko.presentation.main.feed.polls.PollsAdapter
import info.raldevex.ko.presentation.main.feed.widgets.DirectLineView
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestSharePlace
import info.raldevex.ko.presentation.main.feed.widgets.contest.ContestWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.contest.progress.ContestProgressWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.guber.GuberView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.HeaderJkhWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhAddressItemView
import info.raldevex.ko.presentation.main.feed.widgets.jkh.JkhCounterItemView
import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteModel
import info.raldevex.ko.presentation.main.feed.widgets.kuzbass_300_years.DirectRouteWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.mayor.MayorView
import info.raldevex.ko.presentation.main.feed.widgets.my_village.MyVillageView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.petitions.PetitionsWidgetModel
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.pulse.PulseWidgetModel
import info.raldevex.ko.presentation.main.feed.widgets.sliders.events.EventsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.news.NewsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.organizations.OrganizationsWidgetViewItemView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.polls.PollsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.proposals.ProposalsWidgetView
import info.raldevex.ko.presentation.main.feed.widgets.sliders.urban_objects.UrbanObjectWidgetItemView
import info.raldevex.ko.presentation.main.feed.widgets.vote.VoteMKDView
import info.raldevex.ko.presentation.main.feed.widgets.works.WorksWidgetItemView
import info.raldevex.ko.presentation.main.proposals.tablists.ProposalsListAdapter

/**
 * Items come from getItem, and the code in this class treats them as plain objects that it sorts
 * by runtime class. Strings and the feed models can therefore sit in the same list.
 */
class FeedsAdapter constructor() : APriorityAdapter<FeedsAdapter.ViewHolder, APriorityAdapter.IPriorityData<*>>() {

    /**
     * The view type codes are used only as keys shared by the three overridden methods; the only
     * requirement is that they are distinct.
     */
    companion object {

        /**
         * Plain String items use this negative code, so it cannot clash with the positive widget
         * codes.
         */
        private const val TYPE_TEXT = -1
        private const val TYPE_DIRECT_LINE = 1
        private const val TYPE_JKH_COUNTER = 2
        private const val TYPE_JKH_PAYMENT = 3
        private const val TYPE_POLLS = 4
        private const val TYPE_NEWS = 5
        private const val TYPE_URBAN_OBJECT = 6
        private const val TYPE_WORK_MAPS = 7
        private const val TYPE_MY_VILLAGE = 8
        private const val TYPE_PULSE = 9
        private const val TYPE_MESSAGES = 10
        private const val TYPE_GOVERNOR = 11
        private const val TYPE_MAYOR = 12
        private const val TYPE_KUZBASS_300 = 13
        private const val TYPE_PETITIONS = 14
        private const val TYPE_ORGANIZATIONS = 15
        private const val TYPE_EVENTS = 16
        private const val TYPE_CONTEST = 17
        private const val TYPE_REFERRAL_CONTEST = 18
        private const val TYPE_VOTE_MKD = 19
        /**
         * A stub address gets its own code although it reuses JkhAddressItemView; this lets
         * onBindViewHolder call the no-argument bind instead of casting to JkhAddress.
         */
        private const val TYPE_JKH_PAYMENT_STUB = 103
    }

    /**
     * The holder keeps the code it was created with, so onBindViewHolder switches on that code
     * rather than recomputing it from the item.
     */
    class ViewHolder(val view: View, val viewType: Int) : RecyclerView.ViewHolder(view) {

        /** Типизированный метод для получения view из холдера */
        fun <T> view(clazz: Class<T>): T = clazz.cast(view)
    }

    /** Клик на лайк */
    var onLikeClicked: ((ActionLike) -> Unit)? = null

    /** Изменение состояния избранного */
    var onChangeFavoriteStatus: ((Proposal) -> Unit)? = null

    /** Нажатие на кнопку поделиться голосованиями */
    var onPollShareClickListener: PollsAdapter.OnShareClickListener? = null

    /** Клик на поделиться новостью */
    var onNewsShareClickListener: NewsAdapter.OnClickAction? = null

    /** На клик на кнопку "Поделиться" */
    var onProposalsShareClickListener: ProposalsListAdapter.OnItemClickListener? = null

    /** Нажатие "Все городские объекты" */
    var onUrbanObjectsListClicked: (() -> Unit)? = null

    /** Нажатие "Все полезные организации" */
    var onUseFullOrganizationsListClicked: (() -> Unit)? = null

    /** Нажатие "Все события" */
    var onAllEventsClicked: (() -> Unit)? = null

    /** Событие поделиться конкурсом */
    var onContestShareClickListener: ((sharingInfo: ShareInfo, place: ContestSharePlace) -> Unit)? = null

    /** Нажатие получить приз */
    var onContestGetPrizeClickListener: (() -> Unit)? = null

    /**
     * Builds every widget in code from the parent's context, with no XML inflation; RecyclerView
     * calls this once per new holder and reuses the holder for later positions of the same code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val context = parent.context
        val view = when (viewType) {

            TYPE_TEXT -> HeaderJkhWidgetItemView(context)
            TYPE_DIRECT_LINE -> DirectLineView(context)
            TYPE_JKH_COUNTER -> JkhCounterItemView(context)
            // Both the real payment address and its stub share one view class; the difference only
            // shows up in onBindViewHolder.
            TYPE_JKH_PAYMENT, TYPE_JKH_PAYMENT_STUB -> JkhAddressItemView(context)
            TYPE_POLLS -> PollsWidgetView(context)
            TYPE_NEWS -> NewsWidgetView(context)
            TYPE_MY_VILLAGE -> MyVillageView(context)
            TYPE_MESSAGES -> ProposalsWidgetView(context)
            TYPE_URBAN_OBJECT -> UrbanObjectWidgetItemView(context)
            TYPE_WORK_MAPS -> WorksWidgetItemView(context)
            TYPE_PULSE -> PulseWidgetItemView(context)
            TYPE_GOVERNOR -> GuberView(context)
            TYPE_MAYOR -> MayorView(context)
            TYPE_KUZBASS_300 -> DirectRouteWidgetItemView(context)
            TYPE_PETITIONS -> PetitionsWidgetItemView(context)
            TYPE_ORGANIZATIONS -> OrganizationsWidgetViewItemView(context)
            TYPE_EVENTS -> EventsWidgetView(context)
            TYPE_CONTEST -> ContestWidgetView(context)
            TYPE_REFERRAL_CONTEST -> ContestProgressWidgetView(context)
            TYPE_VOTE_MKD -> VoteMKDView(context)

            else -> {

                // This is reached only if getItemViewType returns a code that has no view branch
                // here, so both switches must stay in step.
                throw IllegalArgumentException("Wrong view type: $viewType")
            }
        }

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so each widget fills the list width and takes
        // the height of its content. Views built in code have no inflated layout params, which is
        // why they are set here.
        view.layoutParams = RecyclerView.LayoutParams(-1, -2)

        return ViewHolder(view, viewType)
    }

    /**
     * Dispatches on holder.viewType, casts the view through ViewHolder.view and the item with as.
     * If the item at a position changed class without a fresh view type being computed, either
     * cast throws ClassCastException. There is no else branch, because onCreateViewHolder has
     * already rejected unknown codes.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (holder.viewType) {

            // A String item is shown as a header line of text.
            TYPE_TEXT ->
                holder.view(HeaderJkhWidgetItemView::class.java)
                    .bind(getItem(position) as String)

            TYPE_DIRECT_LINE ->
                holder.view(DirectLineView::class.java)
                    .bind(getItem(position) as DirectLine)

            TYPE_JKH_COUNTER ->
                holder.view(JkhCounterItemView::class.java)
                    .bind(getItem(position) as JkhWidgetCounter)

            TYPE_JKH_PAYMENT ->
                holder.view(JkhAddressItemView::class.java)
                    .bind(getItem(position) as JkhAddress)

            // A stub row carries no address data, so the view is bound with no arguments.
            TYPE_JKH_PAYMENT_STUB ->
                holder.view(JkhAddressItemView::class.java)
                    .bind()

            // For the slider widgets, the listeners are assigned on every bind, before bind(). A
            // recycled view therefore always gets the adapter's current callbacks, including null
            // ones.
            TYPE_POLLS -> {

                val data = getItem(position) as PollsFeed
                holder.view(PollsWidgetView::class.java).apply {

                    onShareClickListener = onPollShareClickListener
                    // The this@FeedsAdapter qualifier is needed because, inside apply, the bare
                    // name onLikeClicked refers to the view's own property, and the assignment
                    // would copy that property onto itself.
                    onLikeClicked = this@FeedsAdapter.onLikeClicked
                    bind(data.polls, data.onboard)
                }
            }

            // Example: a NewsFeed item gets code 5 from getItemViewType, onCreateViewHolder
            // creates a NewsWidgetView, and this branch binds it with data.news and data.onboard.
            TYPE_NEWS -> {

                val data = getItem(position) as NewsFeed
                holder.view(NewsWidgetView::class.java).apply {

                    onShareClickListener = onNewsShareClickListener
                    onLikeClicked = this@FeedsAdapter.onLikeClicked
                    bind(data.news, data.onboard)
                }
            }

            TYPE_URBAN_OBJECT -> {

                val data = getItem(position) as GradPlansFeed
                holder.view(UrbanObjectWidgetItemView::class.java).apply {

                    onUrbanObjectsListClicked = this@FeedsAdapter.onUrbanObjectsListClicked
                    bind(data.gradPlans)
                }
            }

            // Work maps are bound together with the feed's address and have no callbacks.
            TYPE_WORK_MAPS -> {

                val data = getItem(position) as WorkMapsFeed
                holder.view(WorksWidgetItemView::class.java)
                    .bind(data.workMaps, data.address)
            }

            TYPE_MY_VILLAGE -> {

                val data = getItem(position) as MyVillageFeed
                holder.view(MyVillageView::class.java)
                    .bind(data.problems)
            }

            TYPE_PULSE -> {

                val model = getItem(position) as PulseWidgetModel
                holder.view(PulseWidgetItemView::class.java).bind(model, null)
            }

            // The proposals widget is the only one that also receives the favourite toggle
            // callback alongside share and like.
            TYPE_MESSAGES -> {

                val data = getItem(position) as ProposalsFeed
                holder.view(ProposalsWidgetView::class.java).apply {

                    onShareClickListener = onProposalsShareClickListener
                    onLikeClicked = this@FeedsAdapter.onLikeClicked
                    onChangeFavoriteStatus = this@FeedsAdapter.onChangeFavoriteStatus
                    bind(data.proposals, data.onboard)
                }
            }

            TYPE_GOVERNOR -> holder.view(GuberView::class.java)
                .bind(getItem(position) as Guber)

            TYPE_MAYOR -> holder.view(MayorView::class.java)
                .bind(getItem(position) as Mayor)

            TYPE_KUZBASS_300 ->
                holder.view(DirectRouteWidgetItemView::class.java)
                    .bind(getItem(position) as DirectRouteModel)

            TYPE_PETITIONS ->
                holder.view(PetitionsWidgetItemView::class.java)
                    .bind(getItem(position) as PetitionsWidgetModel)

            TYPE_ORGANIZATIONS -> {

                val data = getItem(position) as OrganizationsFeed
                holder.view(OrganizationsWidgetViewItemView::class.java).apply {

                    onUseFullOrganizationsListClicked =
                            this@FeedsAdapter.onUseFullOrganizationsListClicked
                    bind(data.organizations)
                }
            }

            TYPE_EVENTS -> {

                val data = getItem(position) as EventsFeed
                holder.view(EventsWidgetView::class.java).apply {

                    onAllEventsClicked = this@FeedsAdapter.onAllEventsClicked
                    bind(data.events, data.title, data.subTitle, data.onboard)
                }
            }

            // The contest widget takes the share callback as a bind argument rather than as a
            // property, so it receives whatever value the field has at each bind.
            TYPE_CONTEST -> {

                val contest = getItem(position) as Contest
                holder.view(ContestWidgetView::class.java).bind(contest, onContestShareClickListener)
            }

            // The referral contest view receives both the share callback and the prize callback;
            // either may be null if the host never set it.
            TYPE_REFERRAL_CONTEST -> {

                val referralContest = getItem(position) as ReferralContest
                holder.view(ContestProgressWidgetView::class.java)
                    .bind(referralContest, onContestShareClickListener, onContestGetPrizeClickListener)
            }

            TYPE_VOTE_MKD -> {

                val voteMKD = getItem(position) as VoteMKD
                holder.view(VoteMKDView::class.java).bind(voteMKD)
            }
        }
    }

    /**
     * Chooses the code from the item's runtime class, testing the branches from top to bottom.
     * JkhAddressStub is tested before JkhAddress, so even if a stub also matched JkhAddress it
     * would still get the stub code. An item of any class not listed throws
     * IllegalArgumentException, and the message names that class.
     */
    override fun getItemViewType(position: Int) = getItem(position).let {

        when (it) {

            is String -> TYPE_TEXT
            is DirectLine -> TYPE_DIRECT_LINE
            is JkhWidgetCounter -> TYPE_JKH_COUNTER
            is JkhAddressStub -> TYPE_JKH_PAYMENT_STUB
            is JkhAddress -> TYPE_JKH_PAYMENT
            is PollsFeed -> TYPE_POLLS
            is NewsFeed -> TYPE_NEWS
            is GradPlansFeed -> TYPE_URBAN_OBJECT
            is WorkMapsFeed -> TYPE_WORK_MAPS
            is PulseWidgetModel -> TYPE_PULSE
            is ProposalsFeed -> TYPE_MESSAGES
            is MyVillageFeed -> TYPE_MY_VILLAGE
            is Guber -> TYPE_GOVERNOR
            is Mayor -> TYPE_MAYOR
            is DirectRouteModel -> TYPE_KUZBASS_300
            is PetitionsWidgetModel -> TYPE_PETITIONS
            is OrganizationsFeed -> TYPE_ORGANIZATIONS
            is EventsFeed -> TYPE_EVENTS
            is Contest -> TYPE_CONTEST
            is ReferralContest -> TYPE_REFERRAL_CONTEST
            is VoteMKD -> TYPE_VOTE_MKD
            else -> throw IllegalArgumentException("Wrong view type: ${it.javaClass}")
        }
    }
}

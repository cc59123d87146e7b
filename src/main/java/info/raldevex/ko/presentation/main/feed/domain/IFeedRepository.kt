/*
 * Defines the repository that feed screens call instead of the REST layer. Most widget loaders
 * take a SubRX observer and return nothing, so their results arrive through that observer rather
 * than a return value. A few calls still return Single, and the v5 feed, widget, weather and
 * bubble calls are suspend functions. Paging takes a Date here, while IFeedRestApi takes a raw
 * query map. Widget results become nullable, and bubble actions report a Boolean.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.jkh.JkhMergeFeed
import info.raldevex.ko.data.model.rest.organizations.Organization
import info.raldevex.ko.data.model.rest.urban_plans.UrbanObject
import info.raldevex.ko.data.model.rest.widget.ContestFeed
import info.raldevex.ko.data.model.rest.widget.DirectLineFeed
import info.raldevex.ko.data.model.rest.widget.EventsFeed
import info.raldevex.ko.data.model.rest.widget.GovernorFeed
import info.raldevex.ko.data.model.rest.widget.GradPlansFeed
import info.raldevex.ko.data.model.rest.widget.JkhCounterFeed
import info.raldevex.ko.data.model.rest.widget.JkhPaymentFeed
import info.raldevex.ko.data.model.rest.widget.Kuzbass300Feed
import info.raldevex.ko.data.model.rest.widget.MayorFeed
import info.raldevex.ko.data.model.rest.widget.MyVillageFeed
import info.raldevex.ko.data.model.rest.widget.NewsFeed
import info.raldevex.ko.data.model.rest.widget.OrganizationsFeed
import info.raldevex.ko.data.model.rest.widget.PetitionFeed
import info.raldevex.ko.data.model.rest.widget.PollsFeed
import info.raldevex.ko.data.model.rest.widget.ProposalsFeed
import info.raldevex.ko.data.model.rest.widget.PulseFeed
import info.raldevex.ko.data.model.rest.widget.ReferralContestFeed
import info.raldevex.ko.data.model.rest.widget.VoteMKDFeed
import info.raldevex.ko.data.model.rest.widget.WidgetFeed
import info.raldevex.ko.data.model.rest.widget.WorkMapsFeed
import info.raldevex.ko.presentation.main.feed.models.NewsList
import info.raldevex.ko.presentation.main.feed.models.PollsList
import info.raldevex.ko.presentation.views.Stories.Story

import io.reactivex.rxjava3.core.Single

import java.util.Date

import soft.eac.appmvptemplate.common.rx.SubRX

interface IFeedRepository {

    /**
     * One of the few Single-returning members; the caller subscribes and manages the subscription
     * itself.
     */
    fun loadWidgetDirectLine(id: Int): Single<DirectLine>
    /**
     * isUpdate defaults to false, so callers must pass true explicitly to request the update
     * variant of the load.
     */
    fun loadWidgetFeed(observer: SubRX<List<WidgetFeed>>, isUpdate: Boolean = false)
    fun loadWidgetOrganizations(): Single<List<Organization>>
    fun loadWidgetUrbanObjects(): Single<List<UrbanObject>>
    /**
     * This and the other observer-based loaders match IFeedRestApi methods one for one, but they
     * deliver results through SubRX instead of exposing a Single.
     */
    fun loadEvents(observer: SubRX<EventsFeed>)
    fun loadReferralContest(observer: SubRX<ReferralContestFeed>)
    fun loadKuzbass300(observer: SubRX<Kuzbass300Feed>)
    fun loadContest(observer: SubRX<ContestFeed>)
    fun loadWorkMaps(observer: SubRX<WorkMapsFeed>)
    fun loadGradPlans(observer: SubRX<GradPlansFeed>)
    fun loadDirectLines(observer: SubRX<DirectLineFeed>)
    fun loadMyVillage(observer: SubRX<MyVillageFeed>)
    fun loadPulse(observer: SubRX<PulseFeed>)
    fun loadProposals(observer: SubRX<ProposalsFeed>)
    fun loadNews(observer: SubRX<NewsFeed>)
    fun loadPolls(observer: SubRX<PollsFeed>)
    fun loadJkhPayments(observer: SubRX<JkhPaymentFeed>)
    fun loadJkhCounters(observer: SubRX<JkhCounterFeed>)
    fun loadOrganizations(observer: SubRX<OrganizationsFeed>)
    fun loadMayor(observer: SubRX<MayorFeed>)
    fun loadGovernor(observer: SubRX<GovernorFeed>)
    fun loadPetition(observer: SubRX<PetitionFeed>)
    fun loadVoteMkd(observer: SubRX<VoteMKDFeed>)
    fun loadJkhMerge(observer: SubRX<JkhMergeFeed>)
    /**
     * Returns the first page of news; loadMoreNews continues from a Date, which is the only paging
     * input the repository accepts.
     */
    fun loadLastNews(): Single<NewsList>
    /**
     * Takes a Date, while IFeedRestApi.loadNewsList takes a query map, so turning this date into
     * query parameters is left to the implementation.
     */
    fun loadMoreNews(date: Date): Single<NewsList>
    fun loadLastPolls(): Single<PollsList>
    /**
     * Pages polls with the same Date-based contract as loadMoreNews.
     */
    fun loadMorePolls(date: Date): Single<PollsList>
    /**
     * Stories go through an observer, while IFeedRestApi.loadStories returns a Single.
     */
    fun loadStories(observer: SubRX<List<Story>>)
    /**
     * needUpdate defaults to false. The result is non-null, so a failed load can only surface as a
     * thrown exception.
     */
    suspend fun loadFeedStructure(needUpdate: Boolean = false): FeedStructureController
    /**
     * The nullable result comes from IFeedRestApi.loadFeedWidget, which returns a Response that
     * may carry no body. A null here signals that no widget could be produced for that URL.
     */
    suspend fun loadFeedWidget(endpointUrl: String, needUpdate: Boolean = false): FeedWidget?
    suspend fun loadWeather(needUpdate: Boolean = false): FeedWeather
    /**
     * Takes no refresh flag, unlike the structure, widget and weather loaders.
     */
    suspend fun loadBubble(endpointUrl: String): FeedBubblesController.Item
    /**
     * Returns Boolean, matching IFeedRestApi, so callers see success or failure rather than the
     * Status object the HTTP service decodes.
     */
    suspend fun burstBubble(id: String): Boolean
    suspend fun markBubbleViewed(id: String): Boolean
}

/*
 * Defines the REST layer that sits between the repository and the Retrofit FeedRestApiService.
 * Nearly every method matches a service endpoint: older calls return RxJava Single and v5 calls
 * are suspend functions. Some names and types differ, though: loadNews(newsId) and
 * loadPoll(pollId) match the detail endpoints, and the bubble actions return Boolean instead of
 * Status. loadWidgetFeed also takes no arguments, so the service's default query values apply.
 * Repository-level paging by Date is turned into the query maps taken here.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.AppRateRequest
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
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsList
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollVote
import info.raldevex.ko.presentation.main.feed.models.PollsList
import info.raldevex.ko.presentation.views.Stories.Story

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

interface IFeedRestApi {

    fun loadWidgetDirectLine(id: Int): Single<DirectLine>

    /**
     * Takes no arguments, so no onboard or flag values can be chosen through this layer; the
     * endpoint's defaults govern the request.
     */
    fun loadWidgetFeed(): Single<List<WidgetFeed>>

    fun loadWidgetOrganizations(): Single<List<Organization>>

    fun loadWidgetUrbanObjects(): Single<List<UrbanObject>>

    fun loadEvents(): Single<EventsFeed>

    fun loadReferralContest(): Single<ReferralContestFeed>

    fun loadKuzbass300(): Single<Kuzbass300Feed>

    fun loadContest(): Single<ContestFeed>

    fun loadWorkMaps(): Single<WorkMapsFeed>

    fun loadGradPlans(): Single<GradPlansFeed>

    fun loadDirectLines(): Single<DirectLineFeed>

    fun loadMyVillage(): Single<MyVillageFeed>

    fun loadPulse(): Single<PulseFeed>

    fun loadProposals(): Single<ProposalsFeed>

    fun loadNews(): Single<NewsFeed>

    fun loadPolls(): Single<PollsFeed>

    fun loadJkhPayments(): Single<JkhPaymentFeed>

    fun loadJkhCounters(): Single<JkhCounterFeed>

    fun loadOrganizations(): Single<OrganizationsFeed>

    fun loadMayor(): Single<MayorFeed>

    fun loadGovernor(): Single<GovernorFeed>

    fun loadPetition(): Single<PetitionFeed>

    fun loadVoteMkd(): Single<VoteMKDFeed>

    fun loadJkhMerge(): Single<JkhMergeFeed>

    fun loadStories(): Single<List<Story>>

    /**
     * The map is passed to a QueryMap that is marked encoded, so the entries must already be
     * URL-encoded when they reach this method.
     */
    fun loadNewsList(queryParams: Map<String, String>): Single<NewsList>

    /**
     * Overloads the widget loadPolls above it: with a query map it returns a paged PollsList,
     * while the no-argument form returns the PollsFeed widget.
     */
    fun loadPolls(queryParams: Map<String, String>): Single<PollsList>

    /**
     * Overloads loadNews: an Int id fetches a single News detail, while the no-argument form
     * returns the NewsFeed widget.
     */
    fun loadNews(newsId: Int): Single<News>

    fun loadPoll(pollId: Int): Single<Poll>

    /**
     * Returns the Poll that the server sends back after the vote, so callers can replace their
     * copy with it instead of changing vote counts locally.
     */
    fun voteForPoll(pollId: Int, pollVote: PollVote): Single<Poll>

    /**
     * Keeps the raw Response<Void>, so the caller judges success from the HTTP status, since there
     * is no body.
     */
    fun appRate(request: AppRateRequest): Single<Response<Void>>

    suspend fun loadFeedStructure(): FeedStructureController

    /**
     * Passes the Retrofit Response through unchanged, so the repository can inspect the status and
     * handle a null body, which yields its nullable FeedWidget.
     */
    suspend fun loadFeedWidget(endpointUrl: String): Response<FeedWidget>

    suspend fun loadWeather(): FeedWeather

    suspend fun loadBubble(endpointUrl: String): FeedBubblesController.Item

    /**
     * Returns Boolean, while the service method returns Status, so the implementation reduces the
     * Status to a single success flag.
     */
    suspend fun burstBubble(id: String): Boolean

    suspend fun markBubbleViewed(id: String): Boolean

    /**
     * Takes an AddCommentRequest and yields the resulting Comment, which matches the Comment
     * argument that IFeedLocalStorage.addCommentToNews accepts.
     */
    fun postCommentToNews(newsId: Int, request: AddCommentRequest): Single<Comment>

    /**
     * Mirrors postCommentToNews for polls, and the returned Comment suits
     * IFeedLocalStorage.addCommentToPoll.
     */
    fun postCommentToPoll(pollId: Int, request: AddCommentRequest): Single<Comment>

    /**
     * Returns share data for one news item by id; getPollShareInfo does the same for polls.
     */
    fun getNewsShareInfo(newsId: Int): Single<ShareInfo>

    fun getPollShareInfo(pollId: Int): Single<ShareInfo>
}

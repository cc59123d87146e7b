/*
 * Declares the feed's HTTP endpoints for Retrofit, which generates the implementation and resolves
 * each path against the client's base URL. The older v3 and v4 widget, news, poll and story calls
 * return RxJava Single, so nothing is sent until it is subscribed. The v5 feed-structure, widget,
 * weather and bubble calls are suspend functions run from coroutines. IFeedRestApi mirrors most of
 * these methods under the same or similar names. For suspend methods that return a plain body
 * type, Retrofit throws on a non-2xx status. Methods that return Response hand the status and a
 * possibly null body back to the caller.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.design.Status
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.data.model.rest.directLine.DirectLine
import info.raldevex.ko.data.model.rest.directLine.DirectLine2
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FeedRestApiService {

    /**
     * Overloaded with the id variant below: the no-argument form hits the singular v3/directline
     * path, while the id form hits v3/directlines/{id}; both decode into the same DirectLine type.
     */
    @GET("v3/directline")
    fun loadWidgetDirectLine(): Single<DirectLine>

    @GET("v3/directlines/{id}")
    fun loadWidgetDirectLine(@Path("id") id: Int): Single<DirectLine>

    /**
     * The v4 list endpoint decodes into DirectLine2, so its payload differs from the v3 DirectLine
     * shape.
     */
    @GET("v4/directlines")
    fun loadWidgetDirectLine2(): Single<DirectLine2>

    @GET("v4/authorities/widget")
    fun loadWidgetOrganizations(): Single<List<Organization>>

    @GET("v4/gradplans/widget")
    fun loadWidgetUrbanObjects(): Single<List<UrbanObject>>

    /**
     * Every query parameter has a default, so a bare call sends proposals_onboard=proposal-v1,
     * proposals=1, news_onboard=news-v1, news=1, polls_onboard=polls-v1, polls=1 and
     * events_onboard=events-v1; callers override a value only by passing it explicitly.
     */
    @GET("v4/widgets/feed")
    fun loadWidgetFeed(
            @Query("proposals_onboard") versionProposals: String = "proposal-v1",
            @Query("proposals") proposals: Int = 1,
            @Query("news_onboard") versionNews: String = "news-v1",
            @Query("news") news: Int = 1,
            @Query("polls_onboard") versionPolls: String = "polls-v1",
            @Query("polls") polls: Int = 1,
            @Query("events_onboard") versionEvents: String = "events-v1"
    ): Single<List<WidgetFeed>>

    /**
     * The version and onboard query pairs are fixed in the relative URL, so this call takes no
     * parameters; the news, polls and proposals endpoints below follow the same pattern.
     */
    @GET("v4/widgets/feed/events?version=1&onboard=events-v1")
    fun loadEvents(): Single<EventsFeed>

    @GET("v4/widgets/feed/referralContest")
    fun loadReferralContest(): Single<ReferralContestFeed>

    @GET("v4/widgets/feed/kuzbass300")
    fun loadKuzbass300(): Single<Kuzbass300Feed>

    /**
     * The method name and the path differ: loadContest requests referralImages, not a path named
     * after contests.
     */
    @GET("v4/widgets/feed/referralImages")
    fun loadContest(): Single<ContestFeed>

    @GET("v4/widgets/feed/workMaps")
    fun loadWorkMaps(): Single<WorkMapsFeed>

    @GET("v4/widgets/feed/gradPlans")
    fun loadGradPlans(): Single<GradPlansFeed>

    @GET("v4/widgets/feed/directLine")
    fun loadDirectLines(): Single<DirectLineFeed>

    @GET("v4/widgets/feed/myVillage")
    fun loadMyVillage(): Single<MyVillageFeed>

    @GET("v4/widgets/feed/pulse")
    fun loadPulse(): Single<PulseFeed>

    @GET("v4/widgets/feed/proposals?version=1&onboard=proposal-v1")
    fun loadProposals(): Single<ProposalsFeed>

    @GET("v4/widgets/feed/news?version=1&onboard=news-v1")
    fun loadNews(): Single<NewsFeed>

    @GET("v4/widgets/feed/polls?version=1&onboard=polls-v1")
    fun loadPolls(): Single<PollsFeed>

    /**
     * Overloads the widget loadPolls above. With encoded = true, Retrofit sends map keys and
     * values without URL-encoding them, so the caller must pre-encode any reserved characters.
     */
    @GET("v4/polls")
    fun loadPolls(@QueryMap(encoded = true) query: Map<String, String>): Single<PollsList>

    @GET("v4/widgets/feed/jkhPayments")
    fun loadJkhPayments(): Single<JkhPaymentFeed>

    @GET("v4/widgets/feed/jkhCounters")
    fun loadJkhCounters(): Single<JkhCounterFeed>

    @GET("v4/widgets/feed/organizations")
    fun loadOrganizations(): Single<OrganizationsFeed>

    @GET("v4/widgets/feed/mayor")
    fun loadMayor(): Single<MayorFeed>

    @GET("v4/widgets/feed/governor")
    fun loadGovernor(): Single<GovernorFeed>

    @GET("v4/widgets/feed/petition")
    fun loadPetition(): Single<PetitionFeed>

    @GET("v4/widgets/feed/voteMkd")
    fun loadVoteMkd(): Single<VoteMKDFeed>

    @GET("v4/widgets/feed/jkh_merge")
    fun loadJkhMerge(): Single<JkhMergeFeed>

    /**
     * Uses the same pre-encoded query map convention as the polls list; the map entries become the
     * query string as given.
     */
    @GET("v4/news")
    fun loadNewsList(@QueryMap(encoded = true) query: Map<String, String>): Single<NewsList>

    @GET("v4/news/{newsId}")
    fun loadNewsDetail(@Path("newsId") newsId: Int): Single<News>

    @GET("v4/polls/{pollId}")
    fun loadPollDetail(@Path("pollId") pollId: Int): Single<Poll>

    /**
     * The PollVote body is serialized by the converter configured on the Retrofit instance, and
     * the response is decoded as a Poll rather than a bare status.
     */
    @POST("v4/polls/{pollId}/vote")
    fun voteForPoll(@Path("pollId") pollId: Int, @Body pollVote: PollVote): Single<Poll>

    @GET("v4/stories")
    fun loadStories(): Single<List<Story>>

    /**
     * Response<Void> exposes only the status and headers with no decoded body, so success is
     * judged from the Response itself.
     */
    @POST("v4/apprate")
    fun appRate(@Body request: AppRateRequest): Single<Response<Void>>

    @GET("v5/feed")
    suspend fun loadFeedStructure(): FeedStructureController

    @GET
    suspend fun loadFeedWidget(@Url endpointUrl: String): Response<FeedWidget>

    @GET("v5/weather")
    suspend fun loadWeather(): FeedWeather

    /**
     * Also addressed by a caller-supplied URL, but it returns the decoded item directly, so an
     * HTTP error surfaces as a thrown exception.
     */
    @GET
    suspend fun loadBubble(@Url endpointUrl: String): FeedBubblesController.Item

    /**
     * A PUT with no request body; the bubble id is inserted into the path, and the reply decodes
     * as Status.
     */
    @PUT("v5/bubbles/{id}/hide")
    suspend fun burstBubble(@Path("id") id: String): Status

    @PUT("v5/bubbles/{id}/mark_viewed")
    suspend fun markBubbleViewed(@Path("id") id: String): Status

    @GET("v4/news/{id}/share")
    fun getNewsShareInfo(@Path("id") newsId: Int): Single<ShareInfo>

    @GET("v4/polls/{id}/share")
    fun getPollShareInfo(@Path("id") pollId: Int): Single<ShareInfo>

}

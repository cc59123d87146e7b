/*
 * Serves as the network gateway for the feed screen. Almost every call is forwarded unchanged to
 * the inherited api property, typed as FeedRestApiService. Comment posts instead go through a
 * separate ICommentsApiService built from the same client. The older calls return RxJava Singles,
 * while feed structure, widgets, weather and bubbles are suspend functions. The only result
 * changes made here are unwrapping the bubble status flag and adding the commentable type to
 * comment posts.
 */
package info.raldevex.ko.presentation.main.feed.domain

import com.google.gson.Gson

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.design.FeedBubblesController
import info.raldevex.ko.data.model.design.FeedStructureController
import info.raldevex.ko.data.model.design.FeedWeather
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.data.model.rest.CommentableType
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
import info.raldevex.ko.domain.repository.comments.rest.ICommentsApiService
import info.raldevex.ko.presentation.main.feed.models.News
import info.raldevex.ko.presentation.main.feed.models.NewsList
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollVote
import info.raldevex.ko.presentation.main.feed.models.PollsList
import info.raldevex.ko.presentation.views.Stories.Story

import io.reactivex.rxjava3.core.Single

import retrofit2.Response

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * The generic argument makes api a FeedRestApiService. The gson instance is kept as a property
 * alongside it.
 */
class FeedRestApi(client: IRestClient, private val gson: Gson) : ABaseRestApi<FeedRestApiService>(client), IFeedRestApi {

    /**
     * This is created once, at construction, from the same client, so both services share that
     * client's configuration.
     */
    private val commentsApi: ICommentsApiService = client.createService(ICommentsApiService::class.java)

    /**
     * Each Single is returned as is, so scheduling, retries and error handling belong to whoever
     * subscribes.
     */
    override fun loadWidgetFeed(): Single<List<WidgetFeed>> {
        return api.loadWidgetFeed()
    }

    override fun loadDirectLines(): Single<DirectLineFeed> {
        return api.loadDirectLines()
    }

    override fun loadPulse(): Single<PulseFeed> {
        return api.loadPulse()
    }

    override fun loadJkhCounters(): Single<JkhCounterFeed> {
        return api.loadJkhCounters()
    }

    override fun loadJkhPayments(): Single<JkhPaymentFeed> {
        return api.loadJkhPayments()
    }

    override fun loadPolls(): Single<PollsFeed> {
        return api.loadPolls()
    }

    override fun loadNews(): Single<NewsFeed> {
        return api.loadNews()
    }

    override fun loadGradPlans(): Single<GradPlansFeed> {
        return api.loadGradPlans()
    }

    override fun loadWorkMaps(): Single<WorkMapsFeed> {
        return api.loadWorkMaps()
    }

    override fun loadMyVillage(): Single<MyVillageFeed> {
        return api.loadMyVillage()
    }

    override fun loadProposals(): Single<ProposalsFeed> {
        return api.loadProposals()
    }

    override fun loadGovernor(): Single<GovernorFeed> {
        return api.loadGovernor()
    }

    override fun loadMayor(): Single<MayorFeed> {
        return api.loadMayor()
    }

    override fun loadKuzbass300(): Single<Kuzbass300Feed> {
        return api.loadKuzbass300()
    }

    override fun loadPetition(): Single<PetitionFeed> {
        return api.loadPetition()
    }

    override fun loadOrganizations(): Single<OrganizationsFeed> {
        return api.loadOrganizations()
    }

    override fun loadEvents(): Single<EventsFeed> {
        return api.loadEvents()
    }

    override fun loadStories(): Single<List<Story>> {
        return api.loadStories()
    }

    override fun loadJkhMerge(): Single<JkhMergeFeed> {
        return api.loadJkhMerge()
    }

    override fun loadContest(): Single<ContestFeed> {
        return api.loadContest()
    }

    override fun loadVoteMkd(): Single<VoteMKDFeed> {
        return api.loadVoteMkd()
    }

    override fun loadReferralContest(): Single<ReferralContestFeed> {
        return api.loadReferralContest()
    }

    override fun loadWidgetUrbanObjects(): Single<List<UrbanObject>> {
        return api.loadWidgetUrbanObjects()
    }

    override fun loadWidgetOrganizations(): Single<List<Organization>> {
        return api.loadWidgetOrganizations()
    }

    override fun loadWidgetDirectLine(id: Int): Single<DirectLine> {
        return api.loadWidgetDirectLine(id)
    }

    /**
     * This overload of loadPolls takes a map of query parameters and yields a PollsList, unlike
     * the parameterless loadPolls above, which yields the PollsFeed widget data.
     */
    override fun loadPolls(queryParams: Map<String, String>): Single<PollsList> {
        return api.loadPolls(queryParams)
    }

    /**
     * The interface name loadPoll maps to the service's loadPollDetail. loadNews(newsId) is paired
     * the same way with loadNewsDetail.
     */
    override fun loadPoll(pollId: Int): Single<Poll> {
        return api.loadPollDetail(pollId)
    }

    override fun loadNewsList(queryParams: Map<String, String>): Single<NewsList> {
        return api.loadNewsList(queryParams)
    }

    override fun loadNews(newsId: Int): Single<News> {
        return api.loadNewsDetail(newsId)
    }

    /**
     * The emitted Poll has the same type that FeedLocalStorage.update accepts, so a vote result
     * can be written straight back to the cache.
     */
    override fun voteForPoll(pollId: Int, pollVote: PollVote): Single<Poll> {
        return api.voteForPoll(pollId, pollVote)
    }

    /**
     * The body is typed as Void, so callers can learn the outcome only from the Response itself,
     * such as its status code.
     */
    override fun appRate(request: AppRateRequest): Single<Response<Void>> {
        return api.appRate(request)
    }

    override fun getNewsShareInfo(newsId: Int): Single<ShareInfo> {
        return api.getNewsShareInfo(newsId)
    }

    override fun getPollShareInfo(pollId: Int): Single<ShareInfo> {
        return api.getPollShareInfo(pollId)
    }

    /**
     * The commentable type value plus the id tell the shared comments endpoint which item the
     * comment belongs to. The returned Comment is the type FeedLocalStorage.addCommentToPoll
     * stores.
     */
    override fun postCommentToPoll(pollId: Int, request: AddCommentRequest): Single<Comment> {
        return commentsApi.addComment(CommentableType.Poll.value, pollId, request)
    }

    /**
     * This is identical to postCommentToPoll except that it passes the News commentable type with
     * the news id.
     */
    override fun postCommentToNews(newsId: Int, request: AddCommentRequest): Single<Comment> {
        return commentsApi.addComment(CommentableType.News.value, newsId, request)
    }

    /**
     * These functions return values directly rather than a Single, so any failure must reach the
     * caller as a thrown exception from inside a coroutine.
     */
    override suspend fun loadFeedStructure(): FeedStructureController {
        return api.loadFeedStructure()
    }

    /**
     * The call is kept wrapped in Response, so the caller can check the status and the possibly
     * missing body itself.
     */
    override suspend fun loadFeedWidget(endpointUrl: String): Response<FeedWidget> {
        return api.loadFeedWidget(endpointUrl)
    }

    override suspend fun loadWeather(): FeedWeather {
        return api.loadWeather()
    }

    /**
     * Like loadFeedWidget, the endpoint URL is supplied by the caller rather than fixed in the
     * service.
     */
    override suspend fun loadBubble(endpointUrl: String): FeedBubblesController.Item {
        return api.loadBubble(endpointUrl)
    }

    /**
     * Only the status field of the reply is returned. For example, a reply whose status is false
     * becomes false, and any other content is discarded.
     */
    override suspend fun burstBubble(id: String): Boolean {
        return api.burstBubble(id).status
    }

    /**
     * This is unwrapped the same way as burstBubble, so the caller sees only the status flag.
     */
    override suspend fun markBubbleViewed(id: String): Boolean {
        return api.markBubbleViewed(id).status
    }

}

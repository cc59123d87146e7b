/*
 * Turns poll actions into repository calls and picks the thread on which results arrive. Voting
 * collects the user's chosen answers into a request and subscribes the given observer itself,
 * while the other methods return a Single that the caller subscribes to. Detail and comment
 * results are delivered on the Android main thread, poll lists and share info on the computation
 * scheduler, and app rating is passed through without any scheduler change.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.domain.common.ABaseInteractor
import info.raldevex.ko.presentation.main.feed.domain.IFeedRepository
import info.raldevex.ko.presentation.main.feed.domain.PollRepository
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollVote
import info.raldevex.ko.presentation.main.feed.models.PollsList

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import soft.eac.appmvptemplate.common.rx.standardIO
import soft.eac.appmvptemplate.common.rx.SubRX

class PollInteractor @Inject constructor(private val repo: PollRepository,
                                         private val feedRepo: IFeedRepository)
    : ABaseInteractor(), IPollInteractor {

    override fun vote(observer: SubRX<Poll>, poll: Poll) {
        // Only answers flagged isMyVote are sent, e.g. answers A (mine), B, C (mine) give a vote
        // of A and C; with nothing flagged an empty vote list is sent.
        repo.vote(poll.id, PollVote(poll.answers.filter { it.isMyVote }.map { it.toVote() }))
                .standardIO(observer)
    }

    /**
     * No observeOn is applied, so results arrive on whatever thread the repository uses.
     */
    override fun appRate(request: AppRateRequest): Single<Boolean> =
        repo.appRate(request)


    override fun loadPollDetail(pollId: Int): Single<Poll> =
            repo.loadPollDetail(pollId)
                    .observeOn(AndroidSchedulers.mainThread())

    override fun comment(pollId: Int, comment: String): Single<Comment> =
            repo.postComment(pollId, comment).observeOn(AndroidSchedulers.mainThread())

    /**
     * Results arrive on the computation scheduler, so callers must move to the main thread before
     * touching views.
     */
    override fun loadLastPollList(): Single<PollsList> =
            feedRepo.loadLastPolls().observeOn(Schedulers.computation())

    override fun loadMorePollList(date: Date): Single<PollsList> =
            feedRepo.loadMorePolls(date)
                    .observeOn(Schedulers.computation())

    override fun getPollShareInfo(pollId: Int): Single<ShareInfo> =
            repo.getPollShareInfo(pollId)
                    .observeOn(Schedulers.computation())
}

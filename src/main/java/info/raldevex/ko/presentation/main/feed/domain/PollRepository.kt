/*
 * Exposes poll actions from the feed REST API as RxJava Singles and passes every API failure
 * through handleError from BaseRepository. Successful votes and posted comments are also written
 * to local storage. The other methods subscribe on the io scheduler, but vote sets no scheduler of
 * its own.
 */
package info.raldevex.ko.presentation.main.feed.domain

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.AddCommentRequest
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollVote

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * The api supplies network data, and storage holds the local feed data and the stored author used
 * to mark the user's own comments.
 */
class PollRepository @Inject constructor(
    private val api: IFeedRestApi,
    private val storage: IFeedLocalStorage
) :
    BaseRepository() {

    /** Проголосовать в опросе */
    fun vote(pollId: Int, pollVote: PollVote): Single<Poll> =
        api.voteForPoll(pollId, pollVote)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .doOnSuccess {
                // Сохранить опрос с ответом пользователя в БД
                storage.update(it)
            }

    /**
     * The response becomes its isSuccessful flag, so a reply the server rejects emits false
     * instead of an error; only failures that reach onErrorResumeNext become errors.
     */
    fun appRate(request: AppRateRequest): Single<Boolean> =
        api.appRate(request)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .map { it.isSuccessful }
            .subscribeOn(Schedulers.io())

    /** Загрузить опрос подробно */
    fun loadPollDetail(pollId: Int): Single<Poll> =
        api.loadPoll(pollId)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .map { news ->
                storage.getAuthor()?.let { author ->
                    news.comments?.forEach { comment ->
                        comment.author?.itsMe = comment.author?.id == author.id
                    }
                }
                // The same poll object is returned after its comments are flagged in place: a
                // comment author gets itsMe true only when its id equals the stored author's id.
                // If no author is stored, the flags stay as received.
                news
            }
            .subscribeOn(Schedulers.io())


    /** Отправить комметарий */
    fun postComment(pollId: Int, text: String): Single<Comment> =
        api.postCommentToPoll(pollId, AddCommentRequest(text, null))
            .onErrorResumeNext { Single.error(handleError(it)) }
            .doOnSuccess { comment ->
                comment.author?.itsMe = true
                // Сохранить комментарий опроса вместе с опросом в БД
                storage.addCommentToPoll(pollId, comment)
            }.subscribeOn(Schedulers.io())

    /** Информация об опросе для диплинка */
    fun getPollShareInfo(pollId: Int): Single<ShareInfo> =
        api.getPollShareInfo(pollId)
            .onErrorResumeNext { Single.error(handleError(it)) }
            .subscribeOn(Schedulers.io())
}

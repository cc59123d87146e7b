/*
 * Lists the poll operations a presenter can request: loading the latest and further poll lists,
 * one poll's detail, posting a comment, voting, fetching share info and sending an app rating. All
 * except vote return an RxJava Single for the caller to subscribe to, while vote returns nothing
 * and takes a SubRX<Poll> observer instead.
 */
package info.raldevex.ko.presentation.main.feed.polls

import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.AppRateRequest
import info.raldevex.ko.domain.common.IInteracting
import info.raldevex.ko.presentation.main.feed.models.Poll
import info.raldevex.ko.presentation.main.feed.models.PollsList
import io.reactivex.rxjava3.core.Single
import java.util.Date
import soft.eac.appmvptemplate.common.rx.SubRX

interface IPollInteractor : IInteracting {
    
    fun loadLastPollList(): Single<PollsList>
    
    fun loadMorePollList(since: Date): Single<PollsList>
    
    fun loadPollDetail(pollId: Int): Single<Poll>
    
    fun comment(pollId: Int, content: String): Single<Comment>
    
    fun vote(observer: SubRX<Poll>, poll: Poll)
    
    fun getPollShareInfo(id: Int): Single<ShareInfo>
    
    fun appRate(appRateRequest: AppRateRequest): Single<Boolean>
}

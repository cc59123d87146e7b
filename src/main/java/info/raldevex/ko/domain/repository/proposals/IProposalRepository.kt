/*
 * Contract for proposal data, where every operation returns nothing and hands its result to the
 * SubRX observer passed as the first argument. Callers pick the result type through that observer.
 * The list loaders deliver pages of MessagesItem. The other calls deliver a single value: a
 * proposal, a comment, a success flag, a base response, a widget list, an unwatched-responses
 * count or share info.
 */
package info.raldevex.ko.domain.repository.proposals

import info.raldevex.ko.data.Page
import info.raldevex.ko.data.model.database.Comment
import info.raldevex.ko.data.model.database.Proposal
import info.raldevex.ko.data.model.database.ShareInfo
import info.raldevex.ko.data.model.rest.BaseResponse
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount
import info.raldevex.ko.data.model.rest.proposals.MessagesItem
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds

import soft.eac.appmvptemplate.common.rx.SubRX

interface IProposalRepository {

    /**
     * The updateAll flag is passed through to the implementation unchanged, and so are the
     * matching flags on the favorites and other-proposals loaders.
     */
    fun initMyProposals(observer: SubRX<Page<MessagesItem>>, updateAll: Boolean)

    fun initFavoritesProposals(observer: SubRX<Page<MessagesItem>>, updateAll: Boolean)

    fun initDraft(observer: SubRX<Page<MessagesItem>>)

    fun initOtherProposals(observer: SubRX<Page<MessagesItem>>, updateAll: Boolean)

    /**
     * isPrivate is given with the id, so one call can load either kind of proposal.
     */
    fun initDetailProposal(observer: SubRX<Proposal>, id: Long, isPrivate: Boolean)

    fun postComment(observer: SubRX<Comment>, proposalId: Long, comment: String)

    fun markResponsesAsView(observer: SubRX<Boolean>, responsesIds: ResponsesIds)

    fun updateFavorite(observer: SubRX<Boolean>, proposalId: Long)

    /**
     * One overload sends a plain integer evaluation for the administration's response.
     */
    fun sendRatingForResponseOfAdministration(
        observer: SubRX<BaseResponse>,
        proposalId: Long,
        evaluation: Int
    )

    /**
     * The other overload sends a free-form string map instead of a single number.
     */
    fun sendRatingForResponseOfAdministration(
        observer: SubRX<BaseResponse>,
        proposalId: Long,
        params: Map<String, String>
    )

    fun loadWidgetProposals(observer: SubRX<List<Proposal>>)

    fun getUnwatchedResponsesCount(observer: SubRX<UnwatchedProposalsCount>)

    fun getProposalShareInfo(observer: SubRX<ShareInfo>, id: Long)

    fun getShareInfoFacebook(observer: SubRX<ShareInfo>)
}

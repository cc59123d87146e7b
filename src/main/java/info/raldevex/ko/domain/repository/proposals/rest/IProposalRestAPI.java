/*
 * Describes the proposal operations the app calls against the server, on top of IRestAPI.
 * ProposalRestApi implements it by converting domain objects such as Draft and File into the forms
 * IProposalAPIService sends. Each method returns an RxJava Single except uploadImage, which
 * returns an Observable.
 */
package info.raldevex.ko.domain.repository.proposals.rest;

import com.google.gson.JsonObject;

import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.model.AnonymousProposal;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.AddCommentRequest;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.ProposalsRestResponse;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds;
import info.raldevex.ko.domain.repository.common.rest.IRestAPI;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Абстракция для работы с предложениями, которая хранится в Интернете
 *
 */
public interface IProposalRestAPI extends IRestAPI {

    Single<List<Proposal>> loadWidgetProposals();

    Single<ProposalsRestResponse> getMyProposals(Map<String, String> queryParams);

    Single<Page<AnonymousProposal>> getAnonymousProposals();

    Single<ProposalsRestResponse> getOtherProposals(Map<String, String> queryParams);

    Single<ProposalsRestResponse> getFavoritesProposals(Map<String, String> queryParams);

    Single<UnwatchedProposalsCount> getUnwatchedResponsesCount();

    Single<Proposal> getDetailProposal(long proposalId);

    Single<AnonymousProposal> getDetailPrivateProposal(long anonymousProposalId);

    Single<ShareInfo> getShareInfoFacebook();

    Single<ShareInfo> getProposalShareInfo(long proposalId);

    /**
     * Posts a comment on a proposal; the id is an int here, unlike the long ids of the other
     * methods.
     */
    Single<Comment> postComment(int proposalId, AddCommentRequest request);

    Single<Response<Void>> markResponsesAsView(ResponsesIds ids);

    /**
     * isAnonymous true sends the draft as JSON to the anonymous-proposals endpoint and yields a
     * Proposal holding only type and category. False posts the mapped draft to the public
     * endpoint.
     */
    Single<Proposal> postProposalDraft(Draft draft, boolean isAnonymous);

    Single<MyVillageProblem> postMyVillageProblem(Draft draft, long id);

    Single<Proposal> postEditedProposal(Draft draft, long proposalId);

    /**
     * The callback is attached to the file's request body.
     */
    Observable<Attachment> uploadImage(File file, ProgressUploadFile.UploadCallBack uploadCallBack);

    /**
     * Convenience form that wraps the rating into a one-entry map under the key "rating".
     */
    Single<BaseResponse> sendRatingForResponseOfAdministration(long proposalId, int rating);

    Single<BaseResponse> sendRatingForResponseOfAdministration(long proposalId, Map<String, String> data);

    Single<JsonObject> updateFavorite(long proposalId);
}

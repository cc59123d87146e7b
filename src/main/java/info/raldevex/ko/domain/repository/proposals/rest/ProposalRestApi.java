/*
 * Implements IProposalRestAPI on top of two Retrofit services, IProposalAPIService and
 * ICommentsApiService, both created from the one IRestClient passed to the constructor. Most
 * methods forward their arguments unchanged. The rest adjust input first: drafts become DraftRest
 * through DraftToProposalMapper or JSON through MappersKt.toJson, files are wrapped for multipart
 * upload, a rating becomes a map, and an empty latestDate query value is dropped.
 */
package info.raldevex.ko.domain.repository.proposals.rest;

import com.google.gson.JsonObject;

import info.raldevex.ko.data.MappersKt;
import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.mappers.DraftToProposalMapper;
import info.raldevex.ko.data.model.AnonymousProposal;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Comment;
import info.raldevex.ko.data.model.database.Draft;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.AddCommentRequest;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.CommentableType;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.ProposalsRestResponse;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds;
import info.raldevex.ko.domain.repository.comments.rest.ICommentsApiService;
import info.raldevex.ko.presentation.images.ProgressUploadFile;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.HttpException;
import retrofit2.Response;

import soft.eac.appmvptemplate.common.net.IRestClient;

public class ProposalRestApi implements IProposalRestAPI {
    /**
     * Converts a Draft to DraftRest for public posts, edits and village problems; private posts
     * use MappersKt.toJson instead.
     */
    private final DraftToProposalMapper mapper = new DraftToProposalMapper();
    private final IProposalAPIService proposalService;
    private final ICommentsApiService commentsService;
    private final IRestClient restClient;

    @Inject
    public ProposalRestApi(IRestClient restClient) {
        this.restClient = restClient;
        // Both services are created once here and reused for every call.
        this.proposalService = restClient.createService(IProposalAPIService.class);
        this.commentsService = restClient.createService(ICommentsApiService.class);
    }

    @Override
    public void cancelAllRequests() {
        // Delegates to the client the services were created from.
        restClient.cancelAllRequests();
    }

    @Override
    public Single<List<Proposal>> loadWidgetProposals() {
        return proposalService.loadWidgetProposals();
    }

    @Override
    public Single<ProposalsRestResponse> getMyProposals(Map<String, String> queryParams) {
        // An empty latestDate is removed so the query goes out without it: {latestDate="",
        // page="2"} is sent as page=2 only. The caller's map is changed in place, and a null or
        // non-empty value is left as is. Only this list query does this.
        if (queryParams.containsKey("latestDate")){
            String latestDate = queryParams.get("latestDate");
            if (latestDate != null && latestDate.isEmpty()){
                queryParams.remove("latestDate");
            }
        }
        return proposalService.getMyProposals(queryParams);
    }

    @Override
    public Single<Page<AnonymousProposal>> getAnonymousProposals() {
        return proposalService.getAnonymousProposals();
    }

    @Override
    public Single<ProposalsRestResponse> getOtherProposals(Map<String, String> queryParams) {
        return proposalService.getOtherProposals(queryParams);
    }

    @Override
    public Single<ProposalsRestResponse> getFavoritesProposals(Map<String, String> queryParams) {
        return proposalService.getFavoritesProposals(queryParams);
    }

    @Override
    public Single<Proposal> getDetailProposal(long proposalId) {
        return proposalService.getDetailProposal(proposalId);
    }

    @Override
    public Single<AnonymousProposal> getDetailPrivateProposal(long anonymousProposalId) {
        return proposalService.getDetailPrivateProposal(anonymousProposalId);
    }

    @Override
    public Single<ShareInfo> getShareInfoFacebook() {
        return proposalService.getShareInfoFacebook();
    }

    @Override
    public Single<ShareInfo> getProposalShareInfo(long proposalId) {
        return proposalService.getProposalShareInfo(proposalId);
    }

    @Override
    public Single<Comment> postComment(int proposalId, AddCommentRequest request) {
        // Marks the comment's target as a proposal by passing CommentableType.Proposal's value.
        return commentsService.addComment(CommentableType.Proposal.getValue(), proposalId,
                request);
    }

    @Override
    public Single<Response<Void>> markResponsesAsView(ResponsesIds ids) {
        return proposalService.markResponsesAsView(ids);
    }

    @Override
    public Single<UnwatchedProposalsCount> getUnwatchedResponsesCount() {
        return proposalService.getUnwatchedResponsesCount();
    }

    @Override
    public Single<Proposal> postProposalDraft(Draft draft, boolean isPrivate) {
        // Private drafts go as JSON to the anonymous endpoint, whose response body is never read.
        // A successful status yields a new Proposal carrying only the draft's type and category,
        // with no other fields set.
        return isPrivate ? proposalService.postPrivateDraft(MappersKt.toJson(draft))
                .map(res -> {
                    if (res.isSuccessful()) {
                        Proposal proposal = new Proposal();
                        proposal.setType(draft.getProposalType());
                        proposal.setCategory(draft.getCategory());
                        return proposal;
                    } else {
                        // Throwing inside map ends the Single with this HttpException, which
                        // carries the failed response.
                        throw new HttpException(res);
                    }

                }) :
                proposalService.postProposalDraft(mapper.toRest(draft));
    }

    @Override
    public Single<MyVillageProblem> postMyVillageProblem(Draft draft, long id) {
        return proposalService.postVillageProposalDraft(id, mapper.toRest(draft));
    }

    @Override
    public Single<Proposal> postEditedProposal(Draft draft, long proposalId) {
        return proposalService.postEditedProposal(proposalId, mapper.toRest(draft));
    }

    @Override
    public Observable<Attachment> uploadImage(File file, ProgressUploadFile.UploadCallBack uploadCallBack) {
        // The callback goes into the wrapper that serves as the multipart part's request body.
        ProgressUploadFile requestBody = new ProgressUploadFile(file, uploadCallBack);
        return proposalService.uploadImage(prepareFilePart(requestBody, file.getName()));
    }

    @Override
    public Single<BaseResponse> sendRatingForResponseOfAdministration(long proposalId, int rating) {
        // For rating 4 this sends {"rating": "4"}, the same map form the second overload takes
        // directly.
        Map<String, String> data = new HashMap<>();
        data.put("rating", String.valueOf(rating));
        return proposalService.sendRatingForResponseOfAdministration(proposalId, data);
    }

    @Override
    public Single<BaseResponse> sendRatingForResponseOfAdministration(long proposalId, Map<String, String> data) {
        return proposalService.sendRatingForResponseOfAdministration(proposalId, data);
    }

    @Override
    public Single<JsonObject> updateFavorite(long proposalId) {
        return proposalService.updateFavorite(proposalId);
    }

    private MultipartBody.Part prepareFilePart(ProgressUploadFile filePart, String fileName) {
        // The form field name is "file", and the file's own name is kept as the part's filename.
        return MultipartBody.Part.createFormData("file", fileName, filePart);
    }

}

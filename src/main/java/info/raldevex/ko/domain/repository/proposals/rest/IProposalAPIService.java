/*
 * Declares the HTTP endpoints for proposals as a Retrofit interface. ProposalRestApi gets an
 * implementation through IRestClient.createService and forwards calls to it. Paths mix v3 and v4,
 * and each {id} segment is filled from the long argument marked @Path. Every method returns an
 * RxJava Single except the multipart image upload, which returns an Observable.
 */
package info.raldevex.ko.domain.repository.proposals.rest;

import com.google.gson.JsonObject;

import info.raldevex.ko.data.Page;
import info.raldevex.ko.data.model.AnonymousProposal;
import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Proposal;
import info.raldevex.ko.data.model.database.ShareInfo;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.DraftRest;
import info.raldevex.ko.data.model.rest.MyVillageProblem;
import info.raldevex.ko.data.model.rest.ProposalsRestResponse;
import info.raldevex.ko.data.model.rest.jkh.UnwatchedProposalsCount;
import info.raldevex.ko.data.model.rest.proposals.ResponsesIds;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface IProposalAPIService {

    @GET("v4/proposals/widget")
    Single<List<Proposal>> loadWidgetProposals();

    @GET("v4/messages/my")
    Single<ProposalsRestResponse> getMyProposals(
            @QueryMap(encoded = true) Map<String, String> queryMap);

    @GET("v4/anonymous_proposals")
    Single<Page<AnonymousProposal>> getAnonymousProposals();

    @GET("v4/messages/other")
    Single<ProposalsRestResponse> getOtherProposals(
            @QueryMap(encoded = true) Map<String, String> queryMap);

    @GET("v4/messages/favorites")
    Single<ProposalsRestResponse> getFavoritesProposals(
            @QueryMap(encoded = true) Map<String, String> queryMap);

    @GET("v4/proposals/unwatched-responses-count")
    Single<UnwatchedProposalsCount> getUnwatchedResponsesCount();

    @GET("v4/proposals/{id}")
    Single<Proposal> getDetailProposal(@Path("id") long proposalId);

    @GET("v4/anonymous_proposals/{id}")
    Single<AnonymousProposal> getDetailPrivateProposal(@Path("id") long anonymousProposalId);

    @GET("v3/sharing/fb")
    Single<ShareInfo> getShareInfoFacebook();

    @GET("v3/proposals/{id}/share")
    Single<ShareInfo> getProposalShareInfo(@Path("id") long proposalId);

    /**
     * Returns the raw Response with no body type, so callers can inspect only the status.
     */
    @PUT("v4/proposals/mark-responses-as-view")
    Single<Response<Void>> markResponsesAsView(@Body ResponsesIds listResponsesIds);

    @POST("v3/proposals")
    Single<Proposal> postProposalDraft(@Body DraftRest draftRest);

    /**
     * Takes an untyped JsonObject and returns the raw response. ProposalRestApi checks
     * isSuccessful itself and builds the Proposal locally instead of parsing one from the body.
     */
    @POST("v4/anonymous_proposals")
    Single<Response<ResponseBody>> postPrivateDraft(@Body JsonObject draftRest);


    /**
     * Multipart upload of a single part, which ProposalRestApi names "file".
     */
    @Multipart
    @POST("v3/attachments/upload")
    Observable<Attachment> uploadImage(@Part MultipartBody.Part filePart);


    @POST("v4/proposals/{id}")
    Single<Proposal> postEditedProposal(@Path("id") long proposalId, @Body DraftRest draft);

    /**
     * The path id here is the village id, not a proposal id.
     */
    @POST("v4/village/{id}")
    Single<MyVillageProblem> postVillageProposalDraft(@Path("id") long villageId, @Body DraftRest draft);

    @POST("v4/proposals/{id}/rating")
    Single<BaseResponse> sendRatingForResponseOfAdministration(@Path("id") long proposalId,
            @Body Map<String, String> data);

    /**
     * A POST with no body; the reply comes back as an untyped JsonObject.
     */
    @POST("v4/proposals/{id}/favorite")
    Single<JsonObject> updateFavorite(@Path("id") long proposalId);
}

/*
 * Retrofit interface that declares the profile HTTP endpoints. Each method maps to one request and
 * returns a Single that emits the parsed body once. Endpoints that return no useful body are typed
 * Response<Void>, which lets ProfileRestAPI read only the status.
 */
package info.raldevex.ko.domain.repository.profile.rest;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Notifications;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.BaseResponse;
import info.raldevex.ko.data.model.rest.House;
import info.raldevex.ko.data.model.rest.NotificationsRest;
import info.raldevex.ko.data.model.rest.SmsAliveTime;
import info.raldevex.ko.data.model.rest.Street;
import info.raldevex.ko.data.model.rest.Town;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IProfileAPIService {

    /**
     * GET and POST share the same path; the POST sends the whole profile as the JSON body.
     */
    @GET("v4/profile")
    Single<Profile> getProfile();

    @POST("v4/profile")
    Single<Profile> updateProfile(@Body Profile profile);

    @Multipart
    @POST("v3/profile/avatar")
    Single<Attachment> uploadAvatar(@Part MultipartBody.Part image);

    /**
     * Response<Void> keeps the status without parsing a body.
     */
    @DELETE("v3/profile/avatar")
    Single<Response<Void>> removeAvatar();

    @POST("v3/auth/logout")
    Single<BaseResponse> logout();

    /**
     * encoded = true puts map values into the query string exactly as given, with no further
     * percent-encoding, so a leading "+" in a phone number passes through unchanged.
     */
    @POST("v3/profile/phone/start")
    Single<SmsAliveTime> changePhoneStart(@QueryMap(encoded = true) Map<String, String> map);

    @POST("v3/profile/phone/finish")
    Single<Profile> changePhoneFinish(@QueryMap(encoded = true) Map<String, String> map);

    @POST("v3/profile/email/send")
    Single<Response<Void>> acceptEmail();

    @GET("v3/profile/notifications")
    Single<Notifications> getNotifications();

    @POST("v3/profile/notifications")
    Single<Response<Void>> updateNotification(@Body NotificationsRest notifications);

    /**
     * Sent as a form field named "token"; encoded = true means the value must already be
     * form-encoded.
     */
    @FormUrlEncoded
    @POST("v3/device")
    Single<Response<Void>> updatePushToken(@Field(value = "token", encoded = true) String pushToken);

    @Deprecated
    @GET("v3/cities")
    Single<List<Town>> getTowns();

    @GET("v3/dictionary/streets")
    Single<List<Street>> getStreets(@Query("cityId") String cityId);

    @GET("v3/dictionary/houses")
    Single<List<House>> getHouses(@Query("streetId") String streetId);

    @POST("v3/feedback")
    Single<Response<Void>> sendFeedBack(@Body Map<String, String> map);

    /**
     * The leading slash makes Retrofit resolve this against the host root, dropping any path in
     * the base URL, unlike the relative paths above.
     */
    @GET("/api/v4/app/check-update")
    Single<OnboardUpdateResponce> checkUpdate(@Query("platform") String platform, @Query("version") String version);
}

/*
 * Declares the HTTP endpoints for sign-in, SMS verification, registration, the city list and the
 * security token, as paths relative to the Retrofit base URL. Retrofit implements the interface at
 * runtime, and the configured converter serializes the Map and ProfileRest bodies.
 */
package info.raldevex.ko.domain.repository.auth.rest;

import info.raldevex.ko.data.model.rest.ProfileRest;
import info.raldevex.ko.data.model.rest.SmsAliveTimeRest;
import info.raldevex.ko.data.model.rest.Town;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IAuthAndRegistarRestAPIService {

    @POST("v3/auth/attempt")
    Single<SmsAliveTimeRest> authAttempt(@Body Map<String, String> data);

    @POST("v3/auth/verify")
    Single<ProfileRest> verifySMS(@Body Map<String, String> data);

    @POST("v3/register/finish")
    Single<ProfileRest> registerFinish(@Body Map<String, String> data);

    @POST("v3/register/start")
    Single<SmsAliveTimeRest> registerStart(@Body ProfileRest data);

    @GET("v3/cities")
    Single<List<Town>> getTowns();

    /**
     * The three values are appended to the URL as query parameters, and Retrofit omits any that
     * are null. The Completable reports only success or failure, with no response body.
     */
    @GET("v3/auth/security_token")
    Completable getSecurityToken(@Query("phone") String phone,
                                 @Query("device_token") String deviceToken,
                                 @Query("device_type") String deviceType);
}

/*
 * Declares the token refresh endpoint as a plain Retrofit Call, so the caller picks synchronous
 * execute or asynchronous enqueue. Headers are passed per call, and the body is an EmptyBody.
 */
package info.raldevex.ko.domain.repository.common.rest.retrofit;

import info.raldevex.ko.data.model.rest.EmptyBody;
import info.raldevex.ko.data.model.rest.RefreshTokenResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RefreshTokenApiService {

    @POST("v3/auth/refresh")
    Call<RefreshTokenResponse> refreshToken(@HeaderMap HashMap<String, String > header,
                                            @Body EmptyBody body);
}

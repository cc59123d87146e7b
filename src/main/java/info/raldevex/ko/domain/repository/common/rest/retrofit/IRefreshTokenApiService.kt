/*
 * Describes the token refresh endpoint as a Retrofit Call, so RefreshTokenAPI can execute it
 * synchronously with headers supplied by the caller.
 */
package info.raldevex.ko.domain.repository.common.rest.retrofit

import info.raldevex.ko.data.model.rest.EmptyBody
import info.raldevex.ko.data.model.rest.RefreshTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface IRefreshTokenApiService {
    /**
     * The body defaults to EmptyBody, so refreshToken(headers) from Kotlin still sends a POST
     * body.
     */
    @POST("v3/auth/refresh")
    fun refreshToken(
        @HeaderMap headers: Map<String, String>,
        @Body data: EmptyBody = EmptyBody()
    ): Call<RefreshTokenResponse>
}

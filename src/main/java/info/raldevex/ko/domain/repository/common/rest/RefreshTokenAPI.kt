/*
 * Obtains a new token by calling the refresh endpoint and blocking for the result. A 2xx response
 * yields the token from its body. For a non-2xx response, the error body is parsed with the shared
 * Gson into ErrorResponse, so its code can travel inside RefreshTokenException with the HTTP
 * status. A network IOException is printed and wrapped as the cause.
 */
package info.raldevex.ko.domain.repository.common.rest

import info.raldevex.ko.data.model.rest.ErrorResponse
import info.raldevex.ko.data.model.rest.RefreshTokenResponse
import info.raldevex.ko.domain.injections.modules.NetModule
import info.raldevex.ko.domain.repository.common.exception.RefreshTokenException
import info.raldevex.ko.domain.repository.common.rest.retrofit.IRefreshTokenApiService
import com.google.gson.JsonParseException
import java.io.IOException
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class RefreshTokenAPI(client: IRestClient) :
    ABaseRestApi<IRefreshTokenApiService>(client), IRefreshTokenAPI {

    @Throws(RefreshTokenException::class)
    override fun getNewToken(headers: Map<String, String>): String {
        try {
            // execute blocks the current thread until a response arrives or an IOException is
            // thrown.
            val refreshTokenResponse = api.refreshToken(headers).execute()
            return if (refreshTokenResponse.isSuccessful) {
                val response: RefreshTokenResponse? = refreshTokenResponse.body()
                // A missing body or null token raises IllegalStateException, which the IOException
                // handler below does not catch.
                response?.token ?: throw IllegalStateException("Token undefined")
            } else {
                val code = refreshTokenResponse.code()
                // string() consumes the error body, so it is read once here; it is null when there
                // is no error body, and Gson then returns null for it.
                val errorBody: String? = refreshTokenResponse.errorBody()?.string()
                val errorResponse: ErrorResponse? = try {
                    NetModule.gson().fromJson(errorBody, ErrorResponse::class.java)
                } catch (e: JsonParseException) {
                    // Malformed JSON is treated like no body, so the exception carries the HTTP
                    // code with a null error code.
                    null
                }
                throw RefreshTokenException(code, errorResponse?.code)
            }
        } catch (exc: IOException) {
            exc.printStackTrace()
            throw RefreshTokenException(cause = exc)
        }
    }
}

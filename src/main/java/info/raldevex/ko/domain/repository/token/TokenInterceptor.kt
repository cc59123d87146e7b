/*
 * An OkHttp interceptor that rebuilds every request with Accept, AppVersion, DeviceType and a
 * bearer token taken from profile storage. When a response is 401, there is a stored token and a
 * refresh API exists, one thread refreshes the token while holding the lock. Any thread that
 * arrives during that refresh waits for the lock to be released and then retries with whatever
 * token is stored. If the refresh fails with one of two specific server codes, the profile is
 * cleared and the user is logged out. The client field must be set from outside for that logout to
 * cancel pending calls.
 */
package info.raldevex.ko.domain.repository.token

import info.raldevex.ko.app.App
import info.raldevex.ko.domain.repository.common.exception.RefreshTokenException
import info.raldevex.ko.domain.repository.common.rest.IRefreshTokenAPI
import info.raldevex.ko.domain.repository.localStorage.IProfileStorage
import info.raldevex.ko.presentation.auth.AuthActivity
import info.raldevex.ko.presentation.common.logStackTrace

import java.util.concurrent.locks.ReentrantLock

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the headers AppVersion, DeviceType, Authorization and refreshes the token on 401 responses
 */
class TokenInterceptor(
    private val storage: IProfileStorage,
    private val refreshApi: IRefreshTokenAPI? = null
) : Interceptor {


    /**
     * Used only on logout to cancel all queued and running calls. While it is null, that cancel
     * step is skipped.
     */
    var client: OkHttpClient? = null
    /**
     * Ensures at most one thread performs a token refresh at a time.
     */
    private val lock = ReentrantLock()

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val oldToken = accessToken()
        var response = chain.proceed(originalRequest.addHeaders(oldToken))
        if (response.code == 401) {
            // With no token there is nothing to refresh, so the 401 is returned unchanged.
            if (oldToken.isNullOrBlank()) return response
            if (refreshApi == null) return response
            // If tryLock fails, another thread is refreshing. lock() blocks until that thread
            // finishes, and the retry then uses the stored token, which stays the old one if the
            // refresh failed.
            if (!lock.tryLock()) {
                lock.lock() // acquired after token has been refreshed, this will return immediately
                lock.unlock()
                val retryRequest = originalRequest.addHeaders(accessToken())
                // The 401 response is closed before the chain proceeds again, so its connection is
                // released.
                response.close()
                return chain.proceed(retryRequest)
            }
            try {
                val storedToken = accessToken()
                // If the stored token differs from the one sent, another thread refreshed it in
                // the meantime. The request is retried with that token instead of refreshing a
                // second time.
                if (storedToken != oldToken) {
                    response.close()
                    return chain.proceed(originalRequest.addHeaders(storedToken))
                }
                // The refresh call authenticates with the expired token.
                val params = mapOf(
                    "AppVersion" to App.version,
                    "DeviceType" to "Android",
                    "Authorization" to "Bearer $oldToken"
                )
                val token = refreshApi.getNewToken(params)
                // The new token is saved before the retry, so waiting threads and later requests
                // read it from storage.
                storage.accessToken(token)
                response.close()
                response = chain.proceed(originalRequest.addHeaders(token))
            } catch (e: RefreshTokenException) {
                logStackTrace(e)
                val code = e.serverCode
                val httpCode = e.httpCode
                // Only a 400 with server code "-2" or a 401 with "-3" logs the user out. Any other
                // failure just passes the 401 back.
                if ((httpCode == 400 && "-2" == code)
                    || (httpCode == 401 && "-3" == code)
                ) {
                    clearProfileDataAndLogout()
                }
            } finally {
                // Unlocking in finally wakes the waiting threads even when the refresh throws.
                lock.unlock()
            }
        }
        return response
    }


    /**
     * Existing headers are removed first so retries of an already-decorated request do not carry
     * stale values. When the token is null, no Authorization header is sent at all.
     */
    private fun Request.addHeaders(token: String?): Request {
        val newBuilder = this.newBuilder()
        newBuilder.removeHeader("AppVersion")
        newBuilder.removeHeader("DeviceType")
        newBuilder.removeHeader("Authorization")
        newBuilder.header("Accept", "application/json")
        newBuilder.header("AppVersion", App.version)
        newBuilder.header("DeviceType", "Android")
        if (token != null)
            newBuilder.header(
                "Authorization",
                "Bearer $token"
            )
        // Keeps the original HTTP method and body on the rebuilt request.
        newBuilder.method(method, body)
        return newBuilder.build() //Вернуть скорректированный запрос
    }


    /**
     * Storage errors are printed and then rethrown, so they propagate out of intercept.
     */
    private fun accessToken() = try {
        storage.profile()?.accessToken
    } catch (e: Throwable) {
        e.printStackTrace()
        throw e
    }


    /**
     * Storage is cleared first, then pending calls are cancelled, then the auth screen is shown.
     */
    private fun clearProfileDataAndLogout() {
        storage.logout()
        client?.dispatcher?.cancelAll()
        AuthActivity.logout(true)
    }
}

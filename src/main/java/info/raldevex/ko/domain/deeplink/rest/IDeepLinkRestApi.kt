/*
 * Abstraction implemented by DeepLinkRestApi: getDeepLink keeps the raw Response, while getScript
 * returns plain text.
 */
package info.raldevex.ko.domain.deeplink.rest

import retrofit2.Response

interface IDeepLinkRestApi {

    suspend fun getDeepLink(url: String): Response<DeepLinkResponse>

    suspend fun getScript(url: String): String
}

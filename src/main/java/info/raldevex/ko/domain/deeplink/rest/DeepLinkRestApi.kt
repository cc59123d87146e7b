/*
 * Implements IDeepLinkRestApi over the DeepLinkApiService returned by the base class's getApi(),
 * exposing both endpoints as suspending calls.
 */
package info.raldevex.ko.domain.deeplink.rest

import javax.inject.Inject
import retrofit2.Response
import retrofit2.awaitResponse
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class DeepLinkRestApi @Inject constructor(restClient: IRestClient): ABaseRestApi<DeepLinkApiService>(restClient),
        IDeepLinkRestApi {

    /**
     * awaitResponse returns the Response for non-2xx codes too, so callers must check isSuccessful
     * and body themselves.
     */
    override suspend fun getDeepLink(url: String): Response<DeepLinkResponse> = getApi().getDeepLink(url).awaitResponse()

    /**
     * string() reads the whole body into memory and closes it.
     */
    override suspend fun getScript(url: String): String = getApi().getScript(url).string()
}

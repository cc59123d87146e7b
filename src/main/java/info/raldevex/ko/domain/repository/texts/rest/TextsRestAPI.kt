/*
 * Serves text lookups by key by forwarding each call to the ITextsAPIService instance returned by
 * getApi(), with the client handed to ABaseRestApi.
 */
package info.raldevex.ko.domain.repository.texts.rest

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class TextsRestAPI(client: IRestClient) : ABaseRestApi<ITextsAPIService>(client), ITextsRestAPI {

    override fun getText(key: String) = getApi().getText(key)
}

/*
 * Retrofit-backed dictionary REST contract. The IDictionaryApiService from the inherited getApi()
 * is called, and its Single is returned unsubscribed, which leaves scheduling to the caller.
 */
package info.raldevex.ko.domain.repository.dictionaty.rest

import info.raldevex.ko.data.model.rest.DictionaryListResponse
import io.reactivex.rxjava3.core.Single
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class DictionaryRestApi(client: IRestClient) : ABaseRestApi<IDictionaryApiService>(client), IDictionaryRestApi {

    override fun getDictionaryList(): Single<DictionaryListResponse> {
        return getApi().getDictionaryList()
    }

}

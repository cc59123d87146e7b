/*
 * Adapts the Retrofit service to IMixRestApi. Dictionaries pass through unchanged, while towns are
 * fetched synchronously on the IO dispatcher and unwrapped from the response.
 */
package info.raldevex.ko.domain.repository.mix.rest

import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException

import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class MixRestApi(client: IRestClient) : ABaseRestApi<MixApiService>(client), IMixRestApi {

    override fun loadDictionaries(): Single<Dictionaries> {
        return this.api.loadDictionaries()
    }

    override suspend fun towns(): List<Town> = withContext(Dispatchers.IO) {
        // execute blocks, which is why the IO dispatcher is used; a null body, as Retrofit gives
        // for unsuccessful responses, becomes a NewRepositoryException carrying the response.
        api.towns().execute().let { response ->
            response.body() ?: throw NewRepositoryException(response)
        }
    }
}

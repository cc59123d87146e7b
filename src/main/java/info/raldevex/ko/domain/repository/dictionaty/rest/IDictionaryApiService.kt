/*
 * Retrofit declaration of the dictionary endpoint, a parameterless GET on v4/dictionary that
 * returns a single response.
 */
package info.raldevex.ko.domain.repository.dictionaty.rest

import info.raldevex.ko.data.model.rest.DictionaryListResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface IDictionaryApiService {

    @GET("v4/dictionary")
    fun getDictionaryList(): Single<DictionaryListResponse>
}

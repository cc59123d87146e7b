/*
 * Retrofit description of the mix endpoints: dictionaries come back as an Rx Single, and towns as
 * a raw Call that the caller must execute.
 */
package info.raldevex.ko.domain.repository.mix.rest

import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries

import io.reactivex.rxjava3.core.Single

import retrofit2.Call
import retrofit2.http.GET

interface MixApiService {

    @GET("v4/dictionary")
    fun loadDictionaries(): Single<Dictionaries>

    @GET("v3/cities")
    fun towns(): Call<List<Town>>
}

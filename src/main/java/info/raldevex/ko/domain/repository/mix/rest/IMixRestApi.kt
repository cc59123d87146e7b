/*
 * Declares the mix endpoints: dictionaries as an Rx Single, towns as a suspending call.
 */
package info.raldevex.ko.domain.repository.mix.rest

import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries

import io.reactivex.rxjava3.core.Single

interface IMixRestApi {

    fun loadDictionaries(): Single<Dictionaries>
    suspend fun towns(): List<Town>
}

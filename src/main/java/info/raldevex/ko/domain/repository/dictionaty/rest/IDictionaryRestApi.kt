/*
 * Contract for the raw dictionary REST call, returning a Single that the caller subscribes to.
 */
package info.raldevex.ko.domain.repository.dictionaty.rest

import info.raldevex.ko.data.model.rest.DictionaryListResponse
import io.reactivex.rxjava3.core.Single

interface IDictionaryRestApi {

    fun getDictionaryList(): Single<DictionaryListResponse>
}

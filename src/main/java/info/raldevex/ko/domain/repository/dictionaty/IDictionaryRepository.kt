/*
 * Contract for refreshing the dictionary, with the response reported to an observer supplied by
 * the caller.
 */
package info.raldevex.ko.domain.repository.dictionaty

import info.raldevex.ko.data.model.rest.DictionaryListResponse
import soft.eac.appmvptemplate.common.rx.SubRX

interface IDictionaryRepository {

    fun updateDictionary(observer: SubRX<DictionaryListResponse>)
}

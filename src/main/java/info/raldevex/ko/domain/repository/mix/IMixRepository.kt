/*
 * Contract for reference data. Dictionaries go to an RX observer, while towns come back from a
 * suspend call.
 */
package info.raldevex.ko.domain.repository.mix

import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries

import soft.eac.appmvptemplate.common.rx.SubRX

interface IMixRepository {
    fun loadDictionaries(observer: SubRX<Dictionaries?>)
    suspend fun towns(): List<Town?>
}

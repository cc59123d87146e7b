/*
 * Serves reference data. Dictionaries are fetched over REST and passed with the observer to
 * standardIO. Towns are read from local storage on the IO dispatcher; when storage is empty they
 * are fetched over REST and saved back.
 */
package info.raldevex.ko.domain.repository.mix

import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.model.rest.misc.Dictionaries
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import info.raldevex.ko.domain.repository.mix.rest.IMixRestApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO

class MixRepository(
    private val rest: IMixRestApi,
    val storage: IMixStorage
) : BaseRepository(), IMixRepository {

    override fun loadDictionaries(observer: SubRX<Dictionaries?>) {
        rest.loadDictionaries().standardIO(observer);
    }

    override suspend fun towns(): List<Town?> {
        return withContext(Dispatchers.IO) {
            // Cached towns first, network only when the cache is empty
            var data = storage.towns();
            // An empty cache counts as missing. If the server also returns an empty list, the next
            // call goes to the network again.
            if (data.isEmpty()) {
                data = rest.towns();
                // Saving the fetched list lets later calls be served from storage without a
                // request.
                storage.towns(data);
            }
            data
        }
    }
}

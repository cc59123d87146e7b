/*
 * Serves launch statistics from local storage and falls back to the network; each successful
 * network result is written to storage.
 */
package info.raldevex.ko.domain.repository.launch

import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.domain.repository.common.BaseRepository
import info.raldevex.ko.domain.repository.launch.rest.LaunchApi
import info.raldevex.ko.domain.repository.localStorage.realm.LaunchStorage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class LaunchRepository
@Inject
constructor(
    private val storage: LaunchStorage,
    private val api: LaunchApi
) : BaseRepository() {

    // Cached statistics are returned when present; the network refresh runs in the background either way
    suspend fun loadStatistics(): Statistics = withContext(Dispatchers.IO) { supervisorScope {
        // The refresh starts before storage is read. supervisorScope waits for it before
        // returning, and its error only surfaces through await, which happens only when storage
        // has no cached value.
        async {
            api.loadStatistics().also { storage.statistics(it) }
        }.apply { start() }.let { storage.statistics() ?: it.await() }
    } }
}

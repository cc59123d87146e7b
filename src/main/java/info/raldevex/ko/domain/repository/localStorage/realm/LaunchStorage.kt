/*
 * Reads and replaces the stored launch statistics on the IO dispatcher, converting between
 * Statistics and StatisticsRealm.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.database.Statistics
import info.raldevex.ko.data.model.database.realm.StatisticsRealm
import info.raldevex.ko.data.toBase
import info.raldevex.ko.data.toRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchStorage : ABaseStorageRealm() {

  suspend fun statistics() = withContext(Dispatchers.IO) {
    query {
      it.where(StatisticsRealm::class.java)
          .findFirst()?.toBase()
    }
  }

  suspend fun statistics(statistics: Statistics) = withContext(Dispatchers.IO) {
    // Deletes all stored statistics before copying the new one, so afterwards exactly one record
    // exists.
    transaction {
      it.where(StatisticsRealm::class.java)
          .findAll()
          .deleteAllFromRealm()

      it.copyToRealm(statistics.toRealm())
    }
  }
}

/*
 * Reads and writes the stored statistics record in Realm, one realm per call.
 */
package info.raldevex.ko.domain.repository.localstorage.realm

import info.raldevex.ko.data.model.database.realm.StatisticsRealm
import info.raldevex.ko.domain.repository.localstorage.ILaunchLocalStorage

import io.realm.kotlin.where

import javax.inject.Inject

class LaunchLocalStorage @Inject constructor() : ABaseLocalStorageRealm(),
    ILaunchLocalStorage {

    /**
     * copyFromRealm detaches the first record so it stays readable after use closes the realm;
     * null if none is stored.
     */
    override fun getStatistics() : StatisticsRealm? =
        getDefaultRealm().use { realm ->
            realm.where<StatisticsRealm>()
                .findFirst()?.let { it ->
                    realm.copyFromRealm(
                        it
                    )
                }
        }

    override fun setStatistics(statistics: StatisticsRealm?) {
        statistics?.let {
            // Every saved record gets id 1; null input saves nothing.
            it.id = 1
            saveChange(it)
        }
    }
}

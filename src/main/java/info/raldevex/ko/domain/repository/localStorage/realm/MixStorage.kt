/*
 * Caches towns and geo zones in Realm: towns go through the blocking query and transaction
 * helpers, and geo zones through the suspending sQuery and sTransaction variants.
 */
package info.raldevex.ko.domain.repository.localStorage.realm

import info.raldevex.ko.data.model.GeoZone
import info.raldevex.ko.data.model.database.realm.GeoZoneRealm
import info.raldevex.ko.data.model.database.realm.TownRealm
import info.raldevex.ko.data.model.rest.Town
import info.raldevex.ko.data.toBaseGeoZones
import info.raldevex.ko.data.toBaseTowns
import info.raldevex.ko.data.toRealmGeoZones
import info.raldevex.ko.data.toRealmTowns
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import javax.inject.Inject

class MixStorage @Inject constructor() : ABaseStorageRealm(), IMixStorage {

    override fun towns() = query {
        it
            .where(TownRealm::class.java)
            .findAll()
            .toBaseTowns()
    }

    override fun towns(towns: List<Town>) {
        transaction {
            // Upserts by primary key, so stored towns missing from the list are kept, not removed.
            it.copyToRealmOrUpdate(towns.toRealmTowns())
        }
    }

    override suspend fun geoZones() = sQuery {
        it
            .where(GeoZoneRealm::class.java)
            .findAll()
            .toBaseGeoZones()
    }

    override suspend fun geoZones(geoZones: List<GeoZone>) {
        sTransaction {
            // Same upsert rule as for towns: zones are added or updated but never deleted here.
            it.copyToRealmOrUpdate(geoZones.toRealmGeoZones())
        }

    }

}

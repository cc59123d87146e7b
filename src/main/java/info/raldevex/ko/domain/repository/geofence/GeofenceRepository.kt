/*
 * Returns geofence zones from local storage and only calls the server when an update is forced or
 * nothing is cached. Zones fetched from the server are written back to storage so later calls can
 * read them from there. Active zone ids go straight to the server.
 */
package info.raldevex.ko.domain.repository.geofence

import info.raldevex.ko.data.model.GeoZone
import info.raldevex.ko.domain.repository.geofence.rest.GeofenceRestApi
import info.raldevex.ko.domain.repository.localStorage.IMixStorage
import javax.inject.Inject

class GeofenceRepository @Inject constructor(
        private val rest: GeofenceRestApi,
        private val storage: IMixStorage
) {
    // Cached zones are returned unless an update is requested or the cache is empty
    suspend fun loadGeoZones(needUpdate: Boolean = false): List<GeoZone> {
        if (!needUpdate) {
            val zones = geoZones()
            if (zones.isNotEmpty()) return zones
        }
        // An empty server list is still stored, but the next call without needUpdate will fetch
        // again because an empty cache does not count as a hit.
        return rest.loadGeoZones().also { storage.geoZones(it) }
    }

    suspend fun geoZones() = storage.geoZones()

    suspend fun sendActiveGeoZones(zoneIds: List<Int>) {
        rest.sendActiveGeoZones(zoneIds)
    }

}

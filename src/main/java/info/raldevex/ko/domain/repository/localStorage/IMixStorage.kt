/*
 * Declares storage of towns with blocking calls and of geo zones with suspending calls.
 */
package info.raldevex.ko.domain.repository.localStorage

import info.raldevex.ko.data.model.GeoZone
import info.raldevex.ko.data.model.rest.Town

interface IMixStorage {

    fun towns(): List<Town>

    fun towns(towns: List<Town>)

    suspend fun geoZones(list: List<GeoZone>)

    suspend fun geoZones(): List<GeoZone>
}

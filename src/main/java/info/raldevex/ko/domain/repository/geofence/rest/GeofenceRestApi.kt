/*
 * Wraps the Retrofit geofence service. Each blocking execute() runs on the IO dispatcher, and an
 * unusable response is turned into NewRepositoryException with the response attached.
 */
package info.raldevex.ko.domain.repository.geofence.rest

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import info.raldevex.ko.domain.repository.common.exception.NewRepositoryException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class GeofenceRestApi @Inject constructor(
        client: IRestClient
) : ABaseRestApi<IGeofenceRestApiService>(client) {

    suspend fun loadGeoZones() = withContext(Dispatchers.IO) {
        val response = api.loadGeoZones().execute()
        // Retrofit gives a null body for non-2xx responses, so this throws instead of returning
        // null.
        response.body()
                ?: throw NewRepositoryException(response)
    }

    suspend fun sendActiveGeoZones(zoneIds: List<Int>) = withContext(Dispatchers.IO) {
        JsonObject().apply {
            // Ids are sent as an array under polygons_ids; for example, [3, 7] becomes
            // {"polygons_ids":[3,7]}.
            add("polygons_ids", JsonArray().apply { zoneIds.forEach { add(it) } })
        }
                .let { api.sendActiveGeoZones(it) }
                .execute().apply {
                    // The Void body is always null, so success is judged only by the status code.
                    if (!this.isSuccessful) throw NewRepositoryException(this)
                }
    }
}

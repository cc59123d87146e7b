/*
 * Declares the Retrofit geofence endpoints: a GET that returns the zone list and a POST whose JSON
 * body carries the active zone ids.
 */
package info.raldevex.ko.domain.repository.geofence.rest

import com.google.gson.JsonObject
import info.raldevex.ko.data.model.GeoZone
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface IGeofenceRestApiService {

    // Геозоны
    @GET("v4/geofence/geo_zones")
    fun loadGeoZones(): Call<List<GeoZone>>

    /**
     * Call<Void> means only the status of the reply is used.
     */
    @POST("v4/geofence/active_geo_zones")
    fun sendActiveGeoZones(@Body data: JsonObject): Call<Void>
}

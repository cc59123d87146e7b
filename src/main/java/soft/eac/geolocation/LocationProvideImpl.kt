/*
 * Fetches one device location through the fused location client and reports it to a callback with
 * a LocationProvider result code. The last known location is tried first; if that task succeeds
 * with null, a single high-accuracy update is requested and its first fix is reported. Failure and
 * cancellation report null with CODE_CANCELED. The method returns before any result arrives, so
 * callers learn the outcome only through the callback.
 */
package soft.eac.geolocation

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import soft.eac.geolocation.data.Location

class LocationProvideImpl(
        private val context: Context
) {

    /**
     * No permission check happens here; LocationProvider calls this only after its permission
     * callback sees every requested permission granted.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(
            onLocation: (Location?, code: Int) -> Unit
    ):Boolean {

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

        val lastLocationTask = fusedLocationClient.lastLocation

        lastLocationTask.addOnCompleteListener {
            // A failed task does not reach the success listener, so failures are reported only
            // from this branch.
            if (!lastLocationTask.isSuccessful) {
                    onLocation(null, LocationProvider.CODE_CANCELED)
                }
        }

        lastLocationTask.addOnCanceledListener {
            onLocation(null, LocationProvider.CODE_CANCELED)
        }

        lastLocationTask.addOnSuccessListener { location: android.location.Location? ->
            if (location == null) {
                // No last known location: request a single fresh update
                val request = LocationRequest.create()
                        .setNumUpdates(1)
                        .setExpirationDuration(60000)
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(1000)
                fusedLocationClient.requestLocationUpdates(request, object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        val locations = locationResult.locations
                        if (locations.isEmpty()) {
                            onLocation(null, LocationProvider.CODE_ERROR)
                            return
                        }
                        // The request asks for one update, so only the first fix in the result is
                        // used.
                        val loc = locations[0]
                        onLocation(Location(loc), LocationProvider.CODE_SUCCESS)
                    }
                }, null)
            } else {
                onLocation(Location(location), LocationProvider.CODE_SUCCESS)
            }
        }

        // The result is always true, and LocationProvider returns it from its permission callback.
        return true

    }

}

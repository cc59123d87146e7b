/*
 * Holds a latitude and longitude pair with a quality level. It can be built empty, from raw
 * coordinates, or from an Android location.
 */
package soft.eac.appmvptemplate.services

import soft.eac.appmvptemplate.services.location.LocationProvider

class Location @JvmOverloads constructor(

    var lat : Double,
    var lng : Double,
    quality : LocationProvider.Quality? = null

) {

    constructor() : this(0.0, 0.0)

    constructor(
        location : android.location.Location,
        quality : LocationProvider.Quality? = null
    )
            : this(
        location.latitude,
        location.longitude,
        quality
    )

    /**
     * A null quality from any constructor becomes LOW, so the property is never null once the
     * object is built.
     */
    var quality = quality ?: LocationProvider.Quality.LOW

    override fun toString(): String =
        "Location{" +
                "lat: $lat; " +
                "lng: $lng; " +
                "quality: $quality" +
                "}"

}

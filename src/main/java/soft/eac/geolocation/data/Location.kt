package soft.eac.geolocation.data

/**
 * A position (lat, lng) made from a fix; the same class the template's location services give.
 */
typealias Location = soft.eac.appmvptemplate.services.Location

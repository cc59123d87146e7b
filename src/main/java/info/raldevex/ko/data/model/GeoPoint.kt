/*
 * A latitude/longitude pair; x() returns latitude and y() returns longitude.
 */
package info.raldevex.ko.data.model

data class GeoPoint(
    val lat: Double,
    val lng: Double
) {
    fun x() = lat

    fun y() = lng
}

// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served): points, polylines and the geometry that
// holds one of them.
package com.yandex.mapkit.geometry

class Point(val latitude: Double, val longitude: Double) {
    override fun toString() = "Point($latitude, $longitude)"
}

class Polyline(val points: List<Point>)

class Geometry private constructor(val point: Point?, val polyline: Polyline?) {

    /** True when [p] lies inside this geometry: inside the ring of a polyline, or on a point. */
    fun contains(p: Point): Boolean {
        point?.let { return it.latitude == p.latitude && it.longitude == p.longitude }
        val ring = polyline?.points ?: return false
        var inside = false
        var j = ring.size - 1
        for (i in ring.indices) {
            val a = ring[i]
            val b = ring[j]
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude) &&
                p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude
            ) inside = !inside
            j = i
        }
        return inside
    }

    companion object {
        @JvmStatic
        fun fromPoint(point: Point) = Geometry(point, null)

        @JvmStatic
        fun fromPolyline(polyline: Polyline) = Geometry(null, polyline)
    }
}

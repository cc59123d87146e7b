/*
 * Tests whether a location lies inside a zone polygon by ray casting. Points are parsed lazily
 * from raw coordinate pairs, and edges are built from those points. Both lists are cached after
 * first use.
 */
package info.raldevex.ko.data.model

import com.google.gson.annotations.SerializedName

import info.raldevex.ko.app.ErrorReport

import soft.eac.appmvptemplate.services.Location

class GeoZone(
    val id: Int,
    private var points: List<GeoPoint>? = null,
    @SerializedName("polygon") private var _polygon: List<List<Double>>? = null
) {

    /**
     * Raw pairs are read as [lng, lat]; a pair that throws, such as one that is too short, is
     * logged and skipped.
     */
    fun polygon(): List<GeoPoint> {
        return points ?: ArrayList<GeoPoint>()
            .apply {
                _polygon?.forEach {
                    try {
                        add(GeoPoint(it[1], it[0]))
                    }
                    catch (err: Throwable) { ErrorReport.log(err) }
                }
            }
            .also {
                _polygon = null
                points = it
            }
    }

    fun inside(location: Location) = inside(location.lat, location.lng)

    fun inside(location: android.location.Location) = inside(location.latitude, location.longitude)

    // Ray casting: the point is inside when a ray from it crosses an odd number of edges
    private fun inside(x: Double, y: Double): Boolean {
        var result = false
        edges().forEach { edge ->
            val (x1, y1) = edge.p1
            val (x2, y2) = edge.p2
            // The straddle check also keeps y2 - y1 non-zero before the division.
            if ((y < y1) != (y < y2) && x < (x1 + (y - y1) / (y2 - y1) * (x2 - x1))) result = !result
        }
        return result
    }

    private var edges: List<Edge>? = null

    private fun edges(): List<Edge> {
        return edges ?: ArrayList<Edge>()
            .also { edges ->
                polygon().takeIf { it.size > 2 }?.also { points ->
                    for (index in points.indices) {
                        // The last point wraps to the first, and the break avoids a zero-length
                        // closing edge, so A,B,C,A gives three edges. With fewer than three points
                        // no edges are built and inside() returns false.
                        val next = points.getOrElse(index + 1) { points[0] }
                        edges.add(Edge(points[index], next))
                        // stop once the contour is closed
                        if (next == points[0]) break
                    }
                }
            }
            .also { edges = it }
    }

    private class Edge(val p1: GeoPoint, val p2: GeoPoint)
}

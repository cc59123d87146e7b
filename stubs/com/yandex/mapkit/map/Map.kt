// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served): the map model behind the stand-in
// MapView: camera position, placemarks and input listeners. It draws no tiles.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.runtime.image.ImageProvider

class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

interface InputListener {
    fun onMapTap(map: Map, point: Point)
    fun onMapLongTap(map: Map, point: Point)
}

class PlacemarkMapObject internal constructor(val geometry: Point, val image: ImageProvider)

class MapObjectCollection internal constructor(private val onChange: () -> Unit) {
    private val placemarks = mutableListOf<PlacemarkMapObject>()

    val items: List<PlacemarkMapObject> get() = placemarks

    fun clear() { placemarks.clear(); onChange() }

    fun addPlacemark(point: Point, image: ImageProvider): PlacemarkMapObject =
        PlacemarkMapObject(point, image).also { placemarks += it; onChange() }
}

class Map internal constructor(private val onChange: () -> Unit) {
    /**
     * Input listeners are held by strong references here, whereas real MapKit keeps them only
     * weakly, so callers there must hold their own reference.
     */
    private val listeners = mutableListOf<InputListener>()

    var cameraPosition = CameraPosition(Point(0.0, 0.0), 1f, 0f, 0f)
        private set

    val mapObjects = MapObjectCollection(onChange)

    fun move(position: CameraPosition) { cameraPosition = position; onChange() }

    fun addInputListener(listener: InputListener) { if (listener !in listeners) listeners += listener }

    fun removeInputListener(listener: InputListener) { listeners -= listener }

    internal fun tap(point: Point, long: Boolean) =
        listeners.toList().forEach { if (long) it.onMapLongTap(this, point) else it.onMapTap(this, point) }
}

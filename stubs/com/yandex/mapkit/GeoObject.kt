// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served): the objects a search answers with.
package com.yandex.mapkit

import com.yandex.mapkit.geometry.Geometry

class GeoObject(val name: String?, val geometry: List<Geometry>, val metadataContainer: MetadataContainer)

class MetadataContainer(private val items: List<Any>) {
    fun <T> getItem(type: Class<T>): T? = items.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}

class GeoObjectCollection(val children: List<Item>) {
    class Item(val obj: GeoObject?)
}

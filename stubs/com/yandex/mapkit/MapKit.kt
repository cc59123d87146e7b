// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served): the kit keeps its key and whether it is
// started; it loads no tiles and opens no network connection.
package com.yandex.mapkit

import android.content.Context

class MapKit internal constructor() {
    var isStarted = false
        private set

    fun onStart() { isStarted = true }

    fun onStop() { isStarted = false }
}

object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(key: String?) { apiKey = key }

    @JvmStatic
    fun initialize(context: Context) {
        checkNotNull(apiKey) { "MapKitFactory.setApiKey must be called before initialize" }
        if (instance == null) instance = MapKit()
    }

    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "MapKitFactory.initialize was not called" }
}

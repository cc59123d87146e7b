/*
 * Manages MapKit's lifecycle and the geocoding key. onStart initializes MapKit once with the key
 * from initGeocoding and then starts it, and onStop stops it. Two AtomicBoolean flags keep
 * repeated calls from starting or stopping MapKit twice.
 */
package info.raldevex.ko.app

import android.content.Context
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import info.raldevex.ko.utils.YandexKeys
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.appmvptemplate.services.geocode.yandex.YandexSource

object YandexMap {
    private var isInitialized = AtomicBoolean()
    private var isStarted = AtomicBoolean()

    private fun mapKit(): MapKit = MapKitFactory.getInstance()

    private var geocodingKey: YandexKeys.Key? = null

    /**
     * Picks a key on the first call and caches it, and later calls return the cached key.
     * YandexSource then uses geoKey, falling back to key when geoKey is null.
     */
    fun initGeocoding(): YandexKeys.Key {
        var key = geocodingKey
        if (key == null) {
            key = YandexKeys.provideKey()
            YandexSource.keyProvider = {
                key.geoKey
                        ?: key.key
            }

            geocodingKey = key
        }

        return key
    }

    /** Initializes the map kit if needed and starts it unless it is already started. */
    @Synchronized
    @JvmStatic
    fun onStart(context: Context) {
        if (!isInitialized.get()) {
            init(context)
        }

        // getAndSet lets MapKit start only on the change from stopped to started, so a second
        // onStart without an onStop is ignored.
        if (!isStarted.getAndSet(true)) {
            mapKit().onStart()
        }
    }

    /** Stops the map kit if it was started. */
    @Synchronized
    @JvmStatic
    fun onStop() {
        // Only a started MapKit is stopped; an onStop before any onStart does nothing.
        if (isStarted.getAndSet(false)) {
            mapKit().onStop()
        }
    }

    private fun init(context: Context) {
        // The API key is set before initialize. isInitialized becomes true only after initialize
        // returns, so if initialize throws, the next onStart runs init again.
        MapKitFactory.setApiKey(initGeocoding().key)
        MapKitFactory.initialize(context)
        isInitialized.set(true)
    }
}

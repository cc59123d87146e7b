// Stand-in for MyTracker (com.my.tracker:mytracker-sdk), not served by a public registry: no network. It keeps its
// config and params and records the tracked events in memory (lastEvents) instead of sending them.
package com.my.tracker

import android.app.Application

class MyTrackerConfig {
    var isAutotrackingPurchaseEnabled = true
        private set
    var isTrackingLocationEnabled = true
        private set
    var bufferingPeriod = 900

    fun setAutotrackingPurchaseEnabled(enabled: Boolean): MyTrackerConfig = apply { isAutotrackingPurchaseEnabled = enabled }

    fun setTrackingLocationEnabled(enabled: Boolean): MyTrackerConfig = apply { isTrackingLocationEnabled = enabled }
}

class MyTrackerParams {
    var customUserId: String? = null
}

object MyTracker {
    private val config = MyTrackerConfig()
    private val params = MyTrackerParams()
    private var sdkKey: String? = null

    /** Events tracked since start, with the user id they were tracked for; nothing leaves the device. */
    @JvmStatic
    val lastEvents = ArrayList<Triple<String?, String, Map<String, String>?>>()

    @JvmStatic
    fun getTrackerConfig(): MyTrackerConfig = config

    @JvmStatic
    fun getTrackerParams(): MyTrackerParams = params

    @JvmStatic
    fun initTracker(sdkKey: String, app: Application) {
        this.sdkKey = sdkKey
    }

    @JvmStatic
    fun trackEvent(name: String, attributes: Map<String, String>?) {
        if (sdkKey == null) return // not initialized: the SDK drops events
        synchronized(lastEvents) { lastEvents += Triple(params.customUserId, name, attributes) }
    }
}

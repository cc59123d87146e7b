/*
 * Fans statistics events out to several analytics SDKs. Each activate method sets up one SDK,
 * appends a matching channel to a shared list and returns the service for chaining. sendEvent then
 * walks that list in insertion order, adds a per-launch session id, and hands the event to each
 * channel whose type bit is set in the event's mask.
 */
package info.raldevex.ko.stats

import android.util.Log
import com.amplitude.api.Amplitude
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.my.tracker.MyTracker
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.logStackTrace
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class StatService(
  private val generator: AttrsGenerator
) {
  /**
   * Copy-on-write lets the GoodLine thread append while sendEvent iterates over a snapshot.
   */
  private val channels = CopyOnWriteArrayList<StatChannel>()

  init {
    // Reading sessionId here forces the lazy counter, so it advances once per process.
    Log.d("STAT", "New session: $sessionId")
  }

  fun activateAppMetrica(app: App): StatService {
    // a key of this build that names no real AppMetrica app (the SDK wants a UUID)
    val appId = "00000000-0000-0000-0000-000000000000"

    YandexMetrica.activate(
      app,
      YandexMetricaConfig
        .newConfigBuilder(appId)
        .build()
    )

    YandexMetrica.enableActivityAutoTracking(app)

    channels += AppmetricaChannel(generator)
    return this
  }

  fun activateAmplitude(app: App): StatService {
    val client = Amplitude.getInstance()
      .initialize(app, "YOUR_AMPLITUDE_API_KEY")
      .enableForegroundTracking(app)

    channels += AmplitudeChannel(client, generator)

    return this
  }

  fun activateMixPanel(app: App): StatService {
    val instance = MixpanelAPI.getInstance(app, "YOUR_MIXPANEL_TOKEN")

    channels += MixPanelChannel(instance, generator)

    return this
  }

  @JvmOverloads
  fun activateGoodLine(app: App, needSendStat: Boolean = true): StatService {
    if (needSendStat) {
      // The channel is added only after the advertising id lookup succeeds, so earlier events skip
      // GoodLine, and on failure it is never added.
      thread {
        try {
          val service = AdvertisingIdClient.getAdvertisingIdInfo(app)
          channels += GoodLineChannel(generator).apply { deviceId = service.id }
        } catch (e: Exception) {
          logStackTrace(e)
        }
      }
    }
    return this
  }

  @JvmOverloads
  fun activateMyTracker(app: App, needSendStat: Boolean = true): StatService {
    // With needSendStat false nothing is initialised and no channel is added.
    if (needSendStat) {
      MyTracker.getTrackerConfig().setAutotrackingPurchaseEnabled(false)
        .setTrackingLocationEnabled(false).bufferingPeriod = 60
      MyTracker.initTracker("YOUR_MY_TRACKER_SDK_KEY", app)
      channels += MyTrackerChannel(generator)
    }
    return this
  }

  @JvmOverloads
  fun activateFirebase(app: App, needSendStat: Boolean = true): StatService {
    if (needSendStat) {
      channels += FirebaseChannel(generator)
    }
    return this
  }

  fun sendEvent(event: StatEvent) {
    val enableChannel = event.channelType
    // A mutable copy takes the session id without changing the event's map; a null attr leaves
    // only the session id.
    val baseAttrs = event.attr.orEmpty().toMutableMap()
    baseAttrs["Session ID"] = sessionId

    for (channel in channels) {
      val type = channel.type
      // Infix and binds tighter than !=, so this is (mask and type) != type: mask 3 with a
      // Mixpanel channel gives 3 and 16 = 0, not 16, so it is skipped.
      if (enableChannel and type != type) continue
      // Each channel is guarded separately so one failing SDK does not stop the rest.
      try {
        @Suppress("UNCHECKED_CAST") channel.sendEvent(event.eventName, baseAttrs as Map<String, Any>)
      } catch (e: Throwable) {
        e.printStackTrace()
      }
    }
  }

  companion object {
    const val CHANNEL_AMPLITUDE = 1
    const val CHANNEL_APPMETRICA = 2
    const val CHANNEL_FACEBOOK = 4
    const val CHANNEL_GOODLINE = 8
    const val CHANNEL_MIXPANEL = 16
    const val CHANNEL_MY_TRACKER = 32
    const val CHANNEL_FIREBASE = 64
    const val CHANNEL_ALL = -1

    private const val STAT_SESSION_ID = "STAT_SESSION_ID"

    /**
     * Stored counter plus one, written back: the first launch gets 1, each later process the next
     * number.
     */
    private val sessionIdDelegate = lazy {
      val id = App.storage.getLong(STAT_SESSION_ID, 0L) + 1
      App.storage.put(STAT_SESSION_ID, id).apply()
      id
    }

    private val sessionId: Long by sessionIdDelegate

    // Channel mask of every channel except the given ones
    @JvmStatic
    fun unless(value: Int): Int = value.inv()
  }
}

/*
 * Tests the appmvptemplate library's building blocks under Robolectric, each one against real
 * Android framework classes: activities, fragments, RecyclerView, WebView, the location service
 * and SharedPreferences-style storage. Most tests build an activity or view, drive it with clicks,
 * scrolls or shadowed results, and run the main looper with idle so that posted work completes
 * before asserting. RestClient is checked against a local JDK HttpServer rather than a mock. The
 * tests share only the application context. ObjectConfig is a process-wide singleton, so its test
 * clears it at the end.
 */
package soft.eac.appmvptemplate

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Single
import moxy.MvpView
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Path
import soft.eac.appmvptemplate.common.ObjectConfig
import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.common.Storage
import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardIO
import io.reactivex.rxjava3.core.Completable
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.RestClient
import soft.eac.appmvptemplate.common.view.FragmentContainerActivity
import soft.eac.appmvptemplate.common.view.ShowImagesFragment
import soft.eac.appmvptemplate.common.view.WebFragment
import soft.eac.appmvptemplate.databinding.ViewImagePageBinding
import soft.eac.appmvptemplate.exceptions.AuthException
import soft.eac.appmvptemplate.services.Location
import soft.eac.appmvptemplate.services.location.LocationProvider
import soft.eac.appmvptemplate.services.location.LocationTracker
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.ABasePresenter
import soft.eac.appmvptemplate.tools.list.IListScrollTool
import soft.eac.appmvptemplate.tools.list.ListScrollTool
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseDialogFragment
import soft.eac.appmvptemplate.views.PhotoView
import java.io.IOException
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Timer

/**
 * An empty fragment whose class FragmentContainerActivity receives and instantiates.
 */
class HostedFragment : Fragment()

/**
 * A dialog fragment whose layout comes from the ViewImagePageBinding class passed to the base.
 */
class PageDialog : ABaseDialogFragment<ViewImagePageBinding>(ViewImagePageBinding::class.java)

/**
 * Exposes the base presenter's protected retry so the test can call it; Moxy finds the
 * RetryPresenter$$ViewStateProvider class in this package for it.
 */
class RetryPresenter : ABasePresenter<MvpView>() {
    fun tryAgain(th: Throwable?, call: () -> Unit) = retry(th, call)
}

@RunWith(RobolectricTestRunner::class)
class TemplateTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun fragmentContainerHostsFragmentByClassName() {
        // The extras carry the fragment class and the argument map that the container turns into
        // the fragment's arguments.
        val intent = FragmentContainerActivity.intent(context, HostedFragment::class.java, hashMapOf("id" to "7"))
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        val hosted = activity.supportFragmentManager.fragments.single()
        assertTrue(hosted is HostedFragment)
        assertEquals("7", hosted.requireArguments().getString("id"))
        // The fragment sits in the activity's R.id.container view.
        assertEquals(R.id.container, hosted.id)
    }

    @Test
    fun showImagesPagesThroughImages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Three images, opened at index 1; the loopback URLs mean no network is needed to build
        // the pages.
        val images = listOf("a", "b", "c").map { Photo.Image(null, "https://127.0.0.1/$it.jpg") }
        ShowImagesFragment.show(activity.supportFragmentManager, images, 1)
        // Runs the posted fragment transaction so the dialog and its pager exist.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.single() as ShowImagesFragment
        val pager = dialog.requireView().findViewById<ViewPager2>(R.id.vpImages)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        pager.currentItem = 2
        assertEquals(2, pager.currentItem)
    }

    interface EchoService {
        @GET("echo/{code}")
        fun echo(@Path("code") code: Int): Single<Map<String, String>>
    }

    /**
     * Wraps the Retrofit service from ABaseRestApi's api field.
     */
    class EchoApi(client: RestClient) : ABaseRestApi<EchoService>(client) {
        fun echo(code: Int) = api.echo(code)
    }

    @Test
    fun restApiCallsLocalServerAndMapsError() {
        // Port 0 lets the OS pick a free port, which the base URL reads back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/api/echo/") { ex ->
                val code = ex.requestURI.path.substringAfterLast('/').toInt()
                val body = """{"path":"${ex.requestURI.path}"}""".toByteArray()
                ex.sendResponseHeaders(code, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val api = EchoApi(RestClient(OkHttpClient(), Gson(), "http://127.0.0.1:${server.address.port}/api/"))
            assertEquals("/api/echo/200", api.echo(200).blockingGet()["path"])
            val error = runCatching { api.echo(500).blockingGet() }.exceptionOrNull()
            // A non-2xx status reaches the caller as Retrofit's HttpException, with the status
            // code kept on it.
            assertEquals(500, (error as HttpException).code())
        } finally {
            // Stops the server with no delay, even if an assertion failed.
            server.stop(0)
        }
    }

    @Test
    fun storageKeepsAndReadsValues() {
        // Storage is keyed by name, so a second instance with the same name reads what the first
        // one applied.
        val storage = Storage(context, "lib-test")
        storage.put("count", 3).put("name", "Кемерово").put("on", true)
        // Puts are only pending until apply(); hasChanges reports them.
        assertTrue(storage.hasChanges())
        storage.apply()
        val again = Storage(context, "lib-test")
        assertEquals(3, again.getInt("count"))
        assertEquals("Кемерово", again.getString("name"))
        assertEquals(true, again.getBoolean("on"))
        // A key that was never written reads as null, not as 0.
        assertEquals(null, again.getLong("missing"))
        again.remove("count").apply()
        assertFalse(Storage(context, "lib-test").contains("count"))
    }

    @Test
    fun presenterRetriesOnlyTransientErrorsWhileAttached() {
        val presenter = RetryPresenter()
        var calls = 0
        assertFalse(presenter.tryAgain(IOException("offline")) { calls++ }) // not attached
        presenter.attachView(object : MvpView {})
        assertFalse(presenter.tryAgain(AuthException("401")) { calls++ })
        val http = HttpException(retrofit2.Response.error<Any>(500, okhttp3.ResponseBody.create(null, "")))
        assertFalse(presenter.tryAgain(http) { calls++ })
        assertTrue(runCatching { presenter.tryAgain(IllegalArgumentException()) { calls++ } }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(presenter.tryAgain(IOException("offline")) { calls++ })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(1, calls)
    }

    @Test
    fun listScrollToolAsksForNextPageAtTheEnd() {
        // Forty 50-pixel rows in a 500-pixel viewport show 10 rows at a time; the full list is
        // 2000 pixels, so scrolling stops at offset 1500.
        val list = RecyclerView(context)
        val manager = LinearLayoutManager(context)
        list.layoutManager = manager
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 40
        }
        var pages = 0
        val tool = ListScrollTool(list, manager, object : IListScrollTool {
            override fun releaseScroll() {}
            override fun onScrollUp() {}
            override fun releaseScrollUp() {}
            override fun onScrollDown() { pages++ }
            override fun releaseScrollDown() {}
        })
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 500)
        list.scrollBy(0, 500) // items 10..19 visible: far from the end
        assertEquals(0, pages)
        // Offset 1500 shows rows 30..39, the end of the list, which triggers onScrollDown.
        list.scrollBy(0, 1000) // the last items are visible
        // The list is already at its end, and the tool doesn't ask again until it is released.
        list.scrollBy(0, 10)
        assertEquals(1, pages) // asked once until released
        tool.releaseScroll()
        // After the release, a small move up and back down at the end asks for the next page a
        // second time.
        list.scrollBy(0, -10)
        list.scrollBy(0, 10)
        assertEquals(2, pages)
    }

    @Test
    fun throttlingClickDropsSecondClick() {
        val view = View(context)
        var clicks = 0
        // Two back-to-back clicks fall inside the throttle window, so only the first runs.
        view.setThrottlingClick { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun locationProviderAnswersFromShadowLocation() {
        // Granting both location permissions lets LocationProvider read the location manager's
        // last fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, android.location.Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 55.35
            longitude = 86.08
        })
        // The provider reads the GPS last-known location set above and maps it to the app's
        // Location; the 1e-9 tolerance allows for double rounding.
        val provider = LocationProvider(context).apply { isUnsavedRequest = true }
        val location = LocationProvider.map(provider.getLastLocation())!!
        assertEquals(55.35, location.lat, 1e-9)
        assertEquals(86.08, location.lng, 1e-9)
    }

    @Test
    fun trackerListenerMayRemoveItselfOnLocation() {
        // Timer(true) is a daemon timer, so it does not keep the JVM alive after the test.
        val tracker = LocationTracker(context, inTimer = Timer(true))
        val heard = mutableListOf<Location>()
        tracker.add(object : LocationTracker.ATrackerListener() {
            override fun onChangeLocation(location: Location) {
                heard.add(location)
                tracker.remove(this)
            }
        })
        // The listener removes itself during its own callback. A single entry in heard means the
        // dispatch finished without an error and delivered the location once.
        tracker.onLocation(Location(55.35, 86.08))
        assertEquals(1, heard.size)
    }

    @Test
    fun subRxDeliversValueErrorAndCompletionOnMainThread() {
        val events = mutableListOf<String>()
        // standardIO subscribes and delivers results on the main thread. Each callback gets both
        // the value and the error, so one of the two is always null in the recorded event.
        Single.just("ok").standardIO(SubRX<String> { v, e -> events += "value $v $e" }.setComplete { events += "complete" })
        Single.error<String>(IOException("net")).standardIO(SubRX<String> { v, e -> events += "error $v ${e?.message}" })
        Completable.complete().standardIO(SubRX<Unit> { v, e -> events += "done $v $e" })
        // Waits up to 1 s for the four events. The events are compared as a set because the three
        // streams finish in no fixed order.
        info.raldevex.ko.SignedInApp.waitFor(seconds = 1) { events.size >= 4 }
        assertEquals(setOf("value ok null", "complete", "error null net", "done null null"), events.toSet())
    }

    @Test
    fun listAdapterKeepsEditsAndShowsRowsAddedUnderAFilter() {
        val adapter = object : ABaseListAdapter<RecyclerView.ViewHolder, String>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(android.widget.TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as android.widget.TextView).text = getItem(position) }
        }
        // With no item animator, rows appear in their final positions as soon as the list is laid
        // out.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); itemAnimator = null; this.adapter = adapter }
        // Measures and lays out the list at 100×500 so that the adapter binds its rows, then reads
        // each child's text in screen order.
        fun rows(): List<String> {
            list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 100, 500)
            return (0 until list.childCount).map { (list.getChildAt(it) as android.widget.TextView).text.toString() }
        }
        adapter.setData(mutableListOf("a", "b", "c"))
        adapter.filter { it != "a" }
        assertEquals(listOf("b", "c"), rows())
        // Position 0 counts within the filtered rows, so "b" becomes "B" in the underlying data.
        adapter.setItem("B", 0)
        adapter.add("z", 0) // drops the filter
        // Adding clears the filter, so "a" shows again and "z" is placed first.
        assertEquals(listOf("z", "a", "B", "c"), rows())
    }

    @Test
    fun aDialogShownAgainAfterDismissShowsItsView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PageDialog()
        // The second pass checks that a dismissed dialog fragment shows its dialog again when
        // reused.
        repeat(2) {
            dialog.show(activity.supportFragmentManager, "page")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(dialog.requireDialog().isShowing)
            dialog.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun webPageIsAnsweredWhenTheUserBacksOutOfItsDialogs() {
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, WebFragment.intent(context, "https://127.0.0.1/page")).setup().get()
        // The WebView is the fragment root's first child; its chrome client handles JS dialogs and
        // file choosing.
        val web = ((activity.supportFragmentManager.fragments.single().requireView() as ViewGroup).getChildAt(0)) as android.webkit.WebView
        val chrome = shadowOf(web).webChromeClient
        // Shadow.newInstanceOf builds a JsResult whose cancel can be checked afterwards.
        val alert = org.robolectric.shadow.api.Shadow.newInstanceOf(android.webkit.JsResult::class.java)
        chrome.onJsAlert(web, "https://127.0.0.1/page", "Привет", alert)
        // Backing out of the alert dialog cancels the JS result.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(alert).wasCancelled())

        val files = mutableListOf<Int>()
        // The callback records the size of the uri array it is given.
        chrome.onShowFileChooser(web, { files.add(it.size) }, null)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, 1, 1L) // "Из галереи"
        // A cancelled pick with no data still answers the callback, with an empty array instead of
        // leaving the page waiting.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        assertEquals(listOf(0), files)
    }

    @Test
    fun aSubConfigLeavesTheSharedConfigWhole() {
        // init sets the shared instance that getInstance returns.
        val config = ObjectConfig.init("""{"push":{"on":true},"name":"app"}""")
        assertTrue(config.getSubConfig("push").getBoolean("on"))
        // Reading a sub-config leaves the shared root readable, so name is still found at the top
        // level.
        assertEquals("app", ObjectConfig.getInstance().getString("name"))
        // A missing section still gives a config, one whose reads return null.
        assertEquals(null, config.getSubConfig("missing").getString("on"))
        // Clears the singleton so later tests don't see this config.
        ObjectConfig.clear()
    }

    @Test
    fun aPhotoViewInflatesWithAnImageSource() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The attribute set gives the view an android:src drawable, so a non-null drawable shows
        // it was applied during construction.
        val photo = PhotoView(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.src, "@android:drawable/ic_menu_add").build())
        assertTrue(photo.drawable != null)
    }
}

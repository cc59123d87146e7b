package info.raldevex.ko.usecase

import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.domain.repository.media.MediaRepository
import info.raldevex.ko.domain.repository.media.rest.MediaRestApi
import info.raldevex.ko.server.StandInBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import soft.eac.appmvptemplate.common.net.RestClient

@RunWith(RobolectricTestRunner::class)
class MediaUploadTest {
    @get:Rule val dir = TemporaryFolder()

    private val backend = StandInBackend().start()

    // Signs the seeded user in through the stand-in's SMS flow; uploads go with the session's token.
    private val client: OkHttpClient by lazy {
        val plain = OkHttpClient()
        fun post(path: String, json: String) = plain.newCall(Request.Builder().url("${backend.url}/api/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val phone = "79000000001"
        post("v3/auth/attempt", "{\"phone\":\"$phone\"}")
        val access = JsonParser.parseString(post("v3/auth/verify",
            "{\"phone\":\"$phone\",\"code\":\"${backend.smsOutbox[phone]}\"}")).asJsonObject["token"].asString
        plain.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $access").build()) }.build()
    }

    private class View : IMediaUploadView {
        val events = mutableListOf<String>()
        val progress = mutableListOf<Double>()
        var media: UploadedMedia? = null
        var error: Throwable? = null
        override fun wait(state: Boolean) { events += "wait $state" }
        override fun onProcessing(value: Double) { synchronized(progress) { progress += value } }
        override fun onSuccess(media: UploadedMedia) { this.media = media; events += "success" }
        override fun onError(uri: Uri, meta: String?, th: Throwable) { error = th; events += "error $uri $meta" }
    }

    private fun upload(uri: Uri, meta: String?): View {
        val rest = MediaRestApi(RestClient(client, Gson(), "${backend.url}/api/"))
        val presenter = MediaUploadPresenter(MediaRepository(rest))
        val view = View()
        presenter.attachView(view)
        presenter.uploadMedia(RuntimeEnvironment.getApplication(), uri, meta)
        val until = System.currentTimeMillis() + 10000
        while (view.media == null && view.error == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return view
    }

    @After
    fun stop() = backend.close()

    @Test
    fun uploadPostsTheFileWithMetaAndReportsProgressThenTheStoredMedia() {
        val bytes = ByteArray(10_000) { (it % 251).toByte() }
        val file = dir.newFile("clip.mp4").apply { writeBytes(bytes) }
        val view = upload(Uri.fromFile(file), "{\"poll\":7}")

        val media = view.media!!
        assertEquals(listOf("wait true", "success"), view.events)
        assertEquals(10_000L, media.size)
        assertEquals("video/mp4", media.mimeType)
        val stored = backend.media.stored.getValue(media.id)
        assertArrayEquals(bytes, stored.bytes)
        assertEquals("clip.mp4", stored.name)
        assertEquals("{\"poll\":7}", stored.meta)
        // Progress is the share of the file written, rising to the whole of it.
        assertTrue(view.progress.size > 1)
        assertEquals(view.progress.sorted(), view.progress)
        assertEquals(1.0, view.progress.last(), 0.0)
    }

    @Test
    fun emptyFileIsRefusedAndTheErrorGoesToTheViewWithUriAndMetaForRetry() {
        val file = dir.newFile("empty.jpg")
        val view = upload(Uri.fromFile(file), null)

        assertEquals(400, (view.error as HttpException).code())
        assertEquals(listOf("wait true", "error ${Uri.fromFile(file)} null"), view.events)
        assertTrue(backend.media.stored.isEmpty())
    }
}

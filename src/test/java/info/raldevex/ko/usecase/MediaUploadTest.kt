/*
 * Tests media uploading end to end against StandInBackend. MediaUploadPresenter posts a file
 * through MediaRepository, MediaRestApi and RestClient, and each test then reads the backend's
 * stored record back to check its bytes, name and meta. A recording IMediaUploadView collects
 * wait, progress, success and error calls. The upload completes asynchronously, so tests poll with
 * SignedInApp.waitFor until media or an error arrives. One test drives the whole screen path from
 * a deep link through EditVideoActivity's trim, crop, brush and text tools, with Robolectric
 * shadows supplying a 320×240, 6 s clip, and checks that the exported file is what the backend
 * stores.
 */
package info.raldevex.ko.usecase

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.TextureView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import info.raldevex.ko.SignedInApp
import info.raldevex.ko.app.DeepLinking
import info.raldevex.ko.data.model.UploadedMedia
import info.raldevex.ko.domain.repository.localStorage.realm.ProfileStorage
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import retrofit2.HttpException
import soft.eac.appmvptemplate.common.net.RestClient
import soft.eac.videoeditor.R
import soft.eac.videoeditor.trim.EditVideoActivity
import java.io.File

/** The device's decoder: each moment of a picked clip is a grey frame of the asked size (320×240 unscaled). */
@Implements(MediaMetadataRetriever::class)
class ClipFrames : ShadowMediaMetadataRetriever() {
    /**
     * Unscaled requests go through the scaled path at 320×240, the same size the video test
     * registers as the clip's metadata.
     */
    @Implementation
    override fun getFrameAtTime(timeUs: Long, option: Int): Bitmap = getScaledFrameAtTime(timeUs, option, 320, 240)

    /**
     * Each call builds a new ARGB_8888 bitmap of w×h filled with Color.GRAY, whatever timeUs or
     * option asks for. Grey's red channel is 136, under the 180 the export check looks for, so red
     * pixels above that come from what the editor painted.
     */
    @Implementation
    override fun getScaledFrameAtTime(timeUs: Long, option: Int, w: Int, h: Int): Bitmap =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
}

@RunWith(RobolectricTestRunner::class)
class MediaUploadTest {
    /**
     * Each test gets its own folder for clip files, which is removed after the test.
     */
    @get:Rule val dir = TemporaryFolder()

    /**
     * Started at construction, and JUnit builds a new instance for each test, so every test has
     * its own backend and stored media; stop() closes it.
     */
    private val backend = StandInBackend().start()

    // Signs the seeded user in through the stand-in's SMS flow; uploads go with the session's token.
    private val client: OkHttpClient by lazy {
        // The lazy delegate defers sign-in to first use, so the video test never runs it, since
        // that test signs in through ProfileStorage instead. The two auth calls go without a token
        // because none exists until verify answers.
        val plain = OkHttpClient()
        fun post(path: String, json: String) = plain.newCall(Request.Builder().url("${backend.url}/api/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val phone = "79000000001"
        // Attempt makes the backend put a code in smsOutbox for this phone, and verify must follow
        // it, sending that code.
        post("v3/auth/attempt", "{\"phone\":\"$phone\"}")
        val access = JsonParser.parseString(post("v3/auth/verify",
            "{\"phone\":\"$phone\",\"code\":\"${backend.smsOutbox[phone]}\"}")).asJsonObject["token"].asString
        // The returned client adds an Authorization header with the bearer token to every request,
        // including the upload itself.
        plain.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $access").build()) }.build()
    }

    /**
     * Records callbacks in arrival order so tests can assert the exact sequence of wait, success
     * and error reports. Progress is kept in a separate list because the number of progress
     * updates isn't fixed.
     */
    private class View : IMediaUploadView {
        val events = mutableListOf<String>()
        val progress = mutableListOf<Double>()
        var media: UploadedMedia? = null
        var error: Throwable? = null
        override fun wait(state: Boolean) { events += "wait $state" }
        /**
         * Appends under a lock on the list, so concurrent calls don't lose values.
         */
        override fun onProcessing(value: Double) { synchronized(progress) { progress += value } }
        override fun onSuccess(media: UploadedMedia) { this.media = media; events += "success" }
        /**
         * meta is interpolated, so a null meta shows up as the text null in the event.
         */
        override fun onError(uri: Uri, meta: String?, th: Throwable) { error = th; events += "error $uri $meta" }
    }

    /**
     * Builds a fresh presenter for each call and attaches the view before starting. It then blocks
     * for up to 10 s until media or an error arrives. On a timeout the view comes back unchanged,
     * and the caller's assertions fail.
     */
    private fun upload(uri: Uri, meta: String?): View {
        val rest = MediaRestApi(RestClient(client, Gson(), "${backend.url}/api/"))
        val presenter = MediaUploadPresenter(MediaRepository(rest))
        val view = View()
        presenter.attachView(view)
        presenter.uploadMedia(RuntimeEnvironment.getApplication(), uri, meta)
        info.raldevex.ko.SignedInApp.waitFor(seconds = 10) { view.media != null || view.error != null }
        return view
    }

    /**
     * Clears the ko.backend system property so a value from this test is not seen by the next one.
     */
    @After
    fun stop() { backend.close(); System.clearProperty("ko.backend") }

    @Test
    fun uploadPostsTheFileWithMetaAndReportsProgressThenTheStoredMedia() {
        // The bytes cycle through 0..250, so reordered or dropped bytes change the array, which a
        // constant fill would not show.
        val bytes = ByteArray(10_000) { (it % 251).toByte() }
        val file = dir.newFile("clip.mp4").apply { writeBytes(bytes) }
        val view = upload(Uri.fromFile(file), "{\"poll\":7}")

        val media = view.media!!
        // The exact list shows a single wait(true) and no other wait call before success.
        assertEquals(listOf("wait true", "success"), view.events)
        assertEquals(10_000L, media.size)
        assertEquals("video/mp4", media.mimeType)
        // getValue throws if the backend stored nothing under the returned id.
        val stored = backend.media.stored.getValue(media.id)
        assertArrayEquals(bytes, stored.bytes)
        assertEquals("clip.mp4", stored.name)
        assertEquals("{\"poll\":7}", stored.meta)
        // Progress is the share of the file written, rising to the whole of it.
        assertTrue(view.progress.size > 1)
        // A sorted copy equals the list only if the values never decrease. With the last value
        // exactly 1.0, the sequence 0.4, 0.8, 1.0 passes and 0.8, 0.4, 1.0 fails.
        assertEquals(view.progress.sorted(), view.progress)
        assertEquals(1.0, view.progress.last(), 0.0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [ClipFrames::class])
    fun videoFromTheLinkIsTrimmedCroppedPaintedSignedAndTheExportUploaded() {
        // Points the app at this test's backend, then replaces any stored profile with the seeded
        // user signed in.
        SignedInApp.useBackend(backend.url)
        ProfileStorage().run { logout(); profile(backend.signIn(SignedInApp.PHONE)) }
        // The device's media stack: the picked clip is 320×240, 6 s long, 12 frames; its player reports that size.
        val clip = Uri.parse("content://media/picker/0/video/6")
        val app = RuntimeEnvironment.getApplication()
        // Metadata is keyed by the data source built from this same uri, so only reads of this
        // clip see 320×240, 6000 ms and 12 frames.
        mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240",
            MediaMetadataRetriever.METADATA_KEY_DURATION to "6000", MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT to "12")
            .forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), key, value) }
        // MediaInfo(6000, 0) gives a 6000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), ShadowMediaPlayer.MediaInfo(6000, 0))
        // Each player gets its video width and height set through reflection as it is created.
        ShadowMediaPlayer.setCreateListener { _, player -> ReflectionHelpers.setField(player, "videoWidth", 320); ReflectionHelpers.setField(player, "videoHeight", 240) }

        // The link asks for a video upload that carries meta, a 1:1 ratio and a 4000 ms duration.
        val link = DeepLinking(app).setDeepLink("upload_media/video?meta=%7B%22poll%22%3A7%7D&ratio=1%3A1&duration=4000").intent
        val upload = SignedInApp.launch(link, MediaUploadActivity::class.java)
        // Peeking leaves the intent in the queue; it is kept so the editor's result can be
        // answered against it at the end.
        val editorIntent = shadowOf(upload).peekNextStartedActivity()
        val editor = SignedInApp.next(upload, EditVideoActivity::class.java)
        fun view(id: Int) = editor.findViewById<android.view.View>(id)
        // The compositor's part: the video's texture gets its surface.
        (view(R.id.videoView) as TextureView).surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 0, 0)
        // Runs the tasks posted to the main looper so the source-choice sheet gets shown.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Checks the sheet's three options in order; each label is its row's first child.
        assertEquals(listOf("Выбрать из галереи", "Снять видео", "Отмена"),
            listOf(R.id.flGallery, R.id.flVideo, R.id.flCancel).map { (sheet.findViewById<ViewGroup>(it).getChildAt(0) as TextView).text.toString() })
        sheet.findViewById<android.view.View>(R.id.flGallery).performClick()
        // Answers the gallery pick with the clip's uri, as if the user chose it.
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(clip))
        // The editor counts as ready once its wait overlay is gone and the timeline holds more
        // than 4 children.
        assertTrue(SignedInApp.waitFor { view(R.id.flWait).visibility == android.view.View.GONE && (view(R.id.timeline) as ViewGroup).childCount > 4 })

        // Sends one touch per point: the first as ACTION_DOWN, the last as ACTION_UP and any in
        // between as ACTION_MOVE. A single point gives only DOWN, because when takes the first
        // match. Each event is recycled after dispatch.
        fun drag(v: android.view.View, vararg points: Pair<Float, Float>) = points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0).also { v.dispatchTouchEvent(it) }.recycle()
        }
        drag(view(R.id.flLeftDrag), 10f to 5f, 60f to 5f, 60f to 5f) // trim: the start moves right
        view(R.id.flCrop).performClick()
        view(R.id.tvSaveCrop).performClick() // the link's 1:1 window
        view(R.id.flBrush).performClick()
        view(R.id.tvBrush).performClick()
        // A diagonal stroke from (20,20) to (140,140), drawn in the brush mode switched on just
        // above.
        drag(view(R.id.paintView), 20f to 20f, 80f to 80f, 140f to 140f)
        view(R.id.tvText).performClick()
        editor.findViewById<EditText>(R.id.etText).setText("Двор")
        shadowOf(Looper.getMainLooper()).idle()
        // Saving runs the export and finishes the editor, which the next line waits for.
        editor.onOptionsItemSelected(RoboMenuItem(R.id.miSaveVideo))
        assertTrue(SignedInApp.waitFor { editor.isFinishing })

        // The result's data uri is a file path to the exported video.
        val exported = File(shadowOf(editor).resultIntent.data!!.path!!)
        // decodeFile reads the first image in the file, so the size checked is the first exported
        // frame's.
        val first = BitmapFactory.decodeFile(exported.path)
        assertEquals(first.width, first.height) // the link's 1:1 crop
        val pixels = IntArray(first.width * first.height).also { first.getPixels(it, 0, first.width, 0, 0, first.width, first.height) }
        assertTrue(pixels.any { Color.red(it) > 180 }) // the stroke and the text over the grey clip
        // A frame every 500 ms: 8 for the link's 4 s from the start, fewer once the start is trimmed.
        val bytes = exported.readBytes()
        // Counts FF D8 FF runs, one per frame start. The link's 4000 ms at one frame per 500 ms
        // would give 8, so 1..7 shows that the trim moved the start.
        assertTrue((0 until bytes.size - 2).count { bytes[it] == 0xFF.toByte() && bytes[it + 1] == 0xD8.toByte() && bytes[it + 2] == 0xFF.toByte() } in 1..7)
        // Hands the editor's result code and data to the upload activity as the answer to the
        // peeked request.
        shadowOf(upload).receiveResult(editorIntent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertTrue(SignedInApp.waitFor { upload.isFinishing })
        // The backend holds exactly one upload, and it matches the exported file byte for byte.
        assertArrayEquals(bytes, backend.media.stored.values.single().bytes)
    }

    @Test
    fun aFileWithASpaceInItsNameIsUploaded() {
        // The space stays raw in the file name, so the test checks that the whole 1,000-byte body
        // still reaches the backend.
        val file = dir.newFile("my clip.mp4").apply { writeBytes(ByteArray(1_000) { 1 }) }
        val view = upload(Uri.fromFile(file), null)

        assertEquals(listOf("wait true", "success"), view.events)
        assertEquals(1_000, backend.media.stored.getValue(view.media!!.id).bytes.size)
    }

    /** The screen is away (recreated) while the upload ends: the stored media reaches it when it comes back. */
    @Test
    fun successReachesTheViewAttachedAfterTheUploadEnded() {
        val file = dir.newFile("clip.mp4").apply { writeBytes(ByteArray(1_000) { 1 }) }
        val presenter = MediaUploadPresenter(MediaRepository(MediaRestApi(RestClient(client, Gson(), "${backend.url}/api/"))))
        val view = View()
        presenter.attachView(view)
        // Detached before the upload starts, so no view is attached while the upload runs.
        presenter.detachView(view)
        presenter.uploadMedia(RuntimeEnvironment.getApplication(), Uri.fromFile(file), null)

        // Each poll reattaches and checks for media; if none has arrived, it detaches again. The
        // view is away for almost the whole upload, so success has to be delivered when the view
        // reattaches.
        assertTrue(SignedInApp.waitFor(seconds = 10) {
            presenter.attachView(view)
            (view.media != null).also { if (!it) presenter.detachView(view) }
        })
        assertTrue(backend.media.stored.containsKey(view.media!!.id))
    }

    @Test
    fun emptyFileIsRefusedAndTheErrorGoesToTheViewWithUriAndMetaForRetry() {
        // A zero-byte file, which the backend refuses.
        val file = dir.newFile("empty.jpg")
        val view = upload(Uri.fromFile(file), null)

        // The refusal reaches onError as Retrofit's HttpException carrying status 400.
        assertEquals(400, (view.error as HttpException).code())
        // The error event carries the file uri and the meta, null here, so the screen has what it
        // needs to retry.
        assertEquals(listOf("wait true", "error ${Uri.fromFile(file)} null"), view.events)
        assertTrue(backend.media.stored.isEmpty())
    }
}

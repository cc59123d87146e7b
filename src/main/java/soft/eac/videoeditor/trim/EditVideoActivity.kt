/*
 * Hosts a video editor screen that gets a video from the launch intent, the camera or the gallery.
 * It lays out a thumbnail timeline with a trim window and a playback cursor, and it lets the user
 * crop, rotate and draw stickers, text and paint over the frame. On save it exports the trimmed,
 * edited result with the Media3 Transformer and returns the output URI. Starter builds the launch
 * Intent, and its companion reads the extras back in onCreate. loadVideoUri fills the timeline and
 * then calls createTrimmer, which creates trimTrack and videoTrack. Later taps, drags, playback
 * and runVideoProcessing all read that shared track state, and the start and stop methods switch
 * which tool panel is visible.
 */
package soft.eac.videoeditor.trim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.OptIn
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.media3.common.Effect
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.BitmapOverlay
import androidx.media3.effect.Crop
import androidx.media3.effect.OverlayEffect
import androidx.media3.effect.ScaleAndRotateTransformation
import androidx.media3.effect.TextureOverlay
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.EditedMediaItemSequence
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.concurrent.thread
import kotlin.math.abs

import kotlinx.parcelize.Parcelize

import soft.eac.timeline.TimeTrack
import soft.eac.videoeditor.R
import soft.eac.videoeditor.common.Preview
import soft.eac.videoeditor.common.RequestPreviews
import soft.eac.videoeditor.common.Utils
import soft.eac.videoeditor.databinding.ActivityEditVideoBinding
import soft.eac.videoeditor.views.RollerView
import soft.eac.videoeditor.views.TextStickerView
import soft.eac.videoeditor.views.TrimSelectorView
import soft.eac.videoeditor.views.VideoSourceSelector

/**
 * Media3 effect and transformer classes used here are marked unstable, so the whole class opts in.
 * The activity result starts as RESULT_CANCELED and is replaced only when an export completes or
 * when saving needs no processing at all.
 */
@OptIn(UnstableApi::class)
class EditVideoActivity : AppCompatActivity(){

    /**
     * Fluent builder for the launch Intent. Each setter returns this, and input that cannot be
     * parsed leaves the earlier value in place instead of failing.
     */
    class Starter(
        val videoUri: Uri? = null
    ){
        private var aspectRatio: AspectRatio? = null
        private var quality: Quality? = null
        /**
         * -1 means no limit. Only a positive value is written to the intent, so -1 is simply
         * omitted.
         */
        private var durationMs: Long = -1L

        /**
         * A null or non-numeric string maps to -1, which the Long overload accepts and so clears a
         * limit set earlier. "15000" sets 15 s; "abc" resets to -1.
         */
        fun durationMs(value: String?) = durationMs(value?.toLongOrNull() ?: -1L)

        /**
         * Accepts positive values and the -1 sentinel only. Zero and other negatives are ignored
         * and keep the previous value.
         */
        fun durationMs(value: Long): Starter{
            if (value > 0 || value == -1L) durationMs = value
            return this
        }

        /**
         * Expects "x:y", for example "16:9", which gives AspectRatio(16, 9). A missing colon or a
         * non-integer part throws, which is caught and printed, leaving the ratio unchanged. Only
         * the whole string is trimmed, so "16 : 9" fails on " 9".
         */
        fun ratio(value: String?): Starter{
            try {
                value?.let {
                    val parts = value.trim().split(":")
                    aspectRatio = AspectRatio(parts[0].toInt(), parts[1].toInt())
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }
            return this
        }

        fun ratio(x: Int, y: Int): Starter{
            aspectRatio = AspectRatio(x, y)
            return this
        }

        /**
         * valueOf needs the exact constant name such as "p720". Any other name throws
         * IllegalArgumentException, which is caught here and keeps the earlier value.
         */
        fun quality(quality: String?): Starter{
            try {
                quality?.let{
                    this.quality = Quality.valueOf(it)
                }
            }catch (e: Throwable){
                e.printStackTrace()
            }
            return this
        }

        fun quality(quality: Quality): Starter{
            this.quality = quality
            return this
        }

        /**
         * The data URI is set even when null. Extras are added only for values that were actually
         * set, and duration only when positive.
         */
        fun build(context: Context): Intent{
            return Intent(context, EditVideoActivity::class.java).apply{
                setData(videoUri)
                aspectRatio?.let{
                    putExtra(ARG_ASPECT_RATIO, it)
                }
                quality?.let{
                    putExtra(ARG_QUALITY, it.toString())
                }
                if (durationMs > 0){
                    putExtra(ARG_DURATION, durationMs)
                }
            }
        }

        /**
         * The caller receives the outcome through its own onActivityResult with this requestCode.
         */
        fun start(activity: Activity, requestCode: Int){
            activity.startActivityForResult(build(activity), requestCode)
        }

        companion object{
            private const val ARG_ASPECT_RATIO = "ARG_ASPECT_RATIO"
            private const val ARG_QUALITY = "ARG_QUALITY"
            private const val ARG_DURATION = "ARG_DURATION"

            /**
             * Readers used by the activity for the same keys the builder writes. duration returns
             * -1 when the extra is absent.
             */
            fun ratio(intent: Intent) = intent.getParcelableExtra<AspectRatio>(ARG_ASPECT_RATIO)

            fun duration(intent: Intent) = intent.getLongExtra(ARG_DURATION, -1)

            /**
             * Starter writes the enum's toString, which equals its constant name, so valueOf here
             * matches what was written.
             */
            fun quality(intent: Intent) = intent.getStringExtra(ARG_QUALITY)?.let{
                Quality.valueOf(it)
            }
        }

    }

    /**
     * Carried through the intent as the constant name string.
     */
    enum class Quality{
        p120,
        p240,
        p480,
        p576,
        p720,
        p1080
    }

    /**
     * Parcelize generates the Parcelable code so the ratio can travel as an intent extra. toString
     * shows title when present, otherwise "aspectX:aspectY".
     */
    @Parcelize
    data class AspectRatio(
        val aspectX: Int = 0,
        val aspectY: Int = 0,
        val title: String? = null
    ) : Parcelable{
        override fun toString() = title ?: "$aspectX:$aspectY"
    }

    internal lateinit var binding: ActivityEditVideoBinding

    /**
     * Kept so the close-editor confirmation can cancel an export that is still running.
     */
    internal var videoTransformer: Transformer? = null

    /**
     * Accumulates rotation from rotatePreview. The export reads it to add a
     * ScaleAndRotateTransformation.
     */
    private val previewRotation = Rotation()

    /**
     * Main-looper handler shared by preview delivery and the cursor-follow loop during playback.
     */
    private val handler by lazy{ Handler(Looper.getMainLooper()) }

    private var videoUri: Uri? = null

    private lateinit var uriResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>
    private lateinit var cameraPermission: ActivityResultLauncher<String>
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Uri>
    /**
     * One-shot callback shared by the gallery and camera launchers. It is cleared before it is
     * invoked, so a later result cannot reach a stale callback. Starting a new request replaces
     * any pending one.
     */
    private var uriListener: ((Uri?) -> Unit)? = null

    /**
     * Both stay null until createTrimmer runs after the last thumbnail arrives. Until then,
     * timeline taps and saving have nothing to work with.
     */
    private var videoTrack: TimeTrack? = null
    private var trimTrack: TimeTrack? = null

    /**
     * Long.MAX_VALUE acts as no cap. It is replaced by the intent's duration when that is
     * positive.
     */
    private var maxTrimDuration: Long = Long.MAX_VALUE

    private var isBackAccepted = false

    /**
     * Launchers are registered here because the Activity Result API requires registration before
     * the activity is started. They must exist before loadVideoUri, which may open the source
     * selector immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // uri is null when the user leaves the picker without choosing; the listener decides what
        // follows.
        uriResultLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uriListener?.also{
                uriListener = null
                it(uri)
            }
        }
        // When permission is granted, capture writes into a fresh file (clear = true deletes the
        // previous capture). When denied, loadVideoUri runs again, and since no intent data exists
        // on this path it reopens the source selector.
        cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()){
            if (it){
                cameraResultLauncher.launch(captureUri(true))
            }else{ loadVideoUri() }
        }
        // CaptureVideo reports only success. On success the same capture file URI is rebuilt
        // without deleting it; on failure the listener gets null.
        cameraResultLauncher = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { added ->
            uriListener?.also{
                uriListener = null
                it(if (added) captureUri() else null)
            }
        }

        Starter.duration(intent).also{
            if (it > 0){
                maxTrimDuration = it
            }
        }

        // Views must be wired before loading, because loading writes into the timeline, paint and
        // sticker views.
        initUi()
        loadVideoUri()
        setResult(RESULT_CANCELED)
    }

    /**
     * Back walks out of nested modes before offering to leave. Crop or brush returns to the
     * timeline. Text deselects the active sticker and returns to brush. Paint returns to brush. An
     * active sticker outside text mode is only deselected. Only at the top level is confirmation
     * shown.
     */
    override fun onBackPressed() {
        if (binding.rvCrop.isVisible
            || binding.rvBrush.isVisible){
            startTimeline()
            return
        }
        if (binding.rvText.isVisible){
            activeTextSticker?.also{
                onActiveTextSticker(it, false)
            }
            startBrush()
            return
        }
        if (binding.rvPaint.isVisible){
            startBrush()
            return
        }
        activeTextSticker?.also{
            onActiveTextSticker(it, false)
            // This return exits onBackPressed, not just the lambda.
            return
        }
        if (isBackAccepted){
            return super.onBackPressed()
        }
        // Confirming cancels any running export before finishing; the neutral button only
        // dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage("Закрыть редактор?")
            .setPositiveButton("Закрыть"){ _, _ ->
                videoTransformer?.cancel()
                finish()
            }
            .setNeutralButton("Нет"){ _, _ -> }
            .show()
    }

    private var activeTextSticker: TextStickerView? = null
    /**
     * Set as each sticker's onActive. When activating, only the given sticker shows edit tools and
     * is recorded as active, and all siblings hide theirs; if it is not a child of
     * textStickersView, activeTextSticker stays null. Deactivating hides tools on every sticker,
     * unfocuses this one and falls back to the brush panel.
     */
    private val onActiveTextSticker = { sticker: TextStickerView, isActive: Boolean ->
        activeTextSticker = null

        RollerView.childViews(binding.textStickersView, TextStickerView::class.java).forEach{
            if (isActive){
                (it == sticker).also{ thisSticker ->
                    if (thisSticker){
                        activeTextSticker = sticker
                    }
                }.also{ thisSticker ->
                    it.showEditTools(thisSticker)
                }
            }else it.showEditTools(false)
        }

        if (isActive){
            // Binding makes the text settings panel edit this sticker.
            binding.textSettings.bind(sticker)
            startText()
        }else{
            sticker.unFocus()
            startBrush()
        }
    }

    /**
     * Creates a centered, wrap-content sticker with tools visible and the activation callback
     * attached. Callers must add it to textStickersView themselves.
     */
    private fun createTextSticker(): TextStickerView{
        return TextStickerView(this).apply{
            showEditTools(true)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
            onActive = onActiveTextSticker
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_video, menu)
        return true
    }

    /**
     * Home behaves like back. Save starts the export only when a video is loaded and reports the
     * item as unhandled otherwise.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId){
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.miSaveVideo -> {
                videoUri?.also{
                    runVideoProcessing(it)
                }
                videoUri != null
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initUi(){
        initToolbar()
        initPlayer()
        initTimeline()
        initCropOverlay()
        initBrush()
        initText()
        initPaint()
    }

    private fun initToolbar(){
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply{
            title = ""
            setDisplayHomeAsUpEnabled(true)
            show()
        }
    }

    /**
     * Tapping the video toggles playback. When the displayed video rectangle changes, both
     * videoView and visualCrop are resized to it so the crop overlay matches the visible frame
     * exactly.
     */
    private fun initPlayer(){
        binding.videoView.setOnClickListener{
            videoPlayOrPause()
        }
        binding.videoView.onChangeVideoRect = {
            binding.videoView.videoRect.also{ area ->
                val w = area.width()
                val h = area.height()

                binding.videoView.apply{
                    layoutParams = layoutParams.also{ params ->
                        params.width = w.toInt()
                        params.height = h.toInt()
                    }
                }

                binding.visualCrop.apply{
                    layoutParams = layoutParams.also{ params ->
                        params.width = w.toInt()
                        params.height = h.toInt()
                    }
                }.also{
                    binding.visualCrop.invalidate()
                }
            }
        }
    }

    /**
     * Converts the tap's x position into a time on the timeline. Only taps inside the trim window
     * seek the video and move the cursor; others, and all taps before the trimmer exists, are
     * ignored.
     */
    private fun initTimeline(){
        binding.timeline.setOnClickListener{ _, e ->
            trimTrack?.also{ track ->
                binding.timeline.px2time(e.x).also{ time ->
                    if (time in track.start..track.end()){
                        seekAndFixVideo(time, track)
                        setVideoTrackTime(time)
                    }
                }
            }
        }
        binding.flCrop.setOnClickListener{
            startCrop()
        }
        binding.flBrush.setOnClickListener{
            startBrush()
        }
    }

    /**
     * After each crop change, the video view and visual overlay are resized to the cut's target
     * size and the view matrix is applied. The final crop is computed against the video's own
     * pixel size and shared with the sticker and paint views, so overlays stay aligned with the
     * cropped frame. A ratio from the intent locks the crop handler's aspect.
     */
    private fun initCropOverlay(){
        binding.cropHandler.apply{
            onCutChanged = { view, cut ->
                binding.videoView.apply{
                    layoutParams = layoutParams.also{
                        it.width = cut.targetWidth
                        it.height = cut.targetHeight
                    }
                }
                binding.visualCrop.apply{
                    layoutParams = layoutParams.also{
                        it.width = cut.targetWidth
                        it.height = cut.targetHeight
                    }
                }
                view.calcMatrix().apply{
                    binding.videoView.setVideoMatrix(matrix)
                    view.finalCrop(
                        binding.videoView.videoWidth().toFloat(),
                        binding.videoView.videoHeight().toFloat()
                    ).also{ crop ->
                        binding.stickerView.setFinalCrop(crop)
                        binding.paintView.setFinalCrop(crop)
                        binding.visualCrop.invalidate()
                    }
                }
            }
        }
        // Cancel restores the full crop window; save commits the cut within the renderer's current
        // size. Both return to the timeline.
        binding.tvCancelCrop.setOnClickListener{
            binding.cropHandler.resetCropWindow()
            startTimeline()
        }
        binding.tvSaveCrop.setOnClickListener{
            binding.cropHandler.cut(
                binding.flRenderer.width,
                binding.flRenderer.height
            )
            startTimeline()
        }
        Starter.ratio(intent)?.also{
            binding.cropHandler.setCropRatio(
                it.aspectX,
                it.aspectY
            )
        }
    }

    /**
     * Rotation adds up: two calls with 90 give 180, and the renderer animates to that total. The
     * same total is used at export.
     */
    private fun rotatePreview(degrees: Float){
        previewRotation.apply{
            this.degrees += degrees
        }
        binding.flRenderer.animate()
            .rotation(previewRotation.degrees).start()
    }


    /**
     * Text reuses the most recently added sticker when one exists, showing its tools and binding
     * settings to it; otherwise it creates and adds the first one. The sticker button opens an
     * image-only picker.
     */
    private fun initBrush(){
        binding.tvSticker.setOnClickListener{
            getImageUri {
                toast("$it")
            }
        }
        binding.tvText.setOnClickListener{
            (
                if (binding.textStickersView.childCount == 0){
                    createTextSticker().also{
                        binding.textSettings.bind(it)
                        binding.textStickersView.addView(it)
                    }
                }else{
                    (binding.textStickersView.getChildAt(
                        binding.textStickersView.childCount-1
                    ) as TextStickerView).also{
                        binding.textSettings.bind(it)
                        it.showEditTools(true)
                    }
                }

            )
            startText()
        }
        binding.tvBrush.setOnClickListener{
            startPaint()
        }
    }

    /**
     * The settings panel's new-text action adds another sticker and rebinds the panel to it.
     */
    private fun initText(){
        binding.textSettings.manager = supportFragmentManager
        binding.textSettings.onNewText = {
            binding.textStickersView.addView(
                createTextSticker().also{ sticker ->
                    binding.textSettings.bind(sticker)
                }
            )
        }
    }

    /**
     * Selecting a drawn line loads its paint into the settings. historyNavigate's sign picks the
     * direction and its size the step count: 2 calls historyNext twice, -3 calls historyBack three
     * times, 0 does nothing.
     */
    private fun initPaint(){
        binding.paintView.onLineListener = { line ->
            binding.paintSettings.bind(line.paint)
        }
        binding.paintSettings.manager = supportFragmentManager
        binding.paintSettings.historyNavigate = { times ->
            repeat(abs(times)){
                if (times > 0){
                    binding.paintView.historyNext()
                }else{
                    binding.paintView.historyBack()
                }
            }
        }
        // New stroke width and color become the defaults for future lines, and the brush preview
        // is refreshed.
        binding.paintSettings.onChangeSettings = {
            binding.paintView.apply{
                defaultWidth = it.strokeWidth
                defaultColor = it.color
            }.updatePreview()
        }
        binding.paintSettings.onEraserActive = {
            binding.paintView.isEraserActive = it
        }
    }

    /**
     * With intent data, loading is posted to the timeline so it runs after layout, when the
     * timeline width and height used for sizing are known. Without it the source selector opens. A
     * null result reopens the selector, so the user leaves only by picking a video or pressing
     * Cancel, which finishes the activity.
     */
    private fun loadVideoUri(){
        Unit
            .let{ videoUri() ?: return@let null }
            ?.also{ binding.timeline.post { loadVideoUri(it) } }
            ?: getVideoUri {
                if (it == null){
                    loadVideoUri()
                }else{
                    loadVideoUri(it)
                }
            }
    }

    /**
     * The bottom sheet cannot be dismissed by tapping outside, so one of its three buttons must be
     * used. Camera goes through the permission launcher first. The transparent window background
     * is applied after show, once the dialog window exists.
     */
    private fun getVideoUri(call: (Uri?) -> Unit){
        uriListener = call
        val view = VideoSourceSelector(this)
        val dialog = BottomSheetDialog(
            this,
            R.style.MyTransparentBottomSheetDialogTheme
        )
        dialog.setCancelable(false)
        dialog.setContentView(view)
        view.apply{
            fromVideo.also{
                it.setOnClickListener{
                    cameraPermission.launch(android.Manifest.permission.CAMERA)
                    dialog.dismiss()
                }
            }
            fromGallery.also{
                it.setOnClickListener{
                    uriResultLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    )
                    dialog.dismiss()
                }
            }
            cancel.also{
                it.setOnClickListener{
                    dialog.dismiss()
                    finish()
                }
            }
        }
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shares uriListener with video picking, so it replaces any pending video callback.
     */
    private fun getImageUri(call: (Uri?) -> Unit){
        uriListener = call
        uriResultLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }


    /**
     * The spinner shown here stays up until createTrimmer hides it after the last thumbnail.
     */
    private fun loadVideoUri(uri: Uri){
        wait(true)
        videoUri = uri
        binding.videoView.setVideoURI(uri)
        // Thumbnails fill the timeline height minus 6 dp above and below. With a 60 px timeline
        // and 6 px padding, the visible height is 48. A 1920x1080 video scales by 48/1080 to about
        // 85x48, and frameWidth is 48 × 48/85 ≈ 27. A 1080x1920 video gives 27x48 and the same
        // frameWidth, since only the short-to-long side ratio matters.
        Utils.dp2px(6f, this).toInt().also{ vertPadding ->
            binding.timeline.height.toFloat().also{ timelineHeight ->
                (timelineHeight - vertPadding * 2).also{ visiblePreviewHeight ->
                    Utils.getVideoMeta(this, uri).also{ meta ->
                        (visiblePreviewHeight / meta.height()).also{ previewScale ->
                            Point(
                                meta.width(),
                                meta.height()
                            ).also{ videoSize ->
                                binding.paintView.onReady(videoSize)
                                binding.stickerView.onReady(videoSize)
                            }
                            // Maps the whole duration onto the timeline width: 60000 ms over 1000
                            // px is 60 ms per pixel. The thumbnail interval divides the duration
                            // by how many whole frameWidth slots fit. 1000 / 27 gives 37 slots, so
                            // about 1621 ms, or 1,621,000 µs, per thumbnail.
                            binding.timeline.msPerPixel(
                                meta.durationMs / binding.timeline.width.toFloat()
                            )
                            (meta.width() * previewScale).toInt().also{ previewWidth ->
                                (meta.height() * previewScale).toInt().also{ previewHeight ->
                                    (
                                        Math.max(previewWidth, previewHeight)
                                    ).also{ previewL ->
                                        (
                                            Math.min(previewWidth, previewHeight).toFloat()/previewL
                                        ).also{ thisPreviewScale ->
                                            (
                                                (visiblePreviewHeight * thisPreviewScale).toInt()
                                            ).also{ frameWidth ->
                                                Utils.previews(
                                                    handler,
                                                    this,
                                                    uri,
                                                    RequestPreviews(
                                                        intervalUs = meta.durationMs /
                                                            (binding.timeline.width / frameWidth) * 1000,
                                                        dstWidth = previewWidth,
                                                        dstHeight = previewHeight
                                                    ),
                                                    meta.durationMs
                                                ){
                                                    // Each delivered preview becomes its own timeline
                                                    // track, converted from microseconds to
                                                    // milliseconds. Its image is stretched to fill the
                                                    // track on a white background.
                                                    binding.timeline.addTrack(
                                                            TimeTrack(
                                                                it.startUs/1000,
                                                                it.durationUs/1000,
                                                                ImageView(this).apply{
                                                                    setImageBitmap(
                                                                        it.image
                                                                    )
                                                                    scaleType = ImageView.ScaleType.FIT_XY
                                                                    background = ColorDrawable(Color.WHITE)

                                                                    layoutParams = vertMargin( vertPadding )
                                                                }
                                                            )
                                                        )
                                                    // The trim window and cursor are created only once
                                                    // the final thumbnail has arrived, because their
                                                    // range comes from that preview's end.
                                                    if (it.isLast){
                                                        createTrimmer(it, vertPadding)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new params object on every call, since a LayoutParams instance should not be shared
     * between views.
     */
    private fun vertMargin(vertPadding: Int) = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ).also{
        it.setMargins(
            0,
            vertPadding,
            0,
            vertPadding
        )
    }

    /**
     * Adds four tracks: a shade before the trim window, a shade after it, the draggable trim
     * selector and a zero-length cursor. The initial window runs from 0 to the video end or
     * maxTrimDuration, whichever is smaller. With a 60 s video and a 15000 ms cap, it is 0..15000
     * and the right shade covers 15000..60000.
     */
    private fun createTrimmer(pw: Preview, vertPadding: Int){
        val trimDuration = Math.min(pw.endUs()/1000, maxTrimDuration)

        val leftShadow = TimeTrack(
            0,
            0,
            shadowView(this).also{
                it.layoutParams = vertMargin(vertPadding)
            }
        )
        val rightShadow = TimeTrack(
            trimDuration,
            pw.end() - trimDuration,
            shadowView(this, true).also{
                it.layoutParams = vertMargin(vertPadding)
            }
        )
        val trim = TimeTrack(
            0,
            trimDuration,
            TrimSelectorView(this).apply{
                // Left-handle drag, with the pixel distance converted to ms. Past 0, start clamps
                // to 0 and keeps the end, capped by max. Within range, the end stays fixed. Closer
                // than MIN_TRIM_DURATION_MS to the end, the window pins to 1000 ms. For example,
                // start 2000 and end 7000 dragged +5500 gives 6000..7000. With a 15000 cap,
                // 5000..20000 dragged −2000 becomes 3000..18000, because the window slides.
                setOnShiftListener(object: TrimSelectorView.IShiftListener{
                    override fun onShiftStart(
                        view: TrimSelectorView,
                        distance: Float
                    ) {
                        trimTrack?.also{ selector ->
                            val durationDistance = binding.timeline.px2duration(distance)
                            var newStart = selector.start + durationDistance
                            if (newStart < 0){
                                selector.duration = Math.min(
                                    selector.duration + selector.start,
                                    maxTrimDuration
                                )
                                newStart = 0L
                            }else if (newStart <= selector.end() - MIN_TRIM_DURATION_MS){
                                selector.duration = Math.min(
                                    selector.end() - newStart,
                                    maxTrimDuration
                                )
                            }else{
                                newStart = selector.end() - MIN_TRIM_DURATION_MS
                                selector.duration = MIN_TRIM_DURATION_MS
                            }
                            selector.start = newStart
                            fixShadows(
                                leftShadow,
                                rightShadow,
                                selector,
                                pw.end()
                            )
                            // The video seeks to the new start, and the cursor is pulled inside
                            // the window if it fell outside.
                            seekAndFixVideo(selector.start, selector)
                            binding.timeline.requestLayout()
                            toast(selector.start.toString())
                        }
                    }
                    // Right-handle drag on the duration. A negative raw length gives 0. An end at
                    // or before 1000 ms gives MIN_TRIM_DURATION_MS. An end within the video keeps
                    // at least the minimum. An end beyond the video stops at its end. The result
                    // is capped by maxTrimDuration.
                    override fun onShiftEnd(
                        view: TrimSelectorView,
                        distance: Float
                    ) {
                        trimTrack?.also{ selector ->
                            val durationDistance = binding.timeline.px2duration(distance)
                            val rawDuration = selector.duration + durationDistance
                            val newDuration = if (rawDuration < 0){
                                0L
                            }else if (selector.start + rawDuration <= MIN_TRIM_DURATION_MS){
                                MIN_TRIM_DURATION_MS
                            }else if (selector.start + rawDuration <= pw.end()){
                                // Dragging right while already at the cap slides the whole window.
                                // Start 0 and duration 15000 at a 15000 cap, dragged +2000,
                                // becomes 2000..17000.
                                if (
                                    durationDistance > 0
                                    && selector.duration == maxTrimDuration
                                ){
                                    selector.start += durationDistance
                                }
                                Math.max( rawDuration, MIN_TRIM_DURATION_MS )
                            }else{
                                pw.end() - selector.start
                            }
                            selector.duration = Math.min(
                                newDuration,
                                maxTrimDuration
                            )
                            fixShadows(
                                leftShadow,
                                rightShadow,
                                selector,
                                pw.end()
                            )
                            // Seeks to the new end. While playing, no trim track is passed, so the
                            // cursor is not clamped and the playback loop keeps moving it.
                            selector.end().also{ end ->
                                seekAndFixVideo(
                                    end,
                                    if (binding.videoView.isPlaying()) null
                                    else selector
                                )
                            }
                            binding.timeline.requestLayout()
                            toast(
                                (selector.start + selector.duration).toString()
                            )
                        }
                    }
                })
                layoutParams = vertMargin(vertPadding)
            }
        ).also{
            trimTrack = it
        }
        // A cursor 2 dp wide whose negative left margin of half its width centers it on its time
        // position.
        val cursor = TimeTrack(
            0,
            0,
            FrameLayout(this).apply{
                setBackgroundResource(R.drawable.shape_video_cursor)
                Utils.dp2px(2f, context).toInt().also{ pxWidth ->
                    (pxWidth * 0.5f).toInt().also{ pxWidth2 ->
                        layoutParams = FrameLayout.LayoutParams(
                            pxWidth,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply{
                            setMargins(-pxWidth2, 0, pxWidth2, 0)
                        }
                    }
                }
            }
        ).also{
            videoTrack = it
        }
        binding.timeline.addTracks(
            listOf(leftShadow, rightShadow, trim, cursor)
        )
        // Starts the video at the cursor's time, clamped into the trim window.
        videoTrack?.also{
            seekAndFixVideo(it.start, trimTrack)
        }
        startTimeline()
        wait(false)
    }

    private fun videoUri() = intent.data

    /**
     * Full-size view with a fixed fill color, used for the shades outside the trim window.
     */
    private fun shadowView(context: Context, isRight: Boolean = false) = View(context).also{
        it.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        it.background = ColorDrawable(
            Color.parseColor("#AA000000")
        )
    }

    /**
     * Keeps the shades matching the trim window. With trim 2000..17000 in a 60000 ms video, the
     * left shade is 0 long 2000 and the right starts at 17000 long 43000.
     */
    private fun fixShadows(
        first: TimeTrack,
        second: TimeTrack,
        trim: TimeTrack,
        videoDuration: Long
    ){
        first.apply{
            start = 0
            duration = trim.start
        }
        second.apply{
            start = trim.start + trim.duration
            duration = videoDuration - start
        }
    }

    /**
     * Moves the cursor to the trim start if it lies before it, or to the trim end if it lies after
     * it. Returns true only when it moved, and false when no cursor exists yet.
     */
    private fun fixVideoTrack(trimTrack: TimeTrack): Boolean {
        videoTrack?.also{ videoTrack ->
            if (videoTrack.start < trimTrack.start ){
                trimTrack.start
                    .also{ minStart ->
                        setVideoTrackTime(minStart)
                    }
            }else if (trimTrack.end() < videoTrack.end()){
                trimTrack.end()
                    .also{ maxStart ->
                        setVideoTrackTime(maxStart)
                    }
            }else{
                return false
            }
            return true
        }
        return false
    }

    private fun setVideoTrackTime(time: Int){
        setVideoTrackTime(time.toLong())
    }

    /**
     * Stores the time and shifts the cursor view horizontally by the pixel difference without a
     * full layout. If time2px gives 50 and the view's left is 40, both edges move +10, which keeps
     * its width. Invalidating redraws the timeline.
     */
    private fun setVideoTrackTime(time: Long){
        videoTrack?.also{ track ->
            track.start = time
            (binding.timeline.time2px(time).toInt() - track.view.left).also{
                track.view.left += it
                track.view.right += it
            }
            binding.timeline.invalidate()
        } ?: return
    }

    /**
     * VideoView seeks take an Int in milliseconds. Passing null skips clamping the cursor to the
     * trim window.
     */
    private fun seekAndFixVideo(time: Long, trimTrack: TimeTrack?){
        binding.videoView.seekTo(time.toInt())
        trimTrack?.also{
            fixVideoTrack(it)
        }
    }

    private fun videoPlayOrPause(){
        if (binding.videoView.isPlaying()) pauseVideo() else playVideo()
    }

    /**
     * The guard prevents a second polling loop from starting while one is already running.
     */
    private fun playVideo(){
        if (!binding.videoView.isPlaying()){
            binding.videoView.start()
            processVideoTrack()
        }
    }

    private fun pauseVideo(){
        if (binding.videoView.isPlaying()){
            binding.videoView.pause()
        }
        // Removing the pending runnable ends the cursor-follow loop.
        handler.removeCallbacks(videoTrackRunnable)
    }

    private val videoTrackRunnable = Runnable {
        processVideoTrack()
    }

    /**
     * Each pass reads the playback position, moves the cursor and reposts itself, so the cursor
     * follows playback on every main-loop turn. Reaching the trim end pauses playback, which also
     * stops the loop.
     */
    private fun processVideoTrack(){
        trimTrack?.also{ track ->
            binding.videoView.also{ videoView ->
                videoView.currentPosition.also{ timeMs ->
                    if (timeMs < track.end()){
                        setVideoTrackTime(timeMs)
                        handler.post(videoTrackRunnable)
                    }else{
                        pauseVideo()
                    }
                }
            }
        }
    }

    /**
     * Writes to standard output with a fixed prefix.
     */
    internal fun log(msg: String){
        println("MediaMaker => $msg")
    }

    /**
     * Both capture steps use the same fixed file, capture.mp4. Deletion before recording ignores
     * any failure. The URI comes from FileProvider with authority "<packageName>.provider", which
     * must match the provider declared for the app.
     */
    private fun captureUri(clear: Boolean = false): Uri{
        File(
                "${getExternalDir()}/capture.mp4"
            ).apply{
                if (clear){
                    runCatching{
                        delete()
                    }
                }
            }.also{
                return FileProvider.getUriForFile(
                    this@EditVideoActivity,
                    "${packageName}.provider",
                    it
                )
            }
    }

    /**
     * Throws IllegalStateException when no trim window exists yet. Playback is paused first so the
     * preview is not advancing while overlays are rendered. Each export targets the same video.mp4
     * path, and w and h are the video's own pixel size.
     */
    private fun runVideoProcessing(sourceUri: Uri){
        val trim = trimTrack ?: throw IllegalStateException()

        pauseVideo()
        val file = "${getExternalDir()}/video.mp4"
        log("file: $file")
        val w = binding.videoView.videoWidth()
        val h = binding.videoView.videoHeight()

        val textureOverlays = ImmutableList.builder<TextureOverlay>()
            .apply{
                binding.stickerView.also{ stickerView ->
                    if (stickerView.getBank().isNotEmpty()){
                        // Deselecting first keeps selection handles out of the baked bitmap.
                        stickerView.unselect()
                        Bitmap.createBitmap(
                            w,
                            h,
                            Bitmap.Config.ARGB_8888
                        ).also{
                            stickerView.draw(Canvas(it), null, null)
                            add(BitmapOverlay.createStaticBitmapOverlay(it))
                        }
                    }
                }
                binding.paintView.also{ paintView ->
                    if (paintView.hasPaints()){
                        Bitmap.createBitmap(
                            w, h, Bitmap.Config.ARGB_8888
                        ).also{
                            paintView.draw(Canvas(it), null, null)
                            add(BitmapOverlay.createStaticBitmapOverlay(it))
                        }
                    }
                }
                binding.textStickersView.also{ textStickersView ->
                    if (textStickersView.childCount > 0){
                        // Text stickers are drawn at the view's on-screen size and then scaled to
                        // the video size. A 1080x608 view for a 1920x1080 video is stretched up to
                        // match.
                        textStickersView.unselect()
                        Bitmap.createBitmap(
                            textStickersView.width,
                            textStickersView.height,
                            Bitmap.Config.ARGB_8888
                        ).also{
                            textStickersView.draw(Canvas(it))
                        }.let{
                            if (textStickersView.width != w || textStickersView.height != h){
                                Bitmap.createScaledBitmap(it, w, h, true)
                            }else{
                                it
                            }
                        }.also{
                            add(BitmapOverlay.createStaticBitmapOverlay(it))
                        }
                    }
                }
            }
            .build()

        // Media3 applies effects in list order, so overlays are composited before the crop and
        // rotation and are cropped and rotated together with the frame.
        val videoEffects = ArrayList<Effect>()
            .apply{
                if (textureOverlays.isNotEmpty()){
                    add(OverlayEffect(textureOverlays))
                }
                (
                    RectF(
                        0f,
                        0f,
                        w.toFloat(),
                        h.toFloat()
                    )
                ).also{ previewRect ->
                    binding.cropHandler.finalCrop(
                        previewRect.width(),
                        previewRect.height()
                    ).cropRect.also{ cropRect ->
                        if (
                            cropRect.width() != 0f
                            && cropRect.height() != 0f
                            && previewRect != cropRect
                        ){
                            // Worked example for 1920x1080 with crop left 480, right 1440, top 270
                            // and bottom 810: left = 480·2/1920−1 = −0.5, right = 0.5, bottom =
                            // 810·(−2)/1080+1 = −0.5, top = 0.5. The crop is skipped when the crop
                            // rectangle has zero size or equals the full frame.
                            val pLeft = previewRect.left
                            val pTop = previewRect.top
                            val pWidth = previewRect.width()
                            val pHeight = previewRect.height()

                            // Crop takes normalized coordinates in the range [-1, 1], with y pointing up
                            add(
                                Crop(
                                    cropRect.left
                                        .minus(pLeft)
                                        .times( 2f )
                                        .div (pWidth)
                                        .minus( 1f ),
                                    cropRect.right
                                        .minus(pLeft)
                                        .times( 2f )
                                        .div (pWidth)
                                        .minus( 1f ),
                                    cropRect.bottom
                                        .minus(pTop)
                                        .times( -2f )
                                        .div (pHeight)
                                        .plus ( 1f ),
                                    cropRect.top
                                        .minus(pTop)
                                        .times( -2f )
                                        .div (pHeight)
                                        .plus ( 1f )
                                )
                            )
                        }
                    }
                }
                // Rotation is added only when degrees are nonzero. The scale comes from the same
                // Rotation object.
                if (previewRotation.isSet()){
                    ScaleAndRotateTransformation.Builder()
                        .setScale(previewRotation.scaleX, previewRotation.scaleY)
                        .setRotationDegrees(previewRotation.degrees)
                        .build()
                        .also{ transform ->
                            add(transform)
                        }
                }
            }
            .toList()

        // A window starting at 0 is clipped only when its end differs from the end of the track
        // returned by findEndTrack; otherwise the source is used whole. Any later start always
        // clips from start to end.
        val clip = if (trim.start <= 0){
            binding.timeline.findEndTrack().let{
                if (it == null || trim.end() == it.end()){
                    null
                }else{
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartsAtKeyFrame( true )
                        .setStartPositionMs( trim.start )
                        .setEndPositionMs( trim.end() )
                        .build()
                }
            }
        }else{
            MediaItem.ClippingConfiguration.Builder()
                .setStartsAtKeyFrame( true )
                .setStartPositionMs( trim.start )
                .setEndPositionMs( trim.end() )
                .build()
        }

        // With nothing to change, the source URI itself is returned with read permission and no
        // export runs.
        if (videoEffects.isEmpty() && clip == null){
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .setData(sourceUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
            finish()
            return
        }

        wait(true)

        val transformer = Transformer.Builder( this ).build()
        val isStopWatchdog = AtomicBoolean( false )

        // Created unstarted so polling begins only after the export has started. It stops when the
        // flag is set or the activity is finishing or destroyed.
        val processWatchdog = thread( start = false ){
            val progressHolder = ProgressHolder()
            while (!isStopWatchdog.get() && !isFinishing && !isDestroyed){
                // Progress is read on the UI thread, the thread the Transformer was built on, as
                // Media3 requires. The flag is checked again inside because it may change between
                // posting and running.
                runOnUiThread{
                    if (!isStopWatchdog.get()){
                        transformer.getProgress(progressHolder)
                        log("progress: ${progressHolder.progress}")
                    }
                }
                Thread.sleep(1000)
            }
        }

        transformer.addListener(object: Transformer.Listener{
            override fun onCompleted(
                composition: Composition,
                exportResult: ExportResult
            ) {
                log( "onCompleted" )
                isStopWatchdog.set( true )
                wait( false )
                setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .setData(Uri.parse("file://$file"))
                        .addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                        )
                )
                finish()
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException
            ) {
                log( "onError" )
                isStopWatchdog.set( true )
                wait( false )
                exportException.printStackTrace()
                AlertDialog.Builder(this@EditVideoActivity)
                    .setTitle(R.string.title_error_video_processing)
                    .setMessage(
                        getString(
                            R.string.message_error_video_processing
                        ).replace(
                            "{{errors}}",
                            Utils.allMessages(exportException)
                                .joinToString("\n")
                        )
                    )
                    .setPositiveButton(R.string.btn_error_video_processing_ok){ _, _ ->}
                    .show()
            }

        })

        // A single sequence holds one item with no audio effects and the built video effects,
        // written to the output path.
        transformer.start(
            Composition.Builder(
                EditedMediaItemSequence(
                    EditedMediaItem
                        .Builder(
                            MediaItem.Builder().apply{
                                setUri(sourceUri)
                                if (clip != null){
                                    setClippingConfiguration(clip)
                                }
                            }.build()
                        )
                        .setEffects(
                            Effects(
                                listOf(),
                                videoEffects
                            )
                        )
                        .build()
                )
            ).build(),
            file
        )
        // Recorded after start so back-confirmation can cancel this export.
        videoTransformer = transformer
        processWatchdog.start()
    }

    /**
     * Toggles the full-screen waiting overlay.
     */
    private fun wait(flag: Boolean){
        binding.flWait.visibility = if (flag) View.VISIBLE else View.GONE
    }

    /**
     * Base path for both the capture file and the export file.
     */
    private fun getExternalDir() = getExternalFilesDir(null)?.absolutePath ?: ""

    /**
     * Shows the timeline at full preview size and hides the brush and crop panels.
     */
    private fun startTimeline(){
        stopBrush()
        stopCrop()
        binding.flRenderer.also{
            it.animate().apply{
                scaleX(1f)
                scaleY(1f)
            }.start()
        }
        binding.rvTimelime.setVisible(true)
    }
    private fun stopTimeline(){
        binding.rvTimelime.setVisible(false)
    }

    /**
     * Shrinks the preview to PREVIEW_DEFAULT_SCALE to make room for crop controls. The crop
     * handler is active only while this panel is shown.
     */
    private fun startCrop(){
        binding.flRenderer.apply{
            animate().apply{
                scaleX(PREVIEW_DEFAULT_SCALE)
                scaleY(PREVIEW_DEFAULT_SCALE)
            }.start()
        }
        binding.rvCrop.setVisible(true)
        stopTimeline()
        stopBrush()
        binding.cropHandler.isActive = true
    }
    private fun stopCrop(){
        binding.rvCrop.setVisible(false)
        binding.cropHandler.isActive = false
    }

    /**
     * Hides every other panel and shrinks the preview before showing the brush tool choices.
     */
    private fun startBrush(){
        stopTimeline()
        stopCrop()
        stopText()
        stopPaint()
        binding.flRenderer.apply{
            animate().apply{
                scaleX( PREVIEW_DEFAULT_SCALE )
                scaleY( PREVIEW_DEFAULT_SCALE )
            }.start()
        }
        binding.rvBrush.setVisible(true)
    }
    private fun stopBrush(){
        binding.rvBrush.setVisible(false)

    }

    /**
     * Same as startBrush, but shows the text settings panel.
     */
    private fun startText(){
        stopTimeline()
        stopBrush()
        stopPaint()
        stopCrop()
        binding.flRenderer.apply{
            animate().apply{
                scaleX( PREVIEW_DEFAULT_SCALE )
                scaleY( PREVIEW_DEFAULT_SCALE )
            }.start()
        }
        binding.rvText.setVisible(true)
    }
    private fun stopText(){
        binding.rvText.setVisible(false)
    }

    /**
     * Drawing is enabled only in paint mode, so stopPaint disables it again.
     */
    private fun startPaint(){
        stopTimeline()
        stopBrush()
        stopText()
        stopCrop()
        binding.flRenderer.apply{
            animate().apply{
                scaleX( PREVIEW_DEFAULT_SCALE )
                scaleY( PREVIEW_DEFAULT_SCALE )
            }.start()
        }
        binding.rvPaint.setVisible(true)
        binding.paintView.isDrawEnable = true
    }

    private fun stopPaint(){
        binding.rvPaint.setVisible(false)
        binding.paintView.isDrawEnable = false
    }

    /**
     * isSet checks only degrees, so scale values alone never add a transformation.
     */
    private class Rotation(
        var degrees: Float = 0f,
        var scaleX: Float = 1f,
        var scaleY: Float = 1f
    ){
        fun isSet() = degrees != 0f
    }

    private fun applyCrop(rect: RectF){
        println(rect)
    }

    private fun toast(msg: String) {}

    companion object{
        /**
         * Preview scale used in every editing mode; the timeline mode restores 1.
         */
        private const val PREVIEW_DEFAULT_SCALE: Float = 0.9f

        /**
         * JvmOverloads generates Java overloads with and without videoUri. No extras are added, so
         * no ratio, quality or duration cap applies.
         */
        @JvmOverloads
        fun show(
            activity: Activity,
            requestCode: Int,
            videoUri: Uri? = null
        ){
            activity.startActivityForResult(
                Intent(
                    activity,
                    EditVideoActivity::class.java
                ).apply{
                    setData(videoUri)
                },
                requestCode
            )
        }

        /**
         * Shortest trim window, in milliseconds, that either handle can produce except the zero
         * case in onShiftEnd.
         */
        private const val MIN_TRIM_DURATION_MS: Long = 1_000
    }
}

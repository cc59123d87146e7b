/*
 * Shows a back-camera CameraX preview with a flash toggle and takes a photo when the shutter is
 * tapped or volume down is pressed; holding the shutter for 500 ms lets it be dragged to a spot
 * saved per orientation. Callers register a callback in the shared companion map under a random
 * key that goes into the arguments, and onViewCreated looks it up. takePhoto saves an upright
 * JPEG, plus a second copy with the overlay views drawn on top when any exist, then hands the file
 * to finish. finish opens a preview with accept and cancel, and accept passes the file to the
 * callback. Overlay views added through addOverlay stay hidden until a delayed pass sizes their
 * container to the preview's aspect ratio.
 */
package soft.eac.appmvptemplate.common.view

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.util.Size
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import java.io.FileOutputStream
import java.util.TimerTask
import java.util.Timer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider
import soft.eac.appmvptemplate.common.Storage
import soft.eac.appmvptemplate.common.isVisible
import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.databinding.FragmentCameraBinding
import soft.eac.appmvptemplate.views.ABaseFragment

class CameraFragment : ABaseFragment<FragmentCameraBinding>(FragmentCameraBinding::class.java), FragmentContainerActivity.IKeyListener {

    companion object {

        /**
         * startCamera binds the camera only when checkPermissions reports 1f for this set.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        /**
         * A single Timer created on first use and shared by all instances; it runs both the 500 ms
         * long-press detector and the 10-second capture timeout.
         */
        internal val timer by lazy { Timer() }

        private const val KEY_ACTION_POSITION = "KEY_ACTION_POSITION"

        private const val ARG_FILE_NAME = "ARG_FILE_NAME"
        private const val ARG_AUTO_BACK = "ARG_AUTO_BACK"
        private const val ARG_KEY = "ARG_KEY"
        /**
         * Lambdas cannot go into a Bundle, so the callback stays here and the arguments carry only
         * its random key.
         */
        private val calls = mutableMapOf<String, (File?) -> Unit>()

        /**
         * Registers the callback under a fresh UUID and stores that key and the file name in the
         * arguments; ARG_AUTO_BACK is written but not read in this file.
         */
        fun create(fileName: String = UUID.randomUUID().toString(), call: (File?) -> Unit): CameraFragment {
            return CameraFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_FILE_NAME, fileName)
                    putBoolean(ARG_AUTO_BACK, false)
                    putString(ARG_KEY, UUID.randomUUID().toString().apply { calls[this] = call })
                }
            }
        }

        fun create(call: (File?) -> Unit) = create(UUID.randomUUID().toString(), call)

        /**
         * Registers the callback the same way as create but passes the arguments to
         * FragmentContainerActivity, which hosts the instance, instead of returning it.
         */
        fun show(context: Context, fileName: String = UUID.randomUUID().toString(), call: (File?) -> Unit) {
            FragmentContainerActivity.show(context, CameraFragment::class.java, hashMapOf(
                ARG_FILE_NAME to fileName,
                ARG_KEY to UUID.randomUUID().toString().apply { calls[this] = call })
            )
        }

        fun show(context: Context, call: (File?) -> Unit) = show(context, UUID.randomUUID().toString(), call)

        /**
         * Null gives null, and a name already containing ".overlay." is returned as is. For
         * /x/a.jpg the extension is replaced to give "/x/a.", then "overlay.jpg" is appended,
         * giving /x/a.overlay.jpg, which is used only if it exists.
         */
        fun getFileOverlay(file: File?): File? {
            return if (file == null) null
            else {
                if (file.name.contains(".overlay.")) file
                else File(file.toString().replace(file.extension, "") + "overlay." + file.extension).takeIf { it.exists() } ?: file
            }
        }
    }

    private var cameraController: CameraController? = null
    internal val binding get() = getViewBinding() as FragmentCameraBinding
    /**
     * The product of this value and the container's shorter side gives the overlay container's
     * height; 0 or less makes fixOverlaySize read the preview resolution instead.
     */
    var overlayRatio = 0f

    /**
     * Throws with "Key undefined" when the arguments carry no ARG_KEY.
     */
    private val key get() = requireNotNull(arguments?.getString(ARG_KEY)) { "Key undefined" }
    private val call get() = calls[key]
    /**
     * Read from the arguments on every access; without a stored name, each read makes a new UUID.
     */
    private val fileName get() = arguments?.getString(ARG_FILE_NAME) ?: UUID.randomUUID().toString()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        // When calls has no entry for the key, the screen closes at once.
        val call = call ?: return activity.onBackPressed()
        // The single completion path of takePhoto: it restores the shutter, hides the spinner and
        // shows the preview pane only for a non-null file.
        val finish: (File?) -> Unit = { file ->
            binding.ibTakePhoto.visible(true)
            binding.pbWait.visible(false)
            binding.flPreview.visible(file != null)
            binding.tvCancel.setOnClickListener {
                // Deletes only the main photo and leaves the shutter visible for another shot.
                binding.flPreview.visible(false)
                file?.delete()
            }
            binding.tvAccept.setOnClickListener {
                // The callback receives the main file; the overlay copy is used only for the
                // preview image.
                call(file)
                activity.onBackPressed()
            }
            runCatching {
                if (!activity.isDestroyed) {
                    Glide.with(view.context)
                        .load(getFileOverlay(file))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.ivPreview)
                }
            }.onFailure { it.printStackTrace() }
        }
        binding.flFlash.setOnClickListener {
            cameraController?.run {
                // Cycles AUTO → ON → OFF → AUTO, and any other mode restarts at AUTO.
                val mode = when (imageCaptureFlashMode) {
                    ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
                    ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
                    else -> ImageCapture.FLASH_MODE_AUTO
                }
                flashMode(mode)
                imageCaptureFlashMode = mode
            }
        }

        // The long click that the touch listener posts is consumed here; its only effect is the
        // drag mode set in isLongClick.
        binding.ibTakePhoto.setOnLongClickListener { true }
        binding.ibTakePhoto.setOnClickListener {
            binding.ibTakePhoto.visible(false)
            binding.pbWait.visible(true)
            takePhoto(view.context, finish)
        }

        val storage = Storage.getInstance(view.context, javaClass.simpleName)
        // Portrait and landscape keep separate positions, e.g. KEY_ACTION_POSITION_LAND in
        // landscape.
        val position = KEY_ACTION_POSITION + if (view.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "_LAND" else ""
        binding.ibTakePhoto.setOnTouchListener(object : View.OnTouchListener {

            var sx = 0f
            var sy = 0f
            var dx = 0f
            var dy = 0f
            var longClickTimeout: TimerTask? = null
            // Written on the Timer thread and read on the UI thread, hence atomic.
            val isLongClick = AtomicBoolean()

            // Movement tolerance of 5 scaled pixels, used both to cancel the long press and to
            // accept a tap.
            val delta = view.context.resources.displayMetrics.scaledDensity * 5

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return false
                with(event) {
                    if (actionMasked == MotionEvent.ACTION_DOWN) {
                        sx = rawX
                        sy = rawY
                        // Offset from the finger to the container's corner, so the button keeps
                        // its place under the finger while dragged.
                        dx = binding.flTakePhoto.x - rawX
                        dy = binding.flTakePhoto.y - rawY
                        binding.ibTakePhoto.isPressed = true
                        isLongClick.set(false)
                        longClickTimeout = object : TimerTask() {
                            override fun run() {
                                // performLongClick is posted to the UI thread, while the flag is
                                // set at once on the timer thread.
                                post { binding.ibTakePhoto.performLongClick() }
                                isLongClick.set(true)
                            }
                        }.apply { timer.schedule(this, 500) }
                    } else if (actionMasked == MotionEvent.ACTION_UP) {
                        longClickTimeout?.also { longClickTimeout = null.also { _ -> it.cancel() } }
                        binding.ibTakePhoto.isPressed = false
                        // The tap is judged from the down and up points only. With scaledDensity
                        // 3, delta is 15 px, so a release 10 px away clicks and one 20 px away
                        // does not.
                        if (!isLongClick.get() && abs(sx - rawX) <= delta && abs(sy - rawY) <= delta) binding.ibTakePhoto.performClick()
                        // Saved as "x/y", e.g. "120.0/840.0", which the parsing after this
                        // listener reads back.
                        if (isLongClick.get()) storage.put(position, "${binding.flTakePhoto.x}/${binding.flTakePhoto.y}").apply()
                    } else if (actionMasked == MotionEvent.ACTION_MOVE) {
                        if (isLongClick.get()) {
                            binding.flTakePhoto.x = rawX + dx
                            binding.flTakePhoto.y = rawY + dy
                        } else {
                            longClickTimeout?.also {
                                // A move past delta before 500 ms cancels the pending long press,
                                // so no drag starts for this touch.
                                if (abs(sx - rawX) > delta || abs(sy - rawY) > delta) {
                                    it.run {
                                        binding.ibTakePhoto.isPressed = false
                                        longClickTimeout = null.also { _ -> cancel() }
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
            }
        })
        // Applied in a post after layout. Unparsable parts become 0, and a value without "/" gives
        // the same number for x and y because firstOrNull and lastOrNull return the same element.
        storage.getString(position)?.split("/")?.map { it.toFloatOrNull() ?: 0f }?.let { split ->
            post {
                binding.flTakePhoto.run {
                    x = split.firstOrNull() ?: 0f
                    y = split.lastOrNull() ?: 0f
                }
            }
        }

        startCamera()
    }

    override fun onResume() {
        super.onResume()
        // Sizes overlays added before the view was attached, since addOverlay resizes only when
        // attached and the container is still hidden.
        if (!binding.flOverlayContainer.isVisible() && binding.flOverlayContainer.childCount > 0) fixOverlaySize()
    }

    /**
     * Volume-down release is consumed so it doesn't reach the system; the shot is taken in
     * onKeyDown.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent) = keyCode == KeyEvent.KEYCODE_VOLUME_DOWN

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // Shoots only while the shutter is shown, so not during a capture, and no preview
                // is open; the key is consumed either way.
                if (binding.ibTakePhoto.isVisible() && !binding.flPreview.isVisible()) binding.ibTakePhoto.performClick()
            }
            else -> return false
        }
        return true
    }

    fun clearOverlay() = binding.flOverlayContainer.removeAllViews()

    fun addOverlay(view: View) {
        binding.flOverlayContainer.run {
            addView(view)
            // Once the container is visible, later overlays keep its existing size.
            if (!isVisible() && isAttachedToWindow) fixOverlaySize()
        }
    }

    /**
     * Shows one icon per known mode; an unknown mode hides all three but keeps the flash button
     * visible.
     */
    private fun flashMode(mode: Int) {
        binding.flFlash.visible(true)
        binding.ivFlashAuto.visible(mode == ImageCapture.FLASH_MODE_AUTO)
        binding.ivFlashOn.visible(mode == ImageCapture.FLASH_MODE_ON)
        binding.ivFlashOff.visible(mode == ImageCapture.FLASH_MODE_OFF)
    }

    /**
     * Returns quietly if the host activity is not a permission provider. The controller is bound
     * to this fragment's lifecycle, so CameraX opens and closes the camera with it.
     */
    internal fun startCamera() {
        ((activity as? IOnRequestPermissionsResultProvider) ?: return).also { provider ->
            if (provider.checkPermissions(REQUIRED_PERMISSIONS) == 1f) {
                cameraController = LifecycleCameraController(requireContext()).apply {
                    bindToLifecycle(this@CameraFragment)
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    binding.previewView.controller = this
                    // FIT_CENTER shows the whole frame, letterboxed.
                    binding.previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
                    flashMode(imageCaptureFlashMode)
                }
            } else {
                // request code of the camera permission request
                val code = 3242
                // Results for other request codes are passed on by returning false. On a full
                // grant, startCamera runs again and takes the bound branch; on denial nothing more
                // happens.
                provider.addListener(object : IOnRequestPermissionsResultListener {
                    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                        if (requestCode != code) return false
                        if (provider.checkPermissions(grantResults) == 1f) startCamera()
                        return true
                    }
                })
                provider.runRequestPermissions(REQUIRED_PERMISSIONS, code)
            }
        }
    }

    private fun fixOverlaySize() {
        // Runs 100 ms later.
        postDelayed({
            with(overlayRatio) {
                when {
                    this > 0f -> fixOverlaySize(this)
                    else -> reflectResolution()?.let { fixOverlaySize(it.width.toFloat() / it.height) } ?: fixOverlaySize()
                }
            }
        }, 100)
    }

    private fun fixOverlaySize(ratio: Float) {
        binding.root.run {
            // Starts with w as the shorter root side and h as w times ratio. On a 1080x1920
            // portrait root with ratio 2, h is 2160 and exceeds 1920, so h becomes 1920 and w
            // becomes 960. On a 1920x1080 landscape root with ratio 4/3, h is 1440, which does not
            // exceed 1920, so the swap gives 1440x1080.
            var (w, h) = min(width, height).toFloat().let { it to it * ratio }
            when {
                height > width -> if (h > height) h = height.toFloat().also { w = it / ratio }
                h > width -> w = width.toFloat().also { h = it / ratio }
                else -> w = h.also { h = w }
            }
            binding.flOverlayContainer.run {
                layoutParams.apply {
                    width = w.toInt()
                    height = h.toInt()
                }.also { layoutParams = it }
            }
            binding.flOverlayContainer.visible(true)
        }
    }

    // Reads the preview resolution from the private fields of PreviewView
    private fun reflectResolution(): Size? {
        // Stays null if either field is not found or mResolution is not a Size; the lookups rely
        // on the field names exactly as written.
        var result: Size? = null
        binding.previewView::class.memberProperties.forEach {
            if (it.name == "mPreviewTransform") {
                it.isAccessible = true
                val previewTransform = it.getter.call(binding.previewView) as Any
                previewTransform::class.memberProperties.forEach {
                    if (it.name == "mResolution") {
                        it.isAccessible = true
                        result = it.getter.call(previewTransform) as? Size
                    }
                }
            }
        }
        return result
    }

    private fun takePhoto(context: Context, function: (File?) -> Unit) {
        val folderUri = context.getExternalFilesDir(null)?.absolutePath ?: ""
        val file = File(folderUri, "$fileName.jpg")
        val fileOverlay = File(folderUri, "$fileName.overlay.jpg")
        // Deleting both old files stops getFileOverlay from previewing a stale overlay copy left
        // by an earlier shot.
        file.delete()
        fileOverlay.delete()
        // Holds the completion callback so that only the first of success, error or timeout
        // invokes it; the later ones find null.
        val reference = AtomicReference<((File?) -> Unit)?>()
        fun takeFinish(file: File?) {
            // Always delivers on the UI thread through post, since finish touches views.
            post {
                reference.getAndSet(null)?.invoke(file)
            }
        }
        cameraController?.run {
            reference.set(function)
            // The main executor runs the callbacks on the UI thread, where the overlay container
            // can be drawn.
            takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The overlay is drawn here on the UI thread. A container without a size yet
                    // gives no overlay.
                    val visibilityOverlay = with(binding.flOverlayContainer) {
                        // Snapshots the overlay at the container's on-screen size.
                        if (childCount > 0 && width > 0 && height > 0) Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) } else null
                    }
                    // Decoding, rotating and writing run on a worker thread.
                    thread {
                        val buffer = image.planes[0].buffer
                        val bytes = ByteArray(buffer.remaining())
                        // Copies the JPEG bytes out of the first plane before the image is closed.
                        buffer[bytes]
                        val rotationDegrees = image.imageInfo.rotationDegrees
                        // Closing returns the buffer to CameraX, so it must follow the copy.
                        image.close()

                        with(binding.flOverlayContainer) {
                            val withOverlay = visibilityOverlay != null
                            // An upright shot with no overlay is written byte for byte, with no
                            // re-encoding.
                            if (rotationDegrees == 0 && !withOverlay) {
                                file.writeBytes(bytes)
                            } else {
                                val matrix = Matrix().apply { setRotate(rotationDegrees.toFloat()) }
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                // Rotating the pixels by rotationDegrees makes the saved image
                                // upright.
                                var rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                                if (withOverlay) {
                                    // With an overlay, the plain rotated photo goes to file first
                                    // and the composite goes to fileOverlay afterwards.
                                    FileOutputStream(file).use { fos ->
                                        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                                    }
                                    // Stretches the snapshot to the photo's size, e.g. 1080x1440
                                    // onto 3024x4032; the container was sized to the preview
                                    // ratio, so the stretch is even when the ratios match.
                                    val bitmapScaled = Bitmap.createScaledBitmap(visibilityOverlay!!, rotatedBitmap.width, rotatedBitmap.height, true).also { visibilityOverlay.recycle() }
                                    // A mutable ARGB copy is made before drawing on it, and the
                                    // source copy is recycled.
                                    rotatedBitmap = rotatedBitmap.copy(Bitmap.Config.ARGB_8888, true).also { rotatedBitmap.recycle() }.also { Canvas(it).drawBitmap(bitmapScaled, 0f, 0f, null).also { _ -> bitmapScaled.recycle() } }
                                }
                                FileOutputStream(if (withOverlay) fileOverlay else file).use {
                                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                                }
                                bitmap.recycle()
                                rotatedBitmap.recycle()
                            }
                        }
                        // Reports the main file even when an overlay copy was written.
                        takeFinish(file)
                    }
                }

                override fun onError(exception: ImageCaptureException) {
                    // finish with null restores the shutter and keeps the preview hidden.
                    takeFinish(null)
                }

            })
        }
        // If neither callback has run within 10 seconds, finish gets null; a later capture result
        // finds the reference empty and is dropped, though its files may still be written.
        timer.schedule(object : TimerTask() {
            override fun run() {
                takeFinish(null)
            }
        }, 10000)
    }
}

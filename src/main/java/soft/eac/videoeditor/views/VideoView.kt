/*
 * A video player on a TextureView. Its MediaPlayer can be opened only once both a URI and the
 * texture's Surface exist, and whichever of the two arrives last calls open. Preparation is
 * asynchronous; until the prepared callback runs, start, pause and seekTo do nothing and the
 * position reads 0. Video size reports recompute videoRect and notify onChangeVideoRect.
 * Destroying the texture releases both the player and the surface.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/**
 * Plays a video on a texture, so a matrix (crop, scale) can be set on the picture. videoRect is the
 * video fitted into the view (keeping its proportions); onChangeVideoRect runs when it is known.
 */
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var player: MediaPlayer? = null
    private var surface: Surface? = null
    private var uri: Uri? = null
    /**
     * Guards every control call, since MediaPlayer doesn't accept playback control before it is
     * prepared.
     */
    private var prepared = false
    private var videoW = 0
    private var videoH = 0

    var onChangeVideoRect: (() -> Unit)? = null

    /** The video fitted into this view's size, at (0, 0). */
    var videoRect = RectF()
        private set

    init {
        surfaceTextureListener = this
    }

    fun setVideoURI(uri: Uri) {
        this.uri = uri
        // Drops any player for the previous URI before opening the new one.
        release()
        open()
    }

    private fun open() {
        // If either value is missing, open stops here, and the other source (setVideoURI or
        // onSurfaceTextureAvailable) calls open again once it arrives.
        val uri = uri ?: return
        val surface = surface ?: return
        prepared = false
        player = MediaPlayer().apply {
            setOnPreparedListener { mp ->
                prepared = true
                videoW = mp.videoWidth
                videoH = mp.videoHeight
                updateVideoRect()
                mp.seekTo(1)
            }
            setOnVideoSizeChangedListener { _, w, h ->
                videoW = w
                videoH = h
                updateVideoRect()
            }
            try {
                setDataSource(context, uri)
                setSurface(surface)
                prepareAsync()
            } catch (e: Exception) {
                // A failing source is only logged; prepared stays false, so the control methods
                // keep doing nothing.
                e.printStackTrace()
            }
        }
    }

    private fun updateVideoRect() {
        // Waits until both the video size and the view's own size are known, since a zero size
        // gives a zero or infinite scale.
        if (videoW <= 0 || videoH <= 0 || width <= 0 || height <= 0) return
        // Fits the video inside the view and keeps its ratio; e.g. a 1920x1080 video in a
        // 1080x1080 view gives scale 0.5625 and a 1080x607.5 rect at the top-left.
        val scale = minOf(width / videoW.toFloat(), height / videoH.toFloat())
        videoRect = RectF(0f, 0f, videoW * scale, videoH * scale)
        onChangeVideoRect?.invoke()
    }

    fun videoWidth(): Int = videoW

    fun videoHeight(): Int = videoH

    /** A null matrix shows the picture as it is. */
    fun setVideoMatrix(matrix: Matrix?) = setTransform(matrix)

    fun isPlaying(): Boolean = prepared && player?.isPlaying == true

    fun start() {
        if (prepared) player?.start()
    }

    fun pause() {
        if (prepared) player?.pause()
    }

    fun seekTo(ms: Int) {
        if (prepared) player?.seekTo(ms)
    }

    val currentPosition: Int
        get() = if (prepared) player?.currentPosition ?: 0 else 0

    private fun release() {
        player?.release()
        player = null
        prepared = false
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(texture)
        open()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        release()
        surface?.release()
        surface = null
        // Returning true tells the TextureView it may release the SurfaceTexture, now that the
        // player and the surface are gone.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}

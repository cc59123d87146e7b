/*
 * Holds probed media properties; width() and height() give the displayed size, swapping the stored
 * pair only when rotation is 90 or 270.
 */
package soft.eac.videoeditor.common

/// @param rotation in degrees (90, 180, 270)
data class MediaMeta(
    val width: Int,
    val height: Int,
    val hasVideo: Boolean,
    val hasAudio: Boolean,
    val durationMs: Long,
    val mimeType: String?,
    val bitrate: Long,
    val rotation: Int,
) {
    val isPortrait: Boolean
        get() = rotation == 90 || rotation == 270

    fun width(): Int {
        return if (isPortrait) height else width
    }

    fun height(): Int {
        return if (isPortrait) width else height
    }
}

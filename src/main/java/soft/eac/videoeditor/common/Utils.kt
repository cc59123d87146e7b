/*
 * Holds helpers for the video editor: joining exception messages, converting dp to pixels, cutting
 * a video into timed preview frames and reading its metadata. previews steps from req.startUs by
 * req.intervalUs, takes one frame per step from a MediaMetadataRetriever and hands each Preview to
 * a callback. Its Handler overload runs that same walk on a new thread. getVideoMeta reads each
 * field through the private extract helpers, which turn missing or unparsable values into 0, 0L,
 * null or false. For duration it prefers the video track's duration from MediaExtractor.
 */
package soft.eac.videoeditor.common

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import kotlin.concurrent.thread
import kotlin.math.min

object Utils {
    /**
     * Recurses down the cause chain, adding one message per level, and stops at the first
     * throwable with no message, so causes below it are not read. A wrapper "A" caused by "B"
     * gives ["A", "B"].
     */
    fun allMessages(th: Throwable): MutableList<String> {
        val msgs = mutableListOf<String>()
        val msg = th.message ?: th.localizedMessage
        if (msg != null) {
            msgs.add(msg)
            th.cause?.let {
                msgs.addAll(allMessages(it))
            }
        }
        return msgs
    }

    @JvmStatic
    fun dp2px(dp: Float, context: Context): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, metrics
        )
    }

    /**
     * Runs synchronously on the calling thread and calls the callback once per frame.
     */
    fun previews(
        context: Context,
        srcUri: Uri,
        req: RequestPreviews,
        srcDurationMs: Long,
        call: (preview: Preview) -> Unit
    ) {

        val retr = MediaMetadataRetriever().apply { setDataSource(context, srcUri) }
        // The end is the smaller of the source length (ms turned into µs) and req.endUs: a 5000 ms
        // source with endUs 8,000,000 stops at 5,000,000.
        val durationUs = min(srcDurationMs * 1000L, req.endUs)
        println("durationUs: $durationUs")
        var curUs = req.startUs
        var preview: Preview
        // The scaled-frame call is used only on API 27 and later when a target size is requested;
        // every other case goes to the branch that scales by hand.
        if (req.hasSize() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            while (curUs <= durationUs) {
                val nextUs = curUs + req.intervalUs
                var dUs = req.intervalUs

                // Shortens the final slice so it ends at durationUs: with curUs 4,500,000, an
                // interval of 1,000,000 and a duration of 5,000,000, nextUs is 5,500,000, so dUs
                // becomes 500,000.
                durationUs.minus(nextUs).takeIf { arg -> arg < 0 }?.let { diffUs ->
                    dUs += diffUs
                }

                // A null frame breaks out of the loop from inside this expression. isLast is set
                // once the next step reaches or passes the end.
                preview = Preview(
                    curUs, dUs, retr.getScaledFrameAtTime(
                        curUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, req.dstWidth, req.dstHeight
                    ) ?: break, nextUs >= durationUs
                )
                call(preview)
                if (preview.isLast) break
                curUs = nextUs
            }
        } else {
            while (curUs <= durationUs) {
                val nextUs = curUs + req.intervalUs
                var dUs = req.intervalUs
                if (durationUs - nextUs < 0) dUs += durationUs - nextUs

                var bmp = retr.getFrameAtTime(curUs)
                if (bmp != null) {
                    // Scales only when a size was requested and the frame differs from it. The
                    // source bitmap is recycled, so only the scaled copy reaches the callback.
                    if (req.hasSize() && (bmp.width != req.dstWidth || bmp.height != req.dstHeight)) {
                        val scaledBmp = Bitmap.createScaledBitmap(bmp, req.dstWidth, req.dstHeight, false)
                        bmp.recycle()
                        bmp = scaledBmp
                    }
                } else break
                // bmp cannot be null here because the null case already broke out.
                preview = Preview(curUs, dUs, bmp!!, nextUs >= durationUs)
                call(preview)
                if (preview.isLast) break
                curUs = nextUs
            }
        }
        retr.release()
    }

    fun previews(
        handler: Handler,
        context: Context,
        srcUri: Uri,
        req: RequestPreviews,
        srcDurationMs: Long,
        call: (preview: Preview) -> Unit
    ): Thread = thread {
        // Extraction runs on the new thread, while each Preview is posted to the handler, so the
        // callback runs on that handler's looper. The returned Thread is already started.
        previews(context, srcUri, req, srcDurationMs) { handler.post { call(it) } }
    }

    /**
     * @param context the application or activity context
     * @param srcUri the source content Uri
     * @return the value of requested fields
     */
    fun getVideoMeta(context: Context, srcUri: Uri): MediaMeta {
        val retr = MediaMetadataRetriever()
        retr.setDataSource(context, srcUri)
        val width = retr.extractInt(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
        )
        val height = retr.extractInt(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
        )
        val video = retr.extractBool(
            MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
        )
        val audio = retr.extractBool(
            MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO
        )
        // Takes the first track whose MIME starts with "video/" and converts its µs duration to
        // ms. A result of -1 means there is no such track or no duration, so the retriever's
        // duration key is used instead, or 0 if that is absent.
        val durationUs = context.getDurationUs(srcUri, "video/")
        val duration = if (durationUs > -1) durationUs / 1000L else retr.extractLong(
            MediaMetadataRetriever.METADATA_KEY_DURATION
        )
        val mime = retr.extract(
            MediaMetadataRetriever.METADATA_KEY_MIMETYPE
        )
        val bitrate = retr.extractLong(
            MediaMetadataRetriever.METADATA_KEY_BITRATE
        )
        val rotation = retr.extractInt(
            MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
        )

        val meta = MediaMeta(
            width = width, height = height,
            hasVideo = video, hasAudio = audio, durationMs = duration, mimeType = mime, bitrate = bitrate, rotation = rotation
        )
        retr.release()
        return meta
    }

    /**
     * Returns the first non-null value among the given keys; each caller here passes a single key.
     */
    private fun MediaMetadataRetriever.extract(vararg key: Int): String? {
        for (keyCode in key) {
            val str = extractMetadata(keyCode)
            if (str != null) {
                println("extract[$keyCode] => $str")
                return str
            }
        }
        return null
    }

    private fun MediaMetadataRetriever.extractInt(key: Int) = extract(key)?.toIntOrNull() ?: 0

    private fun MediaMetadataRetriever.extractLong(key: Int) = extract(key)?.toLongOrNull() ?: 0L

    /**
     * True for "yes" in any case, or for exactly "true"; anything else, including null, gives
     * false.
     */
    private fun MediaMetadataRetriever.extractBool(key: Int) = extract(key).let { meta ->
        meta != null && (meta.equals("yes", true) || meta.toBooleanStrictOrNull() == true)
    }

    /**
     * getLong throws when KEY_DURATION is absent; that is caught here, so both that case and a
     * missing track give -1.
     */
    private fun Context.getDurationUs(uri: Uri, mime: String, index: Int = -1): Long = getMediaFormatByMime(uri, mime, index)?.run {
        var result = -1L
        try {
            result = getLong(MediaFormat.KEY_DURATION)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        result
    } ?: -1L

    /**
     * index counts only matching tracks: index 1 returns the second match, and a negative index
     * returns the first. The extractor is released on both return paths.
     */
    private fun Context.getMediaFormatByMime(uri: Uri, mime: String, index: Int = -1): MediaFormat? {
        val mex = MediaExtractor()
        mex.setDataSource(this, uri, null)

        var ii = -1
        for (i in 0 until mex.trackCount) {
            val trackFormat = mex.getTrackFormat(i)
            val mimeTy = trackFormat.getString(MediaFormat.KEY_MIME) ?: ""
            if (mimeTy.startsWith(mime, true)) {
                ii++
                if (index < 0 || ii == index) {
                    mex.release()
                    return trackFormat
                }
            }
        }
        mex.release()
        return null
    }
}

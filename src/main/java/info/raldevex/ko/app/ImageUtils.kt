/*
 * Turns image URIs into bitmaps and shares one fetch among all requests that arrive for the same
 * URI while it is running. Remote images are first copied to a cache file named by the md5 of the
 * link, and the raw bytes are used when that copy fails. Each Task starts fetching as soon as it
 * is built, then decodes separately for each joined consumer, sized by that consumer's Size or its
 * view's current size. loadTasks is guarded by locking on itself, and a Task removes itself
 * through onComplete once its consumers have been called. loadImage goes through Glide instead and
 * hands back the Uri of a copy saved to pictures.
 */
package info.raldevex.ko.app

import android.Manifest
import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import info.raldevex.ko.presentation.common.logStackTrace
import info.raldevex.ko.utils.Tools
import info.raldevex.ko.utils.Utils

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import soft.eac.appmvptemplate.common.rx.SubRX
import soft.eac.appmvptemplate.common.rx.standardAsync
import soft.eac.appmvptemplate.common.rx.standardIO

object ImageUtils {
    /**
     * API 33 (TIRAMISU) and above use READ_MEDIA_IMAGES, older releases READ_EXTERNAL_STORAGE.
     */
    @JvmStatic
    val permissionReadImages: String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Tasks still running, found by URI string in load and removed by removeTask; reads and writes
     * lock on this list.
     */
    private val loadTasks = mutableListOf<Task>()
    /**
     * getAndAdd gives the first request id 0, then 1, 2 and so on, even across tasks.
     */
    private val consumerId = AtomicLong()
    private val projection = arrayOf(MediaStore.Images.Media.DATA)

    class Size(
        val width: Int,
        val height: Int,
    )

    /**
     * One caller's request: when size is set it wins over the target view's dimensions, and call
     * gets either a Response or a Throwable.
     */
    private class Consumer(
        val id: Long,
        val target: View?,
        val size: Size?,
        val call: (Response?, Throwable?) -> Unit,
    )

    private class Task(
        val uri: Uri,
        val consumers: MutableList<Consumer>,
        val onComplete: (task: Task) -> Unit,
    ) {
        // Set as soon as the fetch succeeds or fails, before consumers are told, so load starts a
        // fresh Task instead of joining one whose consumer list is already being walked.
        var isFinished = AtomicBoolean()

        // Construction alone starts the fetch, so a Task must be built only under the loadTasks
        // lock in load.
        init {
            val task = this
            load(uri).standardAsync({ data ->
                task.isFinished.set(true)
                // Holding the consumers lock keeps add from changing the list during the loop.
                synchronized(consumers) {
                    for (consumer in consumers) {
                        // Every consumer gets its own decode, so two callers of one download can
                        // receive bitmaps with different sample sizes.
                        when (data) {
                            is ByteArray -> task.processing(consumer, data).standardIO(
                                { consumer.call(Response(consumer.id, task.uri, it), null) },
                                { consumer.call(null, it) })

                            is File -> task.processing(consumer, data).standardIO(
                                { consumer.call(Response(consumer.id, task.uri, it), null) },
                                { consumer.call(null, it) })

                            else -> consumer.call(null, Exception("Undefined error"))
                        }
                    }
                }
                // Removes this Task from loadTasks, letting a later request for the same URI fetch
                // again.
                task.onComplete(task)
            }, { th ->
                task.isFinished.set(true)
                // On failure, both the error callbacks and the removal run inside App.post.
                App.post {
                    synchronized(consumers) {
                        for (consumer in consumers) consumer.call(null, th)
                    }
                    task.onComplete(task)
                }
            })
        }

        fun add(consumer: Consumer) {
            synchronized(consumers) {
                consumers.add(consumer)
            }
        }

        // Decodes twice: a bounds-only pass to read the image size, then a sampled decode. A view
        // not yet laid out reports 0 by 0, and that size is passed on unchanged.
        private fun processing(consumer: Consumer, data: ByteArray): Single<Bitmap> =
            Single.create { emitter ->
                val size = consumer.size ?: consumer.target?.let { v -> Size(v.width, v.height) }
                if (size == null) emitter.onSuccess(
                    BitmapFactory.decodeByteArray(
                        data,
                        0,
                        data.size
                    )
                )
                else {
                    val options = BitmapFactory.Options()
                    // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels
                    // are allocated.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeByteArray(data, 0, data.size, options)
                    options.inSampleSize =
                        Utils.calculateInSampleSize(options, size.width, size.height)
                    options.inJustDecodeBounds = false
                    // RGB_565 stores 2 bytes a pixel with no alpha, half of ARGB_8888.
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    emitter.onSuccess(BitmapFactory.decodeByteArray(data, 0, data.size, options))
                }
            }

        // Same two-pass decode as the byte version, reading from the cache file path.
        private fun processing(consumer: Consumer, file: File): Single<Bitmap> =
            Single.create { emitter ->
                val size = consumer.size ?: consumer.target?.let { v -> Size(v.width, v.height) }
                if (size == null) emitter.onSuccess(BitmapFactory.decodeFile(file.absolutePath))
                else {
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    options.inSampleSize =
                        Utils.calculateInSampleSize(options, size.width, size.height)
                    options.inJustDecodeBounds = false
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    emitter.onSuccess(BitmapFactory.decodeFile(file.absolutePath, options))
                }
            }
    }

    class Response(
        val requestId: Long,
        val uri: Uri,
        val bitmap: Bitmap,
    )

    /**
     * No target view, so a null size means the image is decoded at full resolution.
     */
    fun load(link: String, size: Size?, call: (Response?, Throwable?) -> Unit): Long {
        val u = Uri.parse(link)
        return load(u, null, size, call)
    }

    /**
     * Size is null here, so the view's width and height at decode time choose the sampling.
     */
    fun load(uri: Uri, target: View?, call: (Response?, Throwable?) -> Unit): Long =
        load(uri, target, null, call)

    private fun load(
        uri: Uri,
        target: View?,
        size: Size?,
        call: (Response?, Throwable?) -> Unit,
    ): Long {
        // Lookup and creation share one lock so two callers for one URI can't both start a Task.
        synchronized(loadTasks) {
            val id = consumerId.getAndAdd(1)
            val consumer = Consumer(id, target, size, call)
            // URIs are matched by their string form.
            val task = loadTasks.firstOrNull { it.uri.toString() == uri.toString() }
            if (task == null || task.isFinished.get()) {
                loadTasks.add(Task(
                    uri,
                    mutableListOf(consumer),
                ) {
                    removeTask(it)
                })
            } else {
                task.add(consumer)
            }
            // The same id comes back as Response.requestId, so callers can match responses to
            // requests.
            return id
        }
    }

    // Emits the cached file, or the raw bytes when the stream can't be written to the cache.
    private fun load(uri: Uri): Single<Any> =
        Single.create { emitter ->
            val link = uri.toString()
            // A URI with no scheme is treated as a local file.
            val scheme = uri.scheme ?: "file"
            val d = File(Utils.getExternalStorageDirectorySD(), "images")
            // For file URIs the link string itself is the path and nothing is copied.
            val f: File? = if (scheme.lowercase(Locale.getDefault()).startsWith("file")) {
                File(link)
            } else {
                try {
                    d.mkdirs()
                    // The cache name is the md5 of the whole link, so the same link reuses the
                    // same file.
                    File(d, Utils.md5(link))
                } catch (th: Exception) {
                    logStackTrace(th)
                    null
                }
            }
            var cached: File? = f
            // A missing or zero-length file triggers a fetch from the URL.
            if (f == null || !f.exists() || f.length() == 0L) {
                try {
                    URL(link).openStream().use { inp ->
                        if (f == null) {
                            // With no cache file the stream is read fully into memory and emitted
                            // as bytes.
                            emitter.onSuccess(inp.readBytes())
                            return@create
                        }
                        try {
                            FileOutputStream(f).use { out ->
                                val bytes = ByteArray(8 * 1024)
                                var count: Int
                                // Copies in 8 KiB chunks until read returns -1.
                                while (inp.read(bytes).also { count = it } >= 0) {
                                    out.write(bytes, 0, count)
                                }
                            }
                        } catch (th: Exception) {
                            logStackTrace(th)
                            // The partial file is deleted and the URL is opened a second time to
                            // emit the bytes directly.
                            f.delete()
                            emitter.onSuccess(URL(link).openStream().use { it.readBytes() })
                            return@create
                        }
                    }
                } catch (th: Throwable) {
                    // Any other failure clears cached, so the check below throws "Cache file not
                    // found", which Single.create passes on as onError.
                    logStackTrace(th)
                    f?.delete()
                    cached = null
                }
            }
            when {
                cached != null && cached.exists() -> emitter.onSuccess(cached)
                else -> error("Cache file not found")
            }
        }

    private fun removeTask(task: Task) {
        synchronized(loadTasks) {
            loadTasks.remove(task)
        }
    }

    /**
     * On success the bitmap is saved off the calling thread as share_image_ plus App.now(), and
     * call runs only when saving yields a Uri.
     */
    fun loadImage(link: String, call: (Uri) -> Unit) {
        Glide.with(App.context)
            .asBitmap()
            .load(link)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    Single.create<Any> { emitter ->
                        save(resource, "share_image_${App.now()}")?.let {
                            App.post { call(it) }
                        }
                    }.standardIO(SubRX())
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Saves at quality 90 and keeps only the Uri half of the returned pair.
     */
    private fun save(bmp: Bitmap, name: String): Uri? =
        Tools.saveInPictures(bmp, name, 90).first

    /**
     * Only the DATA column is asked for, with no selection or sort order.
     */
    private fun query(
        uri: Uri,
        contentResolver: ContentResolver,
    ): Cursor? =
        contentResolver.query(
            uri,
            projection,
            null,
            null,
            null,
        )
}

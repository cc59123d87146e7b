/*
 * Runs the camera or the gallery picker through an IPermissionAndResultProvider and turns what
 * comes back into Image objects that point at local files. setAppContext must run first, because
 * the folder and the FileProvider uri both read appContext. A camera shot is written straight into
 * a new file in the config's folder through a content uri. Gallery picks are copied from their
 * content uris into new files in that folder. If the provider reports that it could not start the
 * activity, the callback gets null right away.
 */
package soft.eac.appmvptemplate.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.Serializable
import java.util.UUID

/**
 * Takes a picture with the camera or picks pictures from the gallery; each result is a file in the
 * config's folder under the app's files directory. The callback gets null when nothing was taken.
 */
object Photo {
    private var context: Context? = null

    /**
     * Throws until setAppContext has run, so every flow in this object depends on that call.
     */
    @JvmStatic
    val appContext: Context
        get() = context ?: throw IllegalStateException("Context undefined")

    @JvmStatic
    fun setAppContext(context: Context) {
        // Keeps the application context, so holding it here does not keep an activity alive; the
        // given context is used only if it has none.
        this.context = context.applicationContext ?: context
    }

    /** A picture: a local file path and/or a remote url. */
    class Image @JvmOverloads constructor(val path: String?, val url: String? = null) : Serializable {
        fun asLocal(): Uri? = path?.let { Uri.fromFile(File(it)) }
        fun asRemote(): String? = url
    }

    class Config(val folders: List<String>) {
        /** The folder the pictures go to; made if missing. */
        fun folder(): File {
            // The root is the app-specific external files folder, or the internal files folder
            // when no external storage is available. For example, folders ["photo", "x"] give
            // root/photo/x.
            val root = appContext.getExternalFilesDir(null) ?: appContext.filesDir
            return folders.fold(root) { dir, name -> File(dir, name) }.apply { mkdirs() }
        }

        class Builder {
            /**
             * Default folder used when setFolders is never called.
             */
            private var folders: List<String> = listOf("photo")

            fun setFolders(folders: List<String>) = apply { this.folders = folders }

            fun build() = Config(folders)

            companion object {
                // Each read creates a new Builder, so settings made on one never reach another
                // caller.
                @JvmStatic
                val default: Builder get() = Builder()
            }
        }
    }

    @JvmStatic
    fun fromCamera(provider: IPermissionAndResultProvider, callback: (List<Image>?) -> Unit) =
        fromCamera(provider, Config.Builder.default.build(), callback)

    @JvmStatic
    fun fromCamera(provider: IPermissionAndResultProvider, config: Config, callback: (List<Image>?) -> Unit) {
        // A random UUID name keeps each shot from overwriting an earlier one.
        val file = File(config.folder(), "${UUID.randomUUID()}.jpg")
        // getUriForFile fails unless the manifest declares a FileProvider with this authority that
        // covers the folder.
        val uri = FileProvider.getUriForFile(appContext, appContext.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A shot counts only when the result is RESULT_OK and the camera actually wrote bytes to
        // the file.
        val started = provider.runActivityForResult(intent) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && file.length() > 0) callback(listOf(Image(file.absolutePath)))
            else {
                // Removes the unused file, so a cancelled or empty shot leaves nothing behind.
                file.delete()
                callback(null)
            }
        }
        // No activity was started, so the caller is told here instead of in the result lambda.
        if (!started) callback(null)
    }

    @JvmStatic
    fun fromGallery(provider: IPermissionAndResultProvider, callback: (List<Image>?) -> Unit) =
        fromGallery(provider, Config.Builder.default.build(), callback)

    @JvmStatic
    fun fromGallery(provider: IPermissionAndResultProvider, config: Config, callback: (List<Image>?) -> Unit) {
        // EXTRA_ALLOW_MULTIPLE lets pickers that support it return several images in clipData.
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        val started = provider.runActivityForResult(intent) { resultCode, data ->
            val uris = ArrayList<Uri>()
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
                // A single pick may arrive only as data, so data is used when clipData gave
                // nothing.
                if (uris.isEmpty()) data.data?.let { uris.add(it) }
            }
            // Picks that fail to copy are skipped. For example, three picks with one unreadable
            // give two images.
            val images = uris.mapNotNull { copy(it, config) }
            // An empty list is reported as null, the same as a cancel.
            callback(images.ifEmpty { null })
        }
        if (!started) callback(null)
    }

    private fun copy(uri: Uri, config: Config): Image? = try {
        val file = File(config.folder(), "${UUID.randomUUID()}.jpg")
        // When the resolver gives no stream, the result is null. Any exception is printed and also
        // gives null.
        appContext.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            Image(file.absolutePath)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

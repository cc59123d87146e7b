/*
 * Lets a user pick a video from the gallery or record one with the camera, and delivers the result
 * as a file through a callback. Each flow registers a one-shot result listener on the provider,
 * keyed by a random request code, before it launches the external activity. Gallery results are
 * resolved to a real path. They then pass a read-permission check and are copied on a background
 * chain into the Config's cache file. Camera results are written straight to a file URI the code
 * prepares in advance. Permission answers are posted to the main thread before the flow continues.
 */
package soft.eac.appmvptemplate.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.appmvptemplate.common.rx.standardIO

object Video {

    /**
     * Must be assigned before any pick, capture or Builder.build call, because all of them read it
     * to reach the content resolver, FileProvider or external files directory.
     */
    lateinit var appContext: Context
    /**
     * Default application id for every new Builder; when null, Builder uses a package name
     * instead.
     */
    var applicationId: String? = null

    fun fromGallery(provider: IPermissionAndResultProvider, callback: (Data?) -> Unit) {
        fromGallery(provider, Config.Builder.getDefault().build(), callback)
    }

    fun fromGallery(provider: IPermissionAndResultProvider, config: Config, callback: (Data?) -> Unit) {
        // The request code falls in 0 until 32767 and is matched only against itself, so
        // overlapping requests on one provider are told apart only by chance.
        val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
        provider.addListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                // Returning true marks the result as handled by this listener; other request codes
                // are passed on by returning false.
                return if (requestCode == requestId) {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        val uri = intent.data
                        if (uri != null) {
                            val path = Tools.getRealPath(uri, checkNotNull(appContext) { "Context undefined" }.contentResolver)
                            if (path != null) {
                                readVideo(provider, config, path, callback)
                            } else {
                                callback.invoke(null)
                            }
                        } else {
                            callback.invoke(null)
                        }
                    } else if (resultCode != Activity.RESULT_CANCELED) {
                        callback.invoke(null)
                    }
                    true
                } else {
                    false
                }
            }
        })
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "video/*"
        // If the provider cannot start the picker, the caller gets null at once and the listener
        // stays registered.
        if (!provider.runActivityForResult(intent, requestId)) {
            callback.invoke(null)
        }
    }

    fun fromCamera(provider: IPermissionAndResultProvider, callback: (Data?) -> Unit) {
        fromCamera(provider, Config.Builder.getDefault().build(), callback)
    }

    fun fromCamera(provider: IPermissionAndResultProvider, config: Config, callback: (Data?) -> Unit) {
        val appContext = checkNotNull(Video.appContext) { "Context undefined" }
        val applicationId = checkNotNull(config.applicationId) { "ApplicationId undefined" }
        checkPermissions(
            provider, arrayOf(
                Manifest.permission.CAMERA
            )
        ) { granted ->
            if (granted) {
                val isTempFile = AtomicBoolean()
                // Uses the configured cache file when present, otherwise a temporary file from
                // Tools.
                val cacheFile = if (config.cacheFile != null) config.cacheFile else {
                    isTempFile.set(true)
                    Tools.getTempFile(appContext)
                }
                // The file URI is kept to rebuild the local path on success, while the camera app
                // receives the FileProvider content URI below.
                val cameraUri = Uri.fromFile(cacheFile)
                // The authority must match a provider declared as "<applicationId>.provider", for
                // example "com.app.provider".
                val videoFileUri = FileProvider.getUriForFile(appContext, "$applicationId.provider", cacheFile)
                val requestId = Random().nextInt(Short.MAX_VALUE.toInt())
                provider.addListener(object : IOnActivityResultListener {
                    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                        return if (requestCode == requestId) {
                            if (resultCode == Activity.RESULT_OK) {
                                // On success the callback gets the prepared file, and the code
                                // does not check that the camera actually wrote to it.
                                callback.invoke(cameraUri.path?.let { Data(File(it)) })
                            } else if (resultCode != Activity.RESULT_CANCELED) {
                                callback.invoke(null)
                            }
                            true
                        } else {
                            false
                        }
                    }
                })
                val intent = Intent("android.media.action.VIDEO_CAPTURE")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, videoFileUri)
                if (!provider.runActivityForResult(intent, requestId)) {
                    callback.invoke(null)
                }
            } else {
                callback.invoke(null)
            }
        }
    }

    private fun readVideo(provider: IPermissionAndResultProvider, config: Config, path: String, callback: (Data?) -> Unit) {
        // The path is opened only after read permission is granted, and an IOException while
        // opening yields null.
        checkPermissions(provider, readPermissions()) { granted ->
            if (granted) {
                val stream = try { FileInputStream(File(path)) } catch (e: IOException) { null }
                if (stream != null) readVideo(provider, config, stream, callback) else callback.invoke(null)
            } else {
                callback.invoke(null)
            }
        }
    }

    private fun readVideo(provider: IPermissionAndResultProvider, config: Config, stream: InputStream, callback: (Data?) -> Unit) {
        checkPermissions(provider, readPermissions()) { granted ->
            if (granted) {
                // Runs the copy inside a Single, so a missing result or a thrown exception turns
                // into a null callback instead of escaping.
                Single.create<Data>
                { result -> readVideo(config, stream) { image -> if (image != null) result.onSuccess(image) else result.onError(IllegalStateException("Video undefined")) } }
                    .standardIO({ callback.invoke(it) }, { callback.invoke(null) })

            } else {
                callback.invoke(null)
            }
        }
    }

    private fun readPermissions(): Array<String> {
        // API 33 and later use the media-specific video permission, and earlier versions use
        // external storage read.
        return if (Build.VERSION.SDK_INT >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    internal fun readVideo(config: Config, stream: InputStream, callback: (Data?) -> Unit) {
        // Without a cache file there is nowhere to copy to, so this throws, and in the Single
        // chain the throw becomes a null callback.
        val file = config.cacheFile ?: throw IOException("File not found")
        // Unless isRewrite is set, an existing file is returned as it is, and the stream is not read.
        if (!file.exists() || config.isRewrite) {
            stream.copyTo(FileOutputStream(file))
        }
        callback.invoke(Data(file))
    }

    private fun checkPermissions(provider: IOnRequestPermissionsResultProvider, permissions: Array<String>, callback: (Boolean) -> Unit) {
        // The permission answer is re-posted to the main looper so every flow resumes on the main
        // thread.
        provider.runRequestPermissions(permissions) { allow -> handler.post { callback(allow) } }
    }

    /**
     * cacheFile is the copy target and camera output, isRewrite controls overwriting it, and
     * applicationId builds the FileProvider authority.
     */
    data class Config(
            val cacheFile: File? = null,
            var isRewrite: Boolean,
            var applicationId: String? = null,
    )
    {
        class Builder(var fileName: String? = null) {

            private var isRewrite: Boolean = false
            private var folders: List<String>? = null
            private var applicationId: String? = null

            init {
                // Falls back to the package name of Photo's context when no global application id
                // was set.
                applicationId = Video.applicationId ?: Photo.appContext.packageName
            }

            companion object {
                @JvmStatic
                fun getDefault(): Builder {
                    // Every default Builder gets a fresh random name with rewrite on, so the
                    // default file is <external files dir>/<uuid>.mp4.
                    return Builder(UUID.randomUUID().toString()).setRewrite(true)
                }
            }

            fun setRewrite(value: Boolean): Builder {
                isRewrite = value
                return this
            }

            fun setFolder(value: String?): Builder {
                // Passing null clears any folders set before.
                this.folders = value?.let { listOf(it) }
                return this
            }

            fun setFolders(value: List<String>): Builder {
                this.folders = value
                return this
            }

            fun setFileName(value: String): Builder {
                this.fileName = value
                return this
            }

            fun setApplicationId(value: String?): Builder {
                applicationId = value
                return this
            }

            fun build(): Config {
                // Without a file name the Config has no cache file, so gallery reads will fail.
                // With folders ["a","b"] and name "clip", the path becomes
                // <external>/a/b/clip.mp4.
                val file = if (fileName != null) File(getExternalDir() + separator() + fileName + "." + getExtension()) else null
                // Creates missing parent folders so the later FileOutputStream can open the file.
                file?.parentFile?.mkdirs()
                return Config(file, isRewrite, applicationId)
            }

            private fun getExternalDir(): String {
                // If the external files dir is unavailable the base is empty, so folders ["a"]
                // give "/a" and the file becomes "/a/clip.mp4".
                val path = StringBuilder(checkNotNull(appContext) { "Context undefined" }.getExternalFilesDir(null)?.absolutePath ?: "")
                folders?.forEach { folderName ->
                    path.append(separator() + folderName)
                }
                return path.toString()
            }


            private fun getExtension(): String {
                return "mp4"
            }

            private fun separator(): Char {
                return File.separatorChar
            }
        }
    }

    /**
     * file is null only when constructed that way. The flows here always pass a non-null file.
     */
    data class Data(val file: File?)

    // Permission results are delivered on the main thread.
    private val handler by lazy { Handler(Looper.getMainLooper()) }

}

/*
 * Watches the MediaStore external images collection and calls a listener when a changed image
 * looks like a screenshot. detectScreenshots checks the media permission: if it is granted, start
 * registers a ContentObserver on the main looper; if not, it requests the permission through the
 * context cast to Activity and registers a result callback on the context cast to
 * IPermissionAndResultProvider, which re-enters detectScreenshots once the permission is granted.
 * Each image URI that differs from the previous one is queried and its path or name is matched
 * against "screenshot", ignoring case. stop unregisters the observer so that start can register
 * again.
 */
package info.raldevex.ko.presentation.screenshotDetector

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider

class ScreenshotDetector (private val context: Context) {

    /**
     * lateinit, so setListener must run before any screenshot is matched, or invoking it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: () -> Unit

    fun detectScreenshots() {
        if (haveStoragePermission()) {
            start()
        } else requestPermission()
    }

    fun start() {
        // The null check keeps start idempotent, so repeated calls never register a second
        // observer.
        if (contentObserver == null) {
            contentObserver = registerObserver(context.contentResolver)
        }
    }

    fun stop() {
        contentObserver?.let { context.contentResolver.unregisterContentObserver(it) }
        // Resetting to null lets a later start register a new observer.
        contentObserver = null
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    // Last changed image, so repeated notifications for the same item are not checked twice
    var changeUri: Uri? = null

    private var contentObserver: ContentObserver? = null

    private fun registerObserver(resolver: ContentResolver): ContentObserver {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                uri?.let {
                    val type = resolver.getType(it)
                    // The MIME type must begin with "image", ignoring case, and the URI must
                    // differ from the last one seen; two notifications in a row for the same URI
                    // are checked only once.
                    if (type?.startsWith("image", true) == true && it != changeUri) {
                        screenshotIdentification(it)
                    }
                    // Updated for every non-null URI, including non-image ones.
                    changeUri = it
                }
                super.onChange(selfChange, uri)
            }
        }
        // notifyForDescendants is true, so changes to single item URIs under the collection also
        // reach onChange.
        resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        return observer
    }

    internal fun screenshotIdentification(uri: Uri) {
        // The DATA column is deprecated from Android Q, and RELATIVE_PATH exists only from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            identificationFromData(uri)
        } else {
            identificationFromPath(uri)
        }
    }

    private fun identificationFromData(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        context.contentResolver.query(uri, projection, null, null, null)?.use {
            val colData = it.getColumnIndex(MediaStore.Images.Media.DATA)
            // The first matching row fires the listener once, and break stops the scan.
            while (it.moveToNext()) {
                val path = it.getString(colData)
                if (path.contains("screenshot", true)) {
                    listener()
                    break
                }
            }
        }
    }

    private fun identificationFromPath(uri: Uri) {
        val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH)
        context.contentResolver.query(uri, projection, null, null, null)?.use {
            val colPath = it.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
            val colName = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
            while (it.moveToNext()) {
                val name = it.getString(colName)
                val path = it.getString(colPath)
                // Either the display name or the relative path is enough, e.g. a name
                // "Screenshot_01.png" matches whatever the folder.
                if (name.contains("screenshot", true) ||
                    path.contains("screenshot", true)) {
                    listener()
                    break
                }
            }
        }
    }

    private fun checkPermission() {
        (context as IPermissionAndResultProvider).addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ) : Boolean {
                when (requestCode) {
                    READ_EXTERNAL_STORAGE_REQUEST -> {
                        // Only the first result is checked because requestPermission asks for a
                        // single permission.
                        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // detectScreenshots checks the permission again and then starts the
                            // observer.
                            detectScreenshots()
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    private fun permission(): String {
        // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else android.Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private fun haveStoragePermission() =
        ContextCompat.checkSelfPermission(
            context,
            permission()
        ) ==
                PackageManager.PERMISSION_GRANTED

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            context as Activity,
            arrayOf(permission()),
            READ_EXTERNAL_STORAGE_REQUEST
        )
        checkPermission()
    }

    companion object {
        private const val READ_EXTERNAL_STORAGE_REQUEST = 0x1045
    }
}

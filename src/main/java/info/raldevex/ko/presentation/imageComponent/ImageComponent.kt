/*
 * Lets an activity pick one image from the gallery or the camera, crop it, and get the cropped Uri
 * back through a callback. The public entry points wrap the activity in a BaseActivityAdapter as
 * the fragment holder and request the mode's permission through the activity cast to
 * IPermissionAndResultProvider. On grant, modeOpen runs open, which configures Photo and launches
 * the picker. The first returned image is converted to a local Uri and shown in CropImageFragment,
 * whose result goes to the caller. On denial no callback fires; a dialog leading to app settings
 * may appear instead.
 */
package info.raldevex.ko.presentation.imageComponent

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.ActivityCompat

import info.raldevex.ko.app.App
import info.raldevex.ko.presentation.common.moxymvp.activities.ABaseActivity
import info.raldevex.ko.presentation.images.CropImageFragment

import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.Photo
import soft.eac.appmvptemplate.views.IFragmentHolder

object ImageComponent {

    /**
     * The mode chooses both the permission requested and whether Photo opens the gallery or the
     * camera.
     */
    private enum class Mode {
        CAMERA, GALLERY
    }

    @JvmStatic
    fun openGallery(activity: ABaseActivity<*>, call: (Uri?) -> Unit) {
        // A null folder list leaves the folders of the Photo builder's default config untouched.
        openGallery(activity, BaseActivityAdapter(activity), null, call)
    }

    @JvmStatic
    fun openGallery(activity: ABaseActivity<*>, folder: String, call: (Uri?) -> Unit) {
        openGallery(activity, BaseActivityAdapter(activity), listOf(folder), call)
    }

    @JvmStatic
    fun openCamera(activity: ABaseActivity<*>, call: (Uri?) -> Unit) {
        openCamera(activity, BaseActivityAdapter(activity), null, call)
    }

    @JvmStatic
    fun openCamera(activity: ABaseActivity<*>, folder: String, call: (Uri?) -> Unit) {
        openCamera(activity, BaseActivityAdapter(activity), listOf(folder), call)
    }

    @JvmStatic
    private fun openGallery(
        activity: ABaseActivity<*>,
        fragmentHolder: IFragmentHolder,
        folders: List<String>?,
        call: (Uri?) -> Unit
    ) {
        // The activity must implement IPermissionAndResultProvider, otherwise this cast throws
        // before any permission is requested.
        val provider = activity as IPermissionAndResultProvider
        val permissions = getPermissions(Mode.GALLERY)

        // Only a grant leads to the caller's callback; on denial call is never invoked, so callers
        // must not wait on it.
        provider.runRequestPermissions(permissions) { hasPermission ->
            if (hasPermission) {
                modeOpen(Mode.GALLERY, provider, fragmentHolder, folders, call)
            } else {
                shouldShowSettingsDialog(activity, permissions, Mode.GALLERY)
            }
        }
    }

    @JvmStatic
    fun openCamera(
        activity: ABaseActivity<*>,
        fragmentHolder: IFragmentHolder,
        folders: List<String>?,
        call: (Uri?) -> Unit
    ) {
        val provider = activity as IPermissionAndResultProvider
        val permissions = getPermissions(Mode.CAMERA)

        provider.runRequestPermissions(permissions) { hasPermission ->
            if (hasPermission) {
                modeOpen(Mode.CAMERA, provider, fragmentHolder, folders, call)
            } else {
                shouldShowSettingsDialog(activity, permissions, Mode.CAMERA)
            }
        }
    }


    private fun modeOpen(
        mode: Mode,
        provider: IPermissionAndResultProvider,
        fragmentHolder: IFragmentHolder,
        folders: List<String>?,
        call: (Uri?) -> Unit
    ) {
        // If nothing was picked or asLocal yields null, call receives null right away and no crop
        // screen is shown.
        open(provider, mode, folders) { source ->
            source?.asLocal()?.let { uri ->
                crop(fragmentHolder, uri, call)
            } ?: call(null)
        }
    }

    private fun open(
        provider: IPermissionAndResultProvider,
        mode: Mode,
        folders: List<String>?,
        call: (Photo.Image?) -> Unit
    ) {
        Photo.setAppContext(App.context)

        val builder = Photo.Config.Builder.default

        if (folders != null) {
            builder.setFolders(folders)
        }
        val config = builder.build()

        // Only the first image of the result is kept; a null or empty list becomes null.
        val func = { source: List<Photo.Image>? -> call(source?.firstOrNull()) }

        if (mode == Mode.GALLERY) {
            Photo.fromGallery(provider, config, func)
        } else {
            Photo.fromCamera(provider, config, func)
        }
    }

    private fun crop(fragmentHolder: IFragmentHolder, imageUri: Uri, call: (Uri?) -> Unit) {
        // Only the path part of the Uri is handed to the crop screen. Its callback delivers the
        // result first and then toBack removes the crop screen.
        val fragment = CropImageFragment.create(imageUri.path) {
            call(it)
            fragmentHolder.toBack()
        }
        fragmentHolder.replace(fragment, true)
    }

    /**
     * On API 33 (TIRAMISU) and newer READ_MEDIA_IMAGES is requested, on older versions
     * READ_EXTERNAL_STORAGE.
     */
    private fun galleryReadPermissions() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            READ_MEDIA_IMAGES
        } else {
            READ_EXTERNAL_STORAGE
        }

    /**
     * The array always holds exactly one permission, so the check in shouldShowSettingsDialog
     * finds it.
     */
    private fun getPermissions(mode: Mode) =
        arrayOf(if (mode == Mode.CAMERA) CAMERA else galleryReadPermissions())

    // Offers the app settings only when the system will no longer ask for the permission itself
    private fun shouldShowSettingsDialog(activity: Activity, permissions: Array<String>, mode: Mode) {
        // With no recognised permission in the array the method returns without a dialog.
        val permissionCamAndStorage = permissions.firstOrNull {
            it == CAMERA || it == READ_EXTERNAL_STORAGE || it == READ_MEDIA_IMAGES
        } ?: return

        val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            activity, permissionCamAndStorage
        )

        // After a denial, a false rationale means the system will not prompt again, so settings
        // are the only way left to grant access.
        if (!shouldShowRequestPermissionRationale) createDialog(activity, mode)
    }

    private fun createDialog(activity: Activity, mode: Mode) {
        AlertDialog.Builder(activity)
            .setMessage(dialogTitleByMode(mode))
            .setPositiveButton("Перейти в настройки") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:" + activity.packageName))
                activity.startActivity(intent)
            }
            .setNegativeButton("Отмена") { _, _ -> }
            .show()
    }


    /**
     * The message ends with the camera or the storage depending on the mode.
     */
    private fun dialogTitleByMode(mode: Mode) = buildString {
        append("Для того, чтобы воспользоваться функционалом, необходимо дать доступ к ")
        append(if (mode == Mode.CAMERA) "камере" else "хранилищу")
    }
}

/*
 * Turns the device torch on or off once camera permission is available. Instances are made through
 * create. With a permission provider, the permission is requested through it. Without one, the
 * permission is only checked, and a missing grant shows a toast and stops. When allowed, the torch
 * of the first listed camera is set and the callback receives the requested state.
 */
package info.raldevex.ko.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import info.raldevex.ko.R
import info.raldevex.ko.app.App
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultProvider

class Flashlight private constructor(
    private val context: Context,
    private val provider: IOnRequestPermissionsResultProvider? = null
) {

    private val FLASHLIGHT_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    companion object {

        fun isFlashAvailable(context: Context) =
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        fun create(context: Context, provider: IOnRequestPermissionsResultProvider?) = Flashlight(context, provider)
    }

    private fun cameraManager() = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    fun switch(isActive: Boolean, call: (Boolean) -> Unit) {
        if (provider == null) {
            for (permission in FLASHLIGHT_PERMISSIONS) {
                if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    App.toast(R.string.open_settings_for_flashlight)
                    return
                }
            }
            switchFlashlight(isActive, call)
        } else {
            provider.runRequestPermissions(FLASHLIGHT_PERMISSIONS) {
                if (it) {
                    switchFlashlight(isActive, call)
                } else {
                    App.toast(R.string.open_settings_for_flashlight)
                }
            }
        }
    }

    private fun switchFlashlight(isActive: Boolean, call: (Boolean) -> Unit) {
        with(cameraManager()) {
            // Only the first camera id is used; if there are no cameras, a toast is shown instead.
            cameraIdList.firstOrNull()
                ?.apply { setTorchMode(this, isActive) }
                ?: App.toast(R.string.flashlight_not_found)
        }
        // Runs even when no camera was found, so the callback reports the requested state, not the
        // outcome.
        call(isActive)
    }
}

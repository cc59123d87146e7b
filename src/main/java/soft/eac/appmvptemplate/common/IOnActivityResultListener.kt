package soft.eac.appmvptemplate.common

import android.content.Intent

/**
 * Registered through IOnActivityResultProvider.addListener; returns true when it took the result.
 */
interface IOnActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}

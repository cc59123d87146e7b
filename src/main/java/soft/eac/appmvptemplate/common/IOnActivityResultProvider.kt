package soft.eac.appmvptemplate.common

import android.content.Intent

/**
 * Starts activities for a result and hands the results to the registered listeners.
 */
interface IOnActivityResultProvider {
    fun runActivityForResult(intent: Intent, requestCode: Int): Boolean
    fun runActivityForResult(intent: Intent, call: (resultCode: Int, data: Intent?) -> Unit): Boolean
    fun getOnActivityResultListeners(): List<IOnActivityResultListener>
    fun addListener(l: IOnActivityResultListener): Boolean
    fun removeListener(l: IOnActivityResultListener): Boolean
    fun clearOnActivityResultListeners()
}

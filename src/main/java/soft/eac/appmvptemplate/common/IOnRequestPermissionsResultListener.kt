package soft.eac.appmvptemplate.common

/**
 * Registered through IOnRequestPermissionsResultProvider.addListener; returns true when it took the result.
 */
interface IOnRequestPermissionsResultListener {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean
}

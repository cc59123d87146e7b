package soft.eac.appmvptemplate.common

/**
 * Checks and requests runtime permissions and hands the results to the registered listeners.
 * checkPermissions gives the granted fraction (1f: all granted).
 */
interface IOnRequestPermissionsResultProvider {
    fun checkPermissions(permissions: IntArray): Float
    fun checkPermissions(permissions: Array<out String>): Float
    fun runRequestPermissions(permissions: Array<out String>, requestCode: Int): Boolean
    fun runRequestPermissions(permissions: Array<out String>, call: (isSuccess: Boolean) -> Unit): Boolean
    fun getOnRequestPermissionsResultListeners(): List<IOnRequestPermissionsResultListener>
    fun addListener(l: IOnRequestPermissionsResultListener): Boolean
    fun removeListener(l: IOnRequestPermissionsResultListener): Boolean
    fun clearOnRequestPermissionsResultListeners()
}

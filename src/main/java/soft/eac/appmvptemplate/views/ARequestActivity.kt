/*
 * Adds callback-style handling of activity results, permission requests and back presses on top of
 * ABaseActivity. Each callback-style request picks a random request code and registers a listener
 * that answers only to that code. It then starts the plain request. When the system reports back,
 * onActivityResult or onRequestPermissionsResult offers the result to the listeners in order,
 * removes the first one that accepts it, and hands the result to super if none does. A permission
 * request whose permissions are all already granted skips the system dialog and gets a synthetic
 * all-granted result posted through handler. Add, remove and clear on each listener list lock on
 * the list itself.
 */
package soft.eac.appmvptemplate.views

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import java.util.Random
import soft.eac.appmvptemplate.common.IOnActivityResultListener
import soft.eac.appmvptemplate.common.IOnBackPressedListener
import soft.eac.appmvptemplate.common.IOnBackPressedProvider
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.common.Tools
import androidx.viewbinding.ViewBinding

/**
 * Each instance starts with three empty listener lists (results, permissions, back presses).
 */
abstract class ARequestActivity<VB : ViewBinding> : ABaseActivity<VB>, IPermissionAndResultProvider, IOnBackPressedProvider {
    /**
     * Passes layoutId and containerId straight to ABaseActivity, and both default to 0.
     */
    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0, @IdRes containerId: Int = 0)
            : super(layoutId, containerId)

    @JvmOverloads
    constructor(viewBinding: Class<*>, containerId: Int = 0)
            : super(viewBinding, containerId)

    /**
     * Returns false instead of throwing when startActivityForResult fails, for example with
     * ActivityNotFoundException, and prints the stack trace.
     */
    override fun runActivityForResult(intent: Intent, requestCode: Int) = try {
        startActivityForResult(intent, requestCode)
        true
    } catch (th: Throwable) {
        th.printStackTrace()
        false
    }

    override fun runActivityForResult(intent: Intent, call: (Int, Intent?) -> Unit) = try {
        // Gives a code in 0..32766, which fits the 16-bit request code range.
        val requestId = random.nextInt(Short.MAX_VALUE.toInt())
        // Registered before the activity starts, so it is in place when the result arrives; it
        // returns false for other codes so that dispatch moves on to the next listener.
        addListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                if (requestCode != requestId)
                    return false
                call(resultCode, data)
                return true
            }
        })
        // True when the activity started, false when starting it threw.
        runActivityForResult(intent, requestId)
    } catch (th: Throwable) {
        th.printStackTrace()
        false
    }

    /**
     * Returns a copy taken under the lock, so callers can iterate it while listeners change.
     */
    override fun getOnActivityResultListeners(): List<IOnActivityResultListener> = synchronized(resultListeners) { ArrayList(resultListeners) }

    /**
     * Returns false for a listener already present (compared by equals), otherwise the result of
     * add.
     */
    override fun addListener(l: IOnActivityResultListener) = synchronized(resultListeners) { if (!resultListeners.contains(l)) resultListeners.add(l) else false }

    override fun removeListener(l: IOnActivityResultListener) = synchronized(resultListeners) { resultListeners.remove(l) }

    override fun clearOnActivityResultListeners() = synchronized(resultListeners) { resultListeners.clear() }

    /**
     * Returns the fraction of entries equal to PERMISSION_GRANTED, for example [GRANTED, DENIED,
     * GRANTED] gives 2/3; an empty array gives 0, and callers accept only exactly 1.
     */
    override fun checkPermissions(permissions: IntArray): Float {
        if (permissions.isEmpty())
            return 0f
        var granted = 0f
        for (permission in permissions)
            if (permission == PackageManager.PERMISSION_GRANTED)
                ++granted
        return granted / permissions.size
    }

    /**
     * Computes the same fraction, checking each permission name with checkCallingOrSelfPermission.
     */
    override fun checkPermissions(permissions: Array<out String>): Float {
        if (permissions.isEmpty())
            return 0f
        var granted = 0f
        for (permission in permissions)
            if (checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                ++granted
        return granted / permissions.size
    }

    /**
     * Returns false when every permission is already granted and no dialog is needed, and true
     * when the system request was started; an empty array scores 0, so it still goes to
     * requestPermissions.
     */
    override fun runRequestPermissions(permissions: Array<out String>, requestCode: Int): Boolean {
        val grantedPercent = checkPermissions(permissions)
        return if (grantedPercent == 1f) {
            // Still delivers an outcome through onRequestPermissionsResult, so listeners waiting
            // on requestCode fire.
            onPermissions(permissions, requestCode)
            false
        } else {
            // The spread copy turns Array<out String> into the Array<String> that
            // requestPermissions takes.
            requestPermissions(arrayOf(*permissions), requestCode)
            true
        }
    }

    override fun runRequestPermissions(permissions: Array<out String>, call: (Boolean) -> Unit): Boolean {
        // Gives a code in 0..64999, which fits the 16-bit request code range.
        val code = random.nextInt(65000)
        addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                if (requestCode != code)
                    return false
                // Reports true only when every returned grant result is PERMISSION_GRANTED.
                call(checkPermissions(grantResults) == 1f)
                return true
            }
        })
        // Passes on the code-based overload's result: false if all were already granted, true if
        // the dialog was requested.
        return runRequestPermissions(permissions, code)
    }

    private fun onPermissions(permissions: Array<out String>, requestCode: Int) {
        // Posted rather than called directly, so the synthetic result reaches listeners on a later
        // message-loop turn, after runRequestPermissions has returned.
        handler.post {
            val grantResults = IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }
            onRequestPermissionsResult(requestCode, arrayOf(*permissions), grantResults)
        }
    }

    override fun getOnRequestPermissionsResultListeners(): List<IOnRequestPermissionsResultListener> = ArrayList(permissionListeners)

    override fun addListener(l: IOnRequestPermissionsResultListener) = synchronized(permissionListeners) { if (!permissionListeners.contains(l)) permissionListeners.add(l) else false }

    override fun removeListener(l: IOnRequestPermissionsResultListener) = synchronized(permissionListeners) { permissionListeners.remove(l) }

    override fun clearOnRequestPermissionsResultListeners() = synchronized(permissionListeners) { permissionListeners.clear() }

    override fun getOnBackPressedListeners(): List<IOnBackPressedListener> = ArrayList(backPressedListeners)

    override fun addListener(l: IOnBackPressedListener) = synchronized(backPressedListeners) {
        if (!backPressedListeners.contains(l))
            backPressedListeners.add(l)
        else false
    }

    override fun removeListener(l: IOnBackPressedListener) = synchronized(backPressedListeners) { backPressedListeners.remove(l) }

    override fun clearOnBackPressedListeners() = synchronized(backPressedListeners) { backPressedListeners.clear() }

    /**
     * Calls the listeners in registration order while holding the lock and removes the first one
     * that returns true, so each callback listener fires once; if none claims the result, the base
     * activity handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = synchronized(resultListeners) {
            val listener = resultListeners.firstOrNull { it.onActivityResult(requestCode, resultCode, data) }
            if (listener != null)
                resultListeners.remove(listener)
            listener
        }
        if (listener == null)
            super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches permission results the same way as onActivityResult, including the synthetic
     * results from onPermissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val listener = synchronized(permissionListeners) {
            val listener = permissionListeners.firstOrNull { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
            if (listener != null)
                permissionListeners.remove(listener)
            listener
        }
        if (listener == null)
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Asks the listeners in order and leaves them registered; the first one that returns true
     * consumes the press and skips super.onBackPressed, otherwise the default back action runs.
     */
    override fun onBackPressed() {
        synchronized(backPressedListeners) {
            backPressedListeners.forEach { listener ->
                if (listener.onBackPressed())
                    return
            }
        }
        super.onBackPressed()
    }

    /**
     * Same as the callback form of runRequestPermissions, but the code comes from
     * Tools.getRandomRequestCode() and the return value is dropped.
     */
    fun requestPermissions(permissions: Array<String>, block: (Boolean) -> Unit) {
        // The range of this code is set by Tools.getRandomRequestCode.
        val rc = Tools.getRandomRequestCode()
        addListener(object : IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
                if (rc != requestCode) return false
                block(checkPermissions(grantResults) == 1f)
                return true
            }
        })
        // The returned Boolean is dropped, but block is still called whether or not a dialog was
        // shown.
        runRequestPermissions(permissions, rc)
    }

    //****************************** Private *********************************//

    private val resultListeners = ArrayList<IOnActivityResultListener>()
    private val permissionListeners = ArrayList<IOnRequestPermissionsResultListener>()
    private val backPressedListeners = ArrayList<IOnBackPressedListener>()

    /**
     * Created on first use, bound to the looper of the thread that first calls onPermissions.
     */
    private val handler by lazy { Handler() }
    /**
     * Seeded from the current time; used only for the two callback-style request codes.
     */
    private val random by lazy { Random(System.currentTimeMillis()) }
}

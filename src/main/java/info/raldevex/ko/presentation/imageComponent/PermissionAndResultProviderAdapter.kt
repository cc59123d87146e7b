/*
 * Adapts the app's own permission-and-result provider to the template library's
 * IPermissionAndResultProvider interface. Each library listener that is added gets wrapped in an
 * app-side listener, and that wrapper is registered with the provider. The two maps at the end of
 * the class pair each library listener with its wrapper, so removal and clearing can reach the
 * provider too. The callback overloads of runActivityForResult and runRequestPermissions build on
 * this: they pick a random request code, add a one-shot listener for that code, then start the
 * request through the provider.
 */
package info.raldevex.ko.presentation.imageComponent

import android.content.Intent
import java.util.Random
import info.raldevex.ko.presentation.main.IOnActivityResultListener
import info.raldevex.ko.presentation.main.IOnRequestPermissionsResultListener
import info.raldevex.ko.presentation.main.IPermissionAndResultProvider

class PermissionAndResultProviderAdapter(private val provider: IPermissionAndResultProvider) :
    soft.eac.appmvptemplate.common.IPermissionAndResultProvider {

    /**
     * Seeded with the current time and created on first use, which is the callback form of
     * runActivityForResult.
     */
    private val random by lazy { Random(System.currentTimeMillis()) }

    override fun addListener(l: soft.eac.appmvptemplate.common.IOnActivityResultListener): Boolean {

        val provider = this.provider

        // The wrapper forwards every event to l; once l returns true, the pair is unregistered
        // through removeListener and true goes back to the provider, so l stops receiving events
        // after it handles one.
        val listener = object : IOnActivityResultListener {

            override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
                return if (l.onActivityResult(requestCode, resultCode, intent)) {
                    removeListener(l)
                    true
                } else false
            }

        }

        // Recorded before registering so removeListener(l) can find the wrapper; adding the same l
        // again overwrites its entry, so removeListener(l) only reaches the newest wrapper.
        resultListener[l] = listener

        provider.addOnActivityResultListener(listener)

        return true
    }

    override fun addListener(l: soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener): Boolean {

        val provider = this.provider

        // Same self-removing wrapper as for activity results, applied to permission results.
        val listener = object : IOnRequestPermissionsResultListener {

            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ): Boolean {
                return if (l.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    removeListener(l)
                    true
                } else false
            }

        }

        requestListener[l] = listener
        provider.addOnRequestPermissionsResultListener(listener)

        return true
    }

    /**
     * Both overloads pass straight through, so the meaning of the Float comes from the provider.
     */
    override fun checkPermissions(permissions: Array<out String>): Float {
       return provider.checkPermissions(permissions)
    }

    override fun checkPermissions(permissions: IntArray): Float {
        return provider.checkPermissions(permissions)
    }

    /**
     * Clears on the provider, then drops the pairings here, so a later removeListener for any of
     * them returns false.
     */
    override fun clearOnActivityResultListeners() {
        provider.clearOnActivityResultListeners()
        resultListener.clear()
    }

    override fun clearOnRequestPermissionsResultListeners() {
        provider.clearOnRequestPermissionsResultListeners()
        requestListener.clear()
    }

    /**
     * Builds a fresh list of the library-side listeners, which are the map keys and not the
     * wrappers; changing the list does not change what is registered.
     */
    override fun getOnActivityResultListeners() =
        mutableListOf<soft.eac.appmvptemplate.common.IOnActivityResultListener>().also {
            resultListener.entries.forEach { e ->
                it.add(e.key)
            }
        }

    override fun getOnRequestPermissionsResultListeners() =
        mutableListOf<soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener>().also {
            requestListener.entries.forEach { e ->
                it.add(e.key)
            }
        }

    override fun removeListener(l: soft.eac.appmvptemplate.common.IOnActivityResultListener): Boolean {
        // Returns false when l was never added here or was already removed; otherwise it
        // unregisters the paired wrapper from the provider and drops the pairing.
        return resultListener[l]?.let {
            provider.removeOnActivityResultListener(it)
            resultListener.remove(l)
            true
        } ?: false
    }

    override fun removeListener(l: soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener): Boolean {
        return requestListener[l]?.let {
            provider.removeOnRequestPermissionsResultListener(it)
            requestListener.remove(l)
            true
        } ?: false
    }

    override fun runActivityForResult(intent: Intent, requestCode: Int): Boolean {
        return provider.runActivityForResult(intent, requestCode)
    }

    override fun runActivityForResult(intent: Intent, call: (resultCode: Int, data: Intent?) -> Unit) =
        try {
            run {
                // The bound of nextInt is exclusive, so the code falls in 0..32766.
                val requestCode = random.nextInt(Short.MAX_VALUE.toInt())
                // Registered before launching so that a result for this code is caught: a match
                // calls call and returns true, which makes the wrapper remove it, while other
                // codes return false and leave it waiting.
                addListener(object : soft.eac.appmvptemplate.common.IOnActivityResultListener {
                    override fun onActivityResult(
                        receivedRequestCode: Int,
                        resultCode: Int,
                        intent: Intent?
                    ): Boolean {
                        if (receivedRequestCode == requestCode) {
                            call(resultCode, intent)
                            return true
                        }
                        return false
                    }
                })
                // Resolves to the two-argument overload, which hands the code to the provider; its
                // Boolean becomes the result of the whole expression.
                runActivityForResult(intent, requestCode)
            }
        } catch (e: Throwable) {
            // Any throwable from adding the listener or launching is printed and reported as
            // false.
            e.printStackTrace(); false
        }

    override fun runRequestPermissions(permissions: Array<out String>, requestCode: Int): Boolean {
        return provider.runRequestPermissions(permissions, requestCode)
    }

    override fun runRequestPermissions(permissions: Array<out String>, call: (result: Boolean) -> Unit): Boolean {
        // Drawn from Kotlin's default Random rather than the seeded field, in 0..64999.
        val requestCode = kotlin.random.Random.nextInt(65000)
        addListener(object : soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener {
            override fun onRequestPermissionsResult(
                receivedRequestCode: Int,
                permissions: Array<out String>,
                grantResults: IntArray
            ): Boolean {
                if (receivedRequestCode == requestCode) {
                    // The callback gets true only when checkPermissions on the grant results
                    // yields exactly 1f; any other value, such as 0.5f, gives false.
                    call.invoke(checkPermissions(grantResults) == 1f)
                    return true
                }
                return false
            }

        })
        // No try/catch surrounds this form, so exceptions from the provider reach the caller.
        return provider.runRequestPermissions(permissions, requestCode)
    }

    /**
     * Keyed by library listener, with its app-side wrapper as value; this is the only link the
     * adapter keeps from one to the other.
     */
    private val resultListener = mutableMapOf<soft.eac.appmvptemplate.common.IOnActivityResultListener, IOnActivityResultListener>()
    private val requestListener = mutableMapOf<soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener, IOnRequestPermissionsResultListener>()

}

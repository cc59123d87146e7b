/*
 * Base fragment for a Moxy MVP app that builds its view from a layout id, a ViewBinding class
 * inflated reflectively, or a binding inflated in advance, and can host child fragments in its own
 * container. onCreate runs inject once, onCreateView picks the root view, and onViewCreated clears
 * the host toolbar. Navigation goes to the child fragment manager when containerId is set, and
 * otherwise to the host through baseActivity, which falls back to a do-nothing stub. Permission,
 * result and back-press listener calls are forwarded to an ARequestActivity host, with false,
 * empty or zero results otherwise. Scene calls go to a lazily built SceneTools.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatFragment
import soft.eac.appmvptemplate.common.IOnActivityResultListener
import soft.eac.appmvptemplate.common.IOnBackPressedListener
import soft.eac.appmvptemplate.common.IOnBackPressedProvider
import soft.eac.appmvptemplate.common.IOnRequestPermissionsResultListener
import soft.eac.appmvptemplate.common.IPermissionAndResultProvider
import soft.eac.appmvptemplate.views.ABaseActivity.Animation
import soft.eac.appmvptemplate.views.ABaseActivity.Companion.applyAnimation
import java.lang.reflect.InvocationTargetException

@Suppress("unused")
open class ABaseFragment<VB : ViewBinding> : MvpAppCompatFragment,
    IPermissionAndResultProvider,
    IOnBackPressedProvider, IOnBackPressedListener, ISceneTools {
    /**
     * Keeps inject() to one call per instance, even if onCreate runs again on the same object.
     */
    private var isInjected = false

    /**
     * Stays 0 when a binding class is given; it is used only by onCreateView's last fallback.
     */
    val layoutId: Int
    /**
     * Id of a view in this fragment's layout that holds child fragments. With 0, add and replace
     * go to the activity, and onBackPressed never hides a container.
     */
    val containerId: Int

    /**
     * Null for the layout-id constructor; otherwise the class whose static inflate onCreateView
     * calls.
     */
    private val bindingType: Class<*>?

    /**
     * The binding of the class given to the constructor, typed; throws when none was given.
     */
    @get:JvmName("getTypedViewBinding")
    val viewBinding: VB
        get() = getViewBinding()
    /**
     * Set eagerly by the context constructor or on first inflate in onCreateView; getViewBinding
     * throws while it is null.
     */
    private var bindingInstance: ViewBinding? = null

    /**
     * Built on first scene call with requireContext(), so that call needs an attached fragment.
     * The container is passed as a lambda, so provideSceneContainer is not called here.
     */
    private val sceneTools by lazy {SceneTools(requireContext()) { provideSceneContainer() }}

    @JvmOverloads
    constructor(layoutId: Int = 0, containerId: Int = 0) {
        this.layoutId = layoutId
        this.containerId = containerId
        bindingType = null
    }

    @JvmOverloads
    constructor(viewBinding: Class<*>, containerId: Int = 0) {
        layoutId = 0
        this.containerId = containerId
        this.bindingType = viewBinding
    }

    @JvmOverloads
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    constructor(viewBinding: Class<*>, context: Context, containerId: Int = 0) {
        layoutId = 0
        this.containerId = containerId
        this.bindingType = viewBinding
        val inflater = LayoutInflater.from(context)
        // the generated binding class exposes a static inflate(LayoutInflater, ViewGroup, boolean)
        val method = viewBinding.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because the generated inflate method is static.
        bindingInstance = method.invoke(null, inflater, null, false) as ViewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if(!isInjected) {
            isInjected = true
            inject()
        }

        // inject() runs before super.onCreate, so injected members exist before the Moxy
        // superclass sets up its presenters.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is chosen in order: a stored binding, then a fresh reflective inflate of
        // bindingType that is cached, then layoutId. For example, with FooBinding's class, the
        // first call inflates and stores it, and later calls reuse that root.
        return bindingInstance?.root ?: bindingType?.let { bindingClass ->
            (bindingClass.getDeclaredMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, layoutInflater, container, false) as ViewBinding).let {
                bindingInstance = it
                it.root
            }
        } ?: inflater.inflate(layoutId, container, false)
    }

    /**
     * Runs once, from onCreate, before the superclass's onCreate; overrides must call super.
     */
    @CallSuper
    open fun inject() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the host is not an ABaseActivity, the stub makes this a no-op.
        if(isInitToolbarDefault()) baseActivity.clearToolbar()
    }

    /**
     * Override to return false to keep the toolbar the activity has set.
     */
    protected open fun isInitToolbarDefault() = true

    override fun currentScene(): Scene? = sceneTools.currentScene()

    /**
     * Subclasses that use scenes must override this, or the first scene call throws.
     */
    override fun provideSceneContainer(): ViewGroup = throw IllegalStateException()

    override fun onSceneEnter(layoutId: Int, block: View.() -> Unit): Scene
        = sceneTools.onSceneEnter(layoutId, block)

    override fun toScene(
        scene: Scene,
        transitionId: Int,
        isEnter: Boolean,
        listener: Transition.TransitionListener?
    ): Boolean = sceneTools.toScene(scene, transitionId, isEnter, listener)

    @JvmOverloads
    fun add(
        fragment: Fragment, backStack: Boolean = false,
        tag: String? = null, animation: Animation? = null
    ) {
        // The default tag is the class name, so two fragments of one class share a tag unless one
        // is given.
        val fragmentTag = tag ?: fragment::class.java.name

        if(containerId == 0) {
            baseActivity.add(fragment, backStack, fragmentTag, animation)
            return
        }

        // Shows the container again, because onBackPressed hides it once the child stack is empty.
        view?.findViewById<View>(containerId)?.visible()

        if (!backStack) //clear back stack
            // Requests one pop per entry; with 3 entries, 3 pops are queued before the new
            // transaction.
            for (i in 0 until childFragmentManager.backStackEntryCount) childFragmentManager.popBackStack()

        childFragmentManager.beginTransaction().apply {
            add(containerId, fragment, fragmentTag)
            // Uses ABaseActivity's animation helper on this same transaction.
            animation?.let { applyAnimation(this, it) }
            // Only back-stacked adds can later be undone by onBackPressed.
            if (backStack) addToBackStack(fragmentTag)
        }.commit()
    }

    @JvmOverloads
    fun replace(
        fragment: Fragment, backStack: Boolean = false, tag: String? = null,
        animation: Animation? = null
    ) {
        // Same routing as add, but replace removes whatever child fragments are in containerId.
        val fragmentTag = tag ?: fragment::class.java.name

        if(containerId == 0) {
            baseActivity.replace(fragment, backStack, fragmentTag, animation)
            return
        }

        // Shows the container, which onBackPressed may have hidden.
        view?.findViewById<View>(containerId)?.visible()

        if (!backStack) //clear back stack
            for (i in 0 until childFragmentManager.backStackEntryCount) childFragmentManager.popBackStack()

        childFragmentManager.beginTransaction().apply {
            replace(containerId, fragment, fragmentTag)
            animation?.let { applyAnimation(this, it) }
            if (backStack) addToBackStack(fragmentTag)
        }.commit()
    }

    /**
     * Returns true when a child entry was popped, so the caller stops there. With count 1 and a
     * container set, it pops, hides the container and returns true; with count 0 it returns false.
     */
    override fun onBackPressed(): Boolean {
        val count = childFragmentManager.backStackEntryCount
        return if (count > 0) {
            childFragmentManager.popBackStack()
            if(count - 1 == 0 && containerId != 0) view?.findViewById<View>(containerId).visible(false)
            true
        } else false
    }

    /**
     * Null-safe: false means GONE, not INVISIBLE.
     */
    fun View?.visible(state: Boolean = true) { this?.visibility = if(state) View.VISIBLE else View.GONE }
    /**
     * Each view goes through the extension above, so null entries are skipped.
     */
    @JvmOverloads
    fun visible(vararg views: View?, state: Boolean = true) { views.forEach { it.visible(state) } }
    /**
     * Same as visible but defaults to hiding.
     */
    @JvmOverloads
    fun gone(vararg views: View?, state: Boolean = false) { views.forEach { it.visible(state) } }
    /**
     * Does nothing when detached; hiding uses the view's application window token.
     */
    fun keyboard(view: View, state: Boolean) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
            if (state) showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            else hideSoftInputFromWindow(view.applicationWindowToken, 0)
        }
    }

    @UiThread
    open fun toast(@StringRes stringId: Int) { context?.getString(stringId)?.let { toast(it) } }

    @UiThread
    open fun toast(@StringRes stringId: Int, vararg args: Any) {
        context?.getString(stringId, *args)?.let { toast(it) }
    }

    /**
     * The last toast shown, kept so that the next one can cancel it.
     */
    private var toast: Toast? = null

    @UiThread
    @Synchronized
    open fun toast(message: String) {
        val actualContext = context ?: return
        toast?.apply {
            toast = null
            cancel()
        }
        Toast.makeText(actualContext, message, Toast.LENGTH_LONG).apply {
            show()
            toast = this
        }
    }

    /**
     * Unchecked cast, so the caller's T must match the stored binding; viewBinding fixes T as VB.
     */
    fun <T : ViewBinding> getViewBinding(): T {
        if(bindingInstance == null) throw IllegalStateException("Need call constructor with define viewBinding type")
        @Suppress("UNCHECKED_CAST")
        return bindingInstance as T
    }

    /**
     * The forwarders below return false, an empty list, 0f or Unit when the activity is not an
     * ARequestActivity, including when it is null because the fragment is detached.
     */
    override fun runActivityForResult(intent: Intent, requestCode: Int)
        = (activity as? ARequestActivity<*>)?.runActivityForResult(intent, requestCode) ?: false

    override fun runActivityForResult(intent: Intent, call: (resultCode: Int, data: Intent?) -> Unit)
        = (activity as? ARequestActivity<*>)?.runActivityForResult(intent, call) ?: false

    override fun getOnActivityResultListeners(): List<IOnActivityResultListener>
        = (activity as? ARequestActivity<*>)?.getOnActivityResultListeners() ?: emptyList()

    override fun addListener(l: IOnActivityResultListener)
        = (activity as? ARequestActivity<*>)?.addListener(l) ?: false

    override fun removeListener(l: IOnActivityResultListener)
        = (activity as? ARequestActivity<*>)?.removeListener(l) ?: false

    override fun clearOnActivityResultListeners()
        = (activity as? ARequestActivity<*>)?.clearOnActivityResultListeners() ?: Unit

    override fun checkPermissions(permissions: IntArray): Float
        = (activity as? ARequestActivity<*>)?.checkPermissions(permissions) ?: 0f

    override fun checkPermissions(permissions: Array<out String>): Float
        = (activity as? ARequestActivity<*>)?.checkPermissions(permissions) ?: 0f

    override fun runRequestPermissions(permissions: Array<out String>, requestCode: Int)
        = (activity as? ARequestActivity<*>)?.runRequestPermissions(permissions, requestCode) ?: false

    override fun runRequestPermissions(permissions: Array<out String>, call: (isSuccess: Boolean) -> Unit)
        = (activity as? ARequestActivity<*>)?.runRequestPermissions(permissions, call) ?: false

    override fun getOnRequestPermissionsResultListeners(): List<IOnRequestPermissionsResultListener>
        = (activity as? ARequestActivity<*>)?.getOnRequestPermissionsResultListeners() ?: emptyList()

    override fun addListener(l: IOnRequestPermissionsResultListener)
        = (activity as? ARequestActivity<*>)?.addListener(l) ?: false

    override fun removeListener(l: IOnRequestPermissionsResultListener)
        = (activity as? ARequestActivity<*>)?.removeListener(l) ?: false

    override fun clearOnRequestPermissionsResultListeners()
        = (activity as? ARequestActivity<*>)?.clearOnRequestPermissionsResultListeners() ?: Unit

    override fun getOnBackPressedListeners(): List<IOnBackPressedListener>
        = (activity as? ARequestActivity<*>)?.getOnBackPressedListeners() ?: emptyList()

    override fun addListener(l: IOnBackPressedListener)
        = (activity as? ARequestActivity<*>)?.addListener(l) ?: false

    override fun removeListener(l: IOnBackPressedListener)
        = (activity as? ARequestActivity<*>)?.removeListener(l) ?: false

    override fun clearOnBackPressedListeners()
        = (activity as? ARequestActivity<*>)?.clearOnBackPressedListeners() ?: Unit

    /**
     * Falls back to the stub when the host is not an ABaseActivity or the fragment is detached.
     */
    protected val baseActivity: IBaseActivity
        get() = activity as? ABaseActivity<*> ?: stubBaseActivity

    companion object {
        /**
         * Every method does nothing and every Boolean is false, so callers through baseActivity
         * never need a null check.
         */
        private val stubBaseActivity = object : IBaseActivity {
            override fun clearToolbar() { }
            override fun setToolbarTitle(title: String) { }
            override fun setToolbarTitle(titleId: Int) { }
            override fun showActionBar(state: Boolean) { }
            override fun toBack() { }
            override fun setFullScreen(state: Boolean) { }
            override fun showBackArrow(state: Boolean) { }
            override fun inBackStack(fragment: Fragment): Boolean = false
            override fun <T> inBackStack(clazz: Class<T>): Boolean = false
            override fun toast(stringId: Int) { }
            override fun toast(stringId: Int, vararg args: Any) { }
            override fun toast(message: String) { }
            override fun add(fragment: Fragment): Boolean = false
            override fun add(fragment: Fragment, backStack: Boolean): Boolean = false
            override fun add(fragment: Fragment, tag: String?): Boolean = false
            override fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean = false
            override fun add(fragment: Fragment, animation: Animation?): Boolean = false
            override fun add(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = false
            override fun add(fragment: Fragment, tag: String?, animation: Animation?): Boolean = false
            override fun add(
                fragment: Fragment,
                backStack: Boolean,
                tag: String?,
                animation: Animation?
            ): Boolean = false

            override fun add(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean = false
            override fun add(containerId: Int, fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = false
            override fun replace(fragment: Fragment): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean): Boolean = false
            override fun replace(fragment: Fragment, tag: String?): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean = false
            override fun replace(fragment: Fragment, animation: Animation?): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = false
            override fun replace(fragment: Fragment, tag: String?, animation: Animation?): Boolean = false
            override fun replace(fragment: Fragment, backStack: Boolean, tag: String?, animation: Animation?): Boolean = false
            override fun replace(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean = false
            override fun replace(containerId: Int, fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean = false
        }
    }

    /**
     * Both return false when there is no view yet or any more, and otherwise return the view's own
     * result.
     */
    protected fun postDelayed(runnable: Runnable, delayMillis: Long) = view?.postDelayed(runnable, delayMillis) ?: false
    fun post(runnable: Runnable) = view?.post(runnable) ?: false
}

/*
 * Base activity that builds its screen from a layout id or a ViewBinding, wires an optional
 * toolbar, and offers helpers for the action bar, views, keyboard, toasts and fragment navigation.
 * onCreate runs inject() once, then the superclass setup, then sets the content view and toolbar.
 * All add and replace overloads funnel into internalAdd or internalReplace, which clear or extend
 * the back stack, tag the fragment, apply an Animation and commit. Back presses go first to the
 * top fragment when it implements IOnBackPressedListener. Scene calls are forwarded to a lazily
 * built SceneTools.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatActivity
import soft.eac.appmvptemplate.common.IOnBackPressedListener

/**
 * A nonzero layoutId is inflated directly; with 0, the content comes from the binding. containerId
 * is the default target for fragment transactions that pass no container of their own.
 */
abstract class ABaseActivity<VB : ViewBinding> @JvmOverloads constructor(
    @LayoutRes val layoutId: Int = 0,
    @IdRes val containerId: Int = 0
) : MvpAppCompatActivity(), IBaseActivity, ISceneTools {

    /**
     * Passes layoutId 0 so onCreate takes the binding path. bindingType is assigned after the
     * primary constructor runs, which works because bindingInstance is lazy and reads it only on
     * first access.
     */
    @JvmOverloads
    constructor(
        viewBinding: Class<*>,
        @IdRes containerId: Int = 0
    ) : this(0, containerId) {
        this.bindingType = viewBinding
    }

    /**
     * Resolution order: provideViewBinding() wins; otherwise the class's static
     * inflate(LayoutInflater) is called by reflection with a null receiver; otherwise this throws.
     * Being lazy, it is built once, on first access.
     */
    private val bindingInstance: ViewBinding by lazy {
        provideViewBinding() ?: bindingType?.let {
            it.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java
            )
                .invoke(null, layoutInflater) as ViewBinding
        } ?: error("Need call constructor with define viewBinding type")
    }
    /**
     * Set only by the secondary constructor; stays null when the layout-id constructor is used.
     */
    private var bindingType: Class<*>? = null

    /**
     * The binding of the class given to the constructor, typed; throws when none was given.
     */
    @get:JvmName("getTypedViewBinding")
    val viewBinding: VB
        get() = getViewBinding()

    /**
     * Receives a reference to provideSceneContainer rather than a container, so whichever override
     * the subclass defines is what gets called.
     */
    private val sceneTools: ISceneTools by lazy {
        SceneTools(
            this,
            ::provideSceneContainer
        )
    }

    /**
     * Ensures inject() runs at most once for this instance. It runs before super.onCreate so
     * injected members are ready before the superclass's creation work.
     */
    private var isInjected: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        if (!isInjected) {
            isInjected = true
            inject()
        }

        super.onCreate(savedInstanceState)

        // A nonzero layoutId takes priority. Otherwise bindingInstance is resolved here, which
        // throws if neither a binding class nor provideViewBinding() supplies one.
        if (layoutId != 0) {
            setContentView(layoutId)
        } else {
            setContentView(bindingInstance.root)
        }

        // Installed only when a subclass returns one; otherwise supportActionBar depends on the
        // theme and may be null, which makes the toolbar helpers below do nothing.
        provideToolbar()?.let {
            setSupportActionBar(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow follows the same path as the system back key, including fragment
        // interception. The superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setToolbarTitle(titleId: Int) = setToolbarTitle(getString(titleId))

    /**
     * A non-empty title also forces the bar visible; an empty title sets the text but leaves
     * visibility unchanged.
     */
    override fun setToolbarTitle(title: String) {
        supportActionBar?.let {
            if (title.isNotEmpty()) showActionBar(true)
            it.title = title
        }
    }

    override fun setFullScreen(state: Boolean) {
        if (state) {
            // Assigning replaces the whole flag set. SYSTEM_UI_FLAG_VISIBLE is 0, so the else
            // branch clears every flag.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun showActionBar(state: Boolean) {
        supportActionBar?.let {
            if (state) it.show() else it.hide()
        }
    }

    /**
     * Turning the arrow on also shows the bar; turning it off leaves the bar as it was.
     */
    override fun showBackArrow(state: Boolean) {
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(state)
            if (state) showActionBar(true)
        }
    }

    /**
     * Order matters: the empty title set last does not re-show the bar, so the bar ends up hidden
     * with no arrow.
     */
    override fun clearToolbar() {
        showActionBar(false)
        showBackArrow(false)
        setToolbarTitle("")
    }

    /**
     * Only the last fragment in the manager's list is asked. Returning true consumes the press;
     * otherwise default back handling pops the stack or finishes.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.lastOrNull() as? IOnBackPressedListener)?.let {
            if (it.onBackPressed()) return
        }
        super.onBackPressed()
    }

    //*****************************************
    // SceneTools
    //*****************************************
    override fun currentScene() = sceneTools.currentScene()

    /**
     * Default throws, so subclasses that use scene methods must override this.
     */
    override fun provideSceneContainer(): ViewGroup = throw IllegalStateException()

    override fun onSceneEnter(@LayoutRes layoutId: Int, block: (View) -> Unit) =
        sceneTools.onSceneEnter(layoutId, block)

    override fun toScene(
        scene: Scene,
        @IdRes transitionId: Int,
        isEnter: Boolean,
        listener: Transition.TransitionListener?
    ) = sceneTools.toScene(scene, transitionId, isEnter, listener)

    /**
     * A null view is ignored. false means GONE, which frees the layout space, rather than
     * INVISIBLE.
     */
    @JvmOverloads
    fun visible(view: View?, state: Boolean = true) {
        view?.let {
            it.visibility = if (state) View.VISIBLE else View.GONE
        }
    }

    @JvmOverloads
    fun visible(vararg views: View, state: Boolean = true) = views.forEach { visible(it, state) }

    /**
     * Forwards state unchanged, so gone(v) hides while gone(v, state = true) shows.
     */
    @JvmOverloads
    fun gone(vararg views: View, state: Boolean = false) = views.forEach { visible(it, state) }

    /**
     * The default view is the focus at call time; with no focus or no InputMethodManager the call
     * does nothing. Hiding uses the view's window token with no flags.
     */
    fun keyboard(state: Boolean, view: View? = currentFocus) {
        view ?: return
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        if (state) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                view.applicationWindowToken,
                0
            )
        }
    }

    /**
     * Because T is erased, the cast is only checked against ViewBinding here; a wrong T surfaces
     * as ClassCastException where the caller uses the result. A missing binding throws from
     * bindingInstance itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding(): T =
        (bindingInstance as? T) ?: error("Need call constructor with define viewBinding type")

    override fun toast(stringId: Int) = toast(getString(stringId))

    override fun toast(stringId: Int, vararg args: Any) = toast(getString(stringId, *args))

    /**
     * Synchronized on the activity. The previous toast is cancelled first, so rapid calls replace
     * each other instead of queueing.
     */
    @Synchronized
    override fun toast(message: String) {
        toast?.let {
            toast = null
            it.cancel()
        }
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
        this.toast = toast
    }

    /**
     * Pop animations default to 0, which makes applyAnimation fall back to enter and exit only.
     */
    data class Animation(
        @AnimRes
        @AnimatorRes
        val enter: Int,
        @AnimRes
        @AnimatorRes
        val exit: Int,
        @AnimRes
        @AnimatorRes
        val popEnter: Int = 0,
        @AnimRes
        @AnimatorRes
        val popExit: Int = 0
    )

    /**
     * Takes precedence over the binding class passed to the constructor.
     */
    open fun provideViewBinding(): ViewBinding? = null

    open fun provideToolbar(): Toolbar? = null

    open fun inject() {}

    private var toast: Toast? = null

    /**
     * Overload defaults: no back stack (existing history is cleared), tag is the fragment's class
     * name, and the target is the activity's containerId.
     */
    override fun add(fragment: Fragment): Boolean = internalAdd(fragment)

    override fun add(fragment: Fragment, animation: Animation?): Boolean =
        internalAdd(fragment, animation = animation)

    override fun add(fragment: Fragment, backStack: Boolean): Boolean =
        internalAdd(fragment, backStack = backStack)

    override fun add(fragment: Fragment, backStack: Boolean, tag: String?): Boolean =
        internalAdd(fragment, backStack = backStack, tag = tag)

    override fun add(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: Animation?
    ): Boolean = internalAdd(fragment, backStack = backStack, tag = tag, animation = animation)

    override fun add(fragment: Fragment, tag: String?): Boolean = internalAdd(fragment, tag = tag)

    override fun add(fragment: Fragment, tag: String?, animation: Animation?): Boolean =
        internalAdd(fragment, tag = tag, animation = animation)

    override fun add(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean =
        internalAdd(fragment, backStack = backStack, animation = animation)

    override fun add(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean =
        internalAdd(fragment, backStack = backStack, containerId = containerId)

    override fun add(
        containerId: Int,
        fragment: Fragment,
        backStack: Boolean,
        animation: Animation?
    ): Boolean = internalAdd(
        fragment,
        backStack = backStack,
        animation = animation,
        containerId = containerId
    )

    override fun replace(fragment: Fragment): Boolean = internalReplace(fragment)

    override fun replace(fragment: Fragment, animation: Animation?): Boolean =
        internalReplace(fragment, animation = animation)

    override fun replace(fragment: Fragment, backStack: Boolean): Boolean =
        internalReplace(fragment, backStack = backStack)

    override fun replace(fragment: Fragment, backStack: Boolean, tag: String?): Boolean =
        internalReplace(fragment, backStack = backStack, tag = tag)

    override fun replace(
        fragment: Fragment,
        backStack: Boolean,
        tag: String?,
        animation: Animation?
    ): Boolean = internalReplace(fragment, backStack = backStack, tag = tag, animation = animation)

    override fun replace(fragment: Fragment, tag: String?): Boolean =
        internalReplace(fragment, tag = tag)

    override fun replace(fragment: Fragment, tag: String?, animation: Animation?): Boolean =
        internalReplace(fragment, tag = tag, animation = animation)

    override fun replace(fragment: Fragment, backStack: Boolean, animation: Animation?): Boolean =
        internalReplace(fragment, backStack = backStack, animation = animation)

    override fun replace(containerId: Int, fragment: Fragment, backStack: Boolean): Boolean =
        internalReplace(
            fragment,
            backStack = backStack,
            containerId = containerId
        )

    override fun replace(
        containerId: Int,
        fragment: Fragment,
        backStack: Boolean,
        animation: Animation?
    ): Boolean = internalReplace(
        fragment,
        backStack = backStack,
        animation = animation,
        containerId = containerId
    )

    /**
     * Matches only entries whose name equals the tag of a live fragment, which holds for entries
     * added by internalAdd and internalReplace because they name the entry with the fragment tag.
     */
    override fun inBackStack(fragment: Fragment): Boolean {
        supportFragmentManager.run {
            for (i in 0 until backStackEntryCount) {
                if (findFragmentByTag(getBackStackEntryAt(i).name) == fragment) {
                    return true
                }
            }
        }
        return false
    }

    override fun <T> inBackStack(clazz: Class<T>): Boolean {
        supportFragmentManager.run {
            for (i in 0 until backStackEntryCount) {
                // Compares exact class names, so a subclass of clazz does not match.
                if (findFragmentByTag(getBackStackEntryAt(i).name)?.javaClass?.name == clazz.name) {
                    return true
                }
            }
        }
        return false
    }

    override fun toBack() = onBackPressed()

    /**
     * Returns true if building and committing the transaction threw nothing; commit is
     * asynchronous, so later failures are not reflected in the result.
     */
    private fun internalAdd(
        fragment: Fragment,
        backStack: Boolean = false,
        tag: String? = null,
        animation: Animation? = null,
        @IdRes containerId: Int? = null
    ) = runCatching {
        // Without backStack, each existing entry is popped first. The count is read once and each
        // popBackStack() queues one pop, so the whole history is cleared before the add.
        if (!backStack) {
            repeat(supportFragmentManager.backStackEntryCount) { supportFragmentManager.popBackStack() }
        }

        // Defaults to the fully qualified class name, so two untagged instances of the same class
        // share a tag.
        val fragmentTag = tag ?: fragment::class.java.name

        supportFragmentManager.beginTransaction()
            .add(containerId ?: this.containerId, fragment, fragmentTag)
            .also { transaction ->
                animation?.let { applyAnimation(transaction, it) }
            }.also {
                // The entry is named with the tag, which is what inBackStack looks up.
                if (backStack) it.addToBackStack(fragmentTag)
            }
            .commit()
    }.onFailure {
        it.printStackTrace()
    }.isSuccess

    /**
     * Same flow as internalAdd, except replace removes whatever fragments are already in the
     * target container.
     */
    private fun internalReplace(
        fragment: Fragment,
        backStack: Boolean = false,
        tag: String? = null,
        animation: Animation? = null,
        @IdRes containerId: Int? = null
    ) = runCatching {
        if (!backStack) {
            repeat(supportFragmentManager.backStackEntryCount) { supportFragmentManager.popBackStack() }
        }

        val fragmentTag = tag ?: fragment::class.java.name

        supportFragmentManager.beginTransaction()
            .replace(containerId ?: this.containerId, fragment, fragmentTag)
            .also { transaction ->
                animation?.let { applyAnimation(transaction, it) }
            }.also {
                if (backStack) it.addToBackStack(fragmentTag)
            }
            .commit()
    }.onFailure {
        it.printStackTrace()
    }.isSuccess

    companion object {
        fun applyAnimation(transaction: FragmentTransaction, anim: Animation) {
            // Pop animations apply only when all four ids are set. For example, Animation(a, b, c,
            // 0) uses just a and b, and a 0 enter or exit means no custom animation at all.
            if (anim.enter != 0 && anim.exit != 0 && anim.popEnter != 0 && anim.popExit != 0) {
                transaction.setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
            } else if (anim.enter != 0 && anim.exit != 0) {
                transaction.setCustomAnimations(anim.enter, anim.exit)
            }
        }
    }

    private fun hideSystemUI() {
        // Immersive mode: the bars hide, and the layout flags keep content sized as if they were
        // absent.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Hide navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide status bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun showSystemUI() {
        // Keeps the layout flags so content stays laid out behind the bars while the bars
        // reappear.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Posted to the UI thread so the root is re-laid out after the flag change.
        runOnUiThread { bindingInstance.root?.requestLayout() }
    }
}

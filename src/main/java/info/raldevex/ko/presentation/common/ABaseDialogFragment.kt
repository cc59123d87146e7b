/*
 * Base dialog fragment that builds its content view from a ViewBinding class found by reflection,
 * or else from a layout id, and keeps the binding from onCreateView until onDestroy. Subclasses
 * set up dependencies in inject(), which runs before the superclass onCreate. They may also turn
 * on isFullscreen, which makes onStart stretch the window over the system bars after the first
 * layout pass. Showing is skipped once the fragment manager has saved its state, and each
 * dismissal is reported to the optional hide listener.
 */
package info.raldevex.ko.presentation.common

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import moxy.MvpAppCompatDialogFragment
import info.raldevex.ko.utils.Tools

abstract class ABaseDialogFragment<VB : ViewBinding> : MvpAppCompatDialogFragment {
    private val layoutId: Int
    private var baseView: View? = null
    private var _binding: ViewBinding? = null
    private var onHideListener: IOnHideListener? = null

    /**
     * Read only in onStart, so a subclass must set it before the dialog starts for the fullscreen
     * layout to apply.
     */
    var isFullscreen = false
        protected set

    /**Use constructor with viewBinging*/
    @Deprecated("Use constructor with viewBinging")
    constructor() {
        layoutId = 0
        bindingType = null
    }

    /**Use constructor with viewBinging*/
    @Deprecated("Use constructor with viewBinging")
    constructor(layoutId: Int) {
        this.layoutId = layoutId
        bindingType = null
    }

    /**
     * The class must declare a static inflate(LayoutInflater, ViewGroup, boolean) method, as
     * generated binding classes do; otherwise getDeclaredMethod in onCreateView throws
     * NoSuchMethodException.
     */
    constructor(viewBinding: Class<*>) {
        layoutId = 0
        this.bindingType = viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever a subclass sets up here is ready when the
        // superclass creation code runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    // The binding class is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        bindingType?.let {
            // A null receiver makes invoke call the static method, and passing false keeps the
            // root unattached because the fragment manager adds the returned view itself.
            val inflate = it.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            _binding = inflate.invoke(null, layoutInflater, container, false) as ViewBinding
            _binding?.root
        } ?: inflater.inflate(layoutId, container, false)

    override fun onStart() {
        super.onStart()
        if (isFullscreen) setupFullscreenDialog()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onHideListener?.onHide(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // FragmentManager throws on a commit after state is saved, so in that case the dialog is
        // not shown and the caller gets no signal.
        if (!manager.isStateSaved && !manager.isDestroyed) super.show(manager, tag)
    }

    open fun inject() {}
    fun setOnHideListener(onHideListener: IOnHideListener?): ABaseDialogFragment<VB> {
        this.onHideListener = onHideListener
        return this
    }

    /**
     * Its initializer runs before any secondary constructor body, so the value the constructor
     * assigns is the one kept.
     */
    private var bindingType: Class<*>? = null
    override fun onDestroy() {
        super.onDestroy()
        // From here on viewBinding throws.
        _binding = null
    }

    /**
     * The binding of the class given to the constructor, typed.
     */
    @get:JvmName("getTypedViewBinding")
    val viewBinding: VB
        get() = getViewBinding()

    /**
     * Throws when no binding class was given, before onCreateView, or after onDestroy.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewBinding(): VB = _binding as? VB ?: throw IllegalStateException("Need call constructor with define viewBinding type")
    private fun setupFullscreenDialog() {
        dialog?.window?.let { window ->
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the resize and flags run
                    // once per onStart, after the decor view is laid out.
                    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val heightMax = Tools.getScreenAndStatusBarHeight(window.windowManager, window.context).first
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, heightMax)
                    window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            or WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    WindowCompat.setDecorFitsSystemWindows(window, false)

                    // From API 30 the insets controller hides the bars, and a swipe shows them
                    // briefly; older versions get this through systemUiVisibility flags with
                    // immersive sticky mode.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        WindowCompat.getInsetsController(window, window.decorView)?.let {
                            it.hide(WindowInsetsCompat.Type.systemBars())
                            it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        }
                    } else {
                        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                    }
                }
            })
        }
    }

    interface IOnHideListener {
        fun onHide(fragment: ABaseDialogFragment<*>)
    }
}

/*
 * Base FrameLayout for custom views that fills itself at construction, either by calling a
 * generated ViewBinding class's static inflate through reflection or by inflating a layout
 * resource, then calls inject unless shown in the layout editor. Scene calls go to a lazily built
 * SceneTools, which gets its container from provideSceneContainer; subclasses must override that,
 * because the base version throws. Helpers set visibility on groups of views, show one toast at a
 * time, and report when this view starts or stops overlapping a chosen viewport while scrolling.
 */
package soft.eac.appmvptemplate.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.viewbinding.ViewBinding

abstract class ABaseView<VB : ViewBinding> : FrameLayout, ISceneTools {

    @LayoutRes
    val layoutId: Int
    /**
     * Set only by the binding-class constructor; when it is non-null, init ignores layoutId.
     */
    private val bindingType: Class<*>?

    /**
     * The binding of the class given to the constructor, typed; throws when none was given.
     */
    @get:JvmName("getTypedViewBinding")
    val viewBinding: VB
        get() = getViewBinding()

    @JvmOverloads
    constructor(
        @LayoutRes layoutId: Int,
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attributeSet, defStyle) {
        this.layoutId = layoutId
        bindingType = null
        init()
    }

    /**
     * Constructor used for XML inflation: no layout and no binding, so init inflates nothing and
     * only marks the view inflated.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        bindingType = null
        layoutId = 0
        init()
    }

    @JvmOverloads
    constructor(
        bindingType: Class<*>,
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        this.bindingType = bindingType
        layoutId = 0
        init()
    }

    protected var isInflated = false
    private var bindingInstance: ViewBinding? = null
    private var toast: Toast? = null

    @CallSuper
    open fun inject() {
    }

    private fun init() {
        val bindingClass = this.bindingType
        if (bindingClass != null) {
            // Generated bindings expose a static inflate(LayoutInflater, ViewGroup, boolean)
            val method = bindingClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            // attachToParent is true, so the binding's root becomes a child of this view.
            bindingInstance = method.invoke(null, LayoutInflater.from(context), this, true) as ViewBinding
        } else if (layoutId != 0) {
            val v = LayoutInflater.from(context).inflate(layoutId, this)
            if (v == null) {
                throw IllegalStateException("View undefined")
            }
        }

        // Set before inject so subclass code in inject already sees the inflated children.
        isInflated = true
        // In the layout editor preview, inject is skipped.
        if (!isInEditMode) {
            inject()
        }
    }

    /**
     * Lazy, so provideSceneContainer is called only on the first scene call, once subclass
     * construction has finished.
     */
    private val sceneTools: ISceneTools by lazy {
        SceneTools(context) { provideSceneContainer() }
    }

    override fun provideSceneContainer(): ViewGroup {
        throw IllegalStateException()
    }

    override fun onSceneEnter(layoutId: Int, block: View.() -> Unit): Scene {
        return sceneTools.onSceneEnter(layoutId, block)
    }

    override fun toScene(scene: Scene, transitionId: Int, isEnter: Boolean, listener: Transition.TransitionListener?) =
        sceneTools.toScene(scene, transitionId, isEnter, listener)

    override fun currentScene() = sceneTools.currentScene()

    fun gone(vararg views: View?) {
        gone(views)
    }

    /**
     * The default false gives every view GONE, so the vararg overload above hides them all.
     */
    fun gone(views: Array<out View?>, state: Boolean = false) {
        for (v in views) {
            visible(v, state)
        }
    }

    fun visible(vararg views: View?) {
        visible(views)
    }

    fun visible(views: Array<out View?>, state: Boolean = true) {
        for (v in views) {
            visible(v, state)
        }
    }

    @JvmOverloads
    fun visible(view: View?, state: Boolean = true) {
        // Null views are skipped; false gives GONE rather than INVISIBLE.
        view?.visibility = if (state) View.VISIBLE else View.GONE
    }

    fun toast(@StringRes stringId: Int) {
        toast(context.getString(stringId))
    }

    fun toast(@StringRes stringId: Int, vararg args: Any) {
        toast(context.getString(stringId, *args))
    }

    /**
     * Synchronized on this view; the previous toast is cancelled first, so only the latest message
     * stays on screen.
     */
    @Synchronized
    fun toast(message: String) {
        toast?.let {
            it.cancel()
            toast = null
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast?.show()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> getViewBinding(): T {
        // The cast to T is not checked here, so a mismatched T fails only where the result is used
        // as T.
        bindingInstance?.run { return this as T }
        throw IllegalStateException("Need call constructor with define viewBinding type")
    }

    //region setOnShowingListener
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var scrollViewport: View? = null
    private var isIntersected: Boolean = false
    private var onInOutViewportListener: ((View, state: Boolean) -> Unit)? = null

    /**
     * The arrays and rects are kept in the listener and reused on every scroll callback instead of
     * being allocated each time.
     */
    private fun createScrollListener() = object : ViewTreeObserver.OnScrollChangedListener {
        val locViewport = IntArray(2)
        val locThis = IntArray(2)
        val rectViewport = Rect()
        val rectThis = Rect()

        override fun onScrollChanged() {
            val viewport = scrollViewport ?: return
            viewport.getLocationOnScreen(locViewport)
            this@ABaseView.getLocationOnScreen(locThis)
            rectViewport.set(
                locViewport[0],
                locViewport[1],
                locViewport[0] + viewport.width,
                locViewport[1] + viewport.height
            )
            rectThis.set(
                locThis[0],
                locThis[1],
                locThis[0] + this@ABaseView.width,
                locThis[1] + this@ABaseView.height
            )
            // Rect.intersect also shrinks rectViewport to the overlap, which is harmless because
            // it is set again on each call; for example, a viewport at (0,0)-(100,200) and this
            // view at (0,150)-(100,250) overlap, giving true.
            val isIntersect = rectViewport.intersect(rectThis)
            // The callback fires only on a change; isIntersected starts false, so the first report
            // comes when the view first overlaps the viewport.
            if (isIntersect != isIntersected) {
                isIntersected = isIntersect
                onInOutViewportListener?.invoke(this@ABaseView, isIntersected)
            }
        }
    }

    /**
     * The scroll listener is created once; later calls only replace the viewport and the callback.
     */
    fun setOnShowingListener(viewport: View, listener: (View, state: Boolean) -> Unit) {
        scrollViewport = viewport
        onInOutViewportListener = listener
        if (scrollListener === null) {
            val newListener = createScrollListener()
            // If the view is not attached yet, onAttachedToWindow registers the listener later.
            if (isAttachedToWindow) {
                viewTreeObserver.addOnScrollChangedListener(newListener)
            }
            scrollListener = newListener
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let { viewTreeObserver.addOnScrollChangedListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed on detach and added again on attach, so it stays registered only
        // while the view is attached.
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
    }
    //endregion
}

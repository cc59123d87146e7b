/*
 * A FrameLayout that slides either itself or its first child off one edge and back, animating
 * translation and, optionally, alpha. Every state change goes through setInternalVisible, which
 * records the flag and then runs show or hide, either at once or posted to the view's queue. show
 * and hide cancel any running animation, then animate if the view is attached and otherwise set
 * the properties directly. Once attached, the first descendant that implements IDragView is wired
 * up: its moves translate the rolling view along the slide axis, and on drag stop dragShowBoundary
 * picks shown or hidden.
 */
package soft.eac.videoeditor.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import soft.eac.videoeditor.R

class RollerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read once from rv_slide_direction, with LEFT as the default. A value outside 0..3 makes hide
     * move nothing, drag moves leave the view in place, and drag stop always hides.
     */
    val direction: Int
    /**
     * Holds the requested state. It is set before the possibly posted show or hide runs, so it can
     * lead the view's actual position.
     */
    var isVisible = false
        private set
    /**
     * A fraction of this view's width or height. It is clamped to 0..1 only in init; later
     * assignments are used as given.
     */
    var dragShowBoundary = 0.5f
    /**
     * Called at the start of every show or hide, before any animation ends. This includes the
     * reapply in onAttachedToWindow, so the listener can fire with an unchanged state.
     */
    var onChangeShowListener: ((view: RollerView, visible: Boolean) -> Unit)? = null
    private val interpolator = DecelerateInterpolator()
    /**
     * The animation in flight. It is cleared on end or cancel, and cancelled first by show and
     * hide so that a new state replaces a running one.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * The strip left exposed when hidden, in pixels from rv_open_size. When it is nonzero,
     * rv_open_view is never read.
     */
    private var dragViewSize = 0
    private var isUseAlpha: Boolean = false
    private var isUseChildView: Boolean = false
    /**
     * Zero means there is no open view, so dragView() returns null.
     */
    private var dragViewId = 0

    /**
     * Looked up on every call through findViewById, so the view can be anywhere in this view's
     * hierarchy.
     */
    private fun dragView(): View? = when (dragViewId) {
        0 -> null
        else -> findViewById<View>(dragViewId)
    }

    init {
        if (childCount > 1) throw IllegalStateException("Only one children view")
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.RollerView, defStyleAttr, 0)
        try {
            direction = ta.getInt(R.styleable.RollerView_rv_slide_direction, DIRECTION_LEFT)
            dragShowBoundary = ta.getFloat(R.styleable.RollerView_rv_drag_show_boundary, 0.5f)
            isUseAlpha = ta.getBoolean(R.styleable.RollerView_rv_use_alpha, false)
            isUseChildView = ta.getBoolean(R.styleable.RollerView_rv_use_child_view, false)
            dragViewSize = ta.getDimensionPixelSize(R.styleable.RollerView_rv_open_size, 0)
            // With rv_open_size of 24dp the strip is fixed. With 0, the open view's measured width
            // or height is used at hide time.
            if (dragViewSize == 0) {
                dragViewId = ta.getResourceId(R.styleable.RollerView_rv_open_view, 0)
            }

            // Runs synchronously. The view is not attached yet, so show or hide sets properties
            // directly, and widths are still zero. The call goes around setVisible because
            // isVisible starts false and the guard there would skip a false value.
            setInternalVisible(ta.getBoolean(R.styleable.RollerView_rv_visible, true), true)

        } finally {
            ta.recycle()
        }
        // For example, 1.5 becomes 1 and -0.2 becomes 0.
        if (dragShowBoundary > 1f) dragShowBoundary = 1f
        else if (dragShowBoundary < 0f) dragShowBoundary = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the state once laid out. Sizes may have been zero when init applied it.
        setInternalVisible(isVisible, false)

        val child = getRollingView()
        // childViews searches depth-first from this view's children. Only the first match gets a
        // listener; the others are ignored. Each attach installs a new listener on that view.
        childViews(this, IDragView::class.java)
                .firstOrNull()
                ?.setDragListener(object : ADragListener() {
                    // Only the axis for the slide direction moves, clamped between shown (0) and
                    // the width or height on the side it hides to. The other axis is written back
                    // unchanged.
                    override fun onDragMove(dx: Float, dy: Float) {
                        var x = child.translationX
                        var y = child.translationY
                        when (direction) {
                            DIRECTION_LEFT -> {
                                x += dx
                                // The clamps use this RollerView's width and height, not the
                                // child's. With width 400, translationX -390 and dx -30, the sum
                                // -420 is clamped to -400.
                                if (x > 0) x = 0f
                                else if (x < -width) x = -width.toFloat()
                                child.translationX = x
                                child.translationY = y
                            }
                            DIRECTION_RIGHT -> {
                                x += dx
                                if (x < 0) x = 0f
                                else if (x > width) x = width.toFloat()
                                child.translationX = x
                                child.translationY = y
                            }
                            DIRECTION_TOP -> {
                                y += dy
                                if (y > 0) y = 0f
                                else if (y < -height) y = -height.toFloat()
                                child.translationX = x
                                child.translationY = y
                            }
                            DIRECTION_DOWN -> {
                                y += dy
                                if (y < 0) y = 0f
                                else if (y > height) y = height.toFloat()
                                child.translationX = x
                                child.translationY = y
                            }
                            else -> {
                                child.translationX = x
                                child.translationY = y
                            }
                        }
                    }

                    override fun onDragStop() {
                        this@RollerView.apply {
                            setInternalVisible(
                                    value = when {
                                        // Decides the final state from where the drag left the
                                        // rolling view. With width 400 and boundary 0.3, LEFT opens
                                        // only above -120 and RIGHT only below 120.
                                        direction == DIRECTION_LEFT && child.translationX > -width * dragShowBoundary -> true
                                        direction == DIRECTION_RIGHT && child.translationX < width * dragShowBoundary -> true
                                        direction == DIRECTION_TOP && child.translationY > -height * dragShowBoundary -> true
                                        direction == DIRECTION_DOWN && child.translationY < height * dragShowBoundary -> true
                                        else -> false
                                    },
                                    immediately = false
                            )
                        }
                    }
                })
    }

    /**
     * Always animated when attached, because immediately is false.
     */
    fun toggle() = setVisible(!isVisible, false)

    /**
     * The guard compares against the last requested state, so repeating a request does nothing
     * even if its posted run has not happened yet.
     */
    fun setVisible(value: Boolean, immediately: Boolean = false) {
        if (isVisible != value) {
            setInternalVisible(value, immediately)
        }
    }

    private fun setInternalVisible(value: Boolean, immediately: Boolean) {
        isVisible = value
        val runnable = Runnable {
            if (value) show() else hide()
        }
        // A posted runnable runs later on the UI thread, after the current layout and attach work.
        if (immediately) runnable.run() else this@RollerView.post(runnable)
    }

    private fun show() {
        // Cancelling fires onAnimationCancel on the old listener, which nulls the field before it
        // is reassigned.
        animator?.cancel()
        val child = getRollingView()
        // Needed because a hide without an exposed strip sets the view to GONE.
        child.visibility = VISIBLE
        onChangeShowListener?.invoke(this, true)
        // While detached, properties are set outright and no animator is created.
        if (this@RollerView.isAttachedToWindow) {
            animator = child.animate()
                    .setInterpolator(interpolator)
                    .translationX(0f)
                    .translationY(0f)
                    .alpha(1f)
                    .setListener(object : ABaseAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            animator = null
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            animator = null
                        }
                    })
            animator?.start()
        } else {
            child.translationX = 0f
            child.translationY = 0f
            child.alpha = 1f
        }
    }

    private fun hide() {
        animator?.cancel()
        val child = getRollingView()
        // Margins on the slide axis are added so the view moves past its own margins as well as
        // its size.
        var wM = 0f
        var hM = 0f
        val lp = child.layoutParams
        if (lp != null && lp is MarginLayoutParams) {
            wM = when (direction) {
                DIRECTION_LEFT, DIRECTION_RIGHT -> lp.leftMargin + lp.rightMargin
                else -> 0
            }.toFloat()
            hM = when (direction) {
                DIRECTION_TOP, DIRECTION_DOWN -> lp.topMargin + lp.bottomMargin
                else -> 0
            }.toFloat()
        }
        val dragViewSize = dragViewSize()
        val tx = when (direction) {
            // With a child width of 300, left and right margins of 10 each, and a 40 strip: tx =
            // -(300 + 20) + 40 = -280.
            DIRECTION_LEFT -> -(child.width + wM) + dragViewSize
            DIRECTION_RIGHT -> child.width + wM - dragViewSize
            else -> 0f
        }
        val ty = when (direction) {
            DIRECTION_TOP -> -(child.height + hM) + dragViewSize
            DIRECTION_DOWN -> child.height + hM - dragViewSize
            else -> 0f
        }
        // The view fades out only when no strip stays visible, since a faded strip could not be
        // seen or dragged.
        val alpha = if (isUseAlpha && dragViewSize == 0f) 0f else 1f
        onChangeShowListener?.invoke(this, false)
        if (this@RollerView.isAttachedToWindow) {
            animator = child.animate()
                    .setInterpolator(interpolator)
                    .translationX(tx)
                    .translationY(ty)
                    .alpha(alpha)
                    .setListener(object : ABaseAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            animator = null
                            // It is set to GONE only when the animation ends normally. A cancelled
                            // hide leaves the view VISIBLE at a partial offset.
                            if (dragViewSize == 0f) {
                                child.visibility = GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            animator = null
                        }
                    })
            animator?.start()
        } else {
            child.translationX = tx
            child.translationY = ty
            child.alpha = alpha

            if (dragViewSize == 0f) child.visibility = GONE
        }
    }

    /**
     * With rv_use_child_view the first child moves; otherwise the whole RollerView moves inside
     * its parent.
     */
    private fun getRollingView(): View = if (isUseChildView && childCount > 0) getChildAt(0) else this

    /**
     * A fixed rv_open_size wins. Otherwise the open view's width (for LEFT and RIGHT) or height
     * (for TOP and DOWN) is used, which is 0 before layout.
     */
    private fun dragViewSize(): Float {
        if (dragViewSize != 0) return dragViewSize.toFloat()
        val dragView = dragView() ?: return 0f
        val size = when (direction) {
            DIRECTION_LEFT -> dragView.width
            DIRECTION_TOP -> dragView.height
            DIRECTION_RIGHT -> dragView.width
            DIRECTION_DOWN -> dragView.height
            else -> 0
        }
        return size.toFloat()
    }

    /**
     * A no-op adapter, so listeners override only the callbacks they need.
     */
    private open class ABaseAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    /**
     * Leaves onDragMove abstract, so every drag listener must handle movement.
     */
    abstract class ADragListener : IDragListener {
        override fun onDragStart() {}
        override fun onDragStop() {}
    }

    interface IDragListener {
        fun onDragStart()
        fun onDragStop()
        fun onDragMove(dx: Float, dy: Float)
    }

    /**
     * Implemented by a descendant that reports drags. RollerView installs its listener on the
     * first one it finds.
     */
    interface IDragView {
        fun setDragListener(dragListener: IDragListener?)
    }

    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_DOWN = 3

        /**
         * Collects matches in depth-first pre-order, including nested descendants. The passed view
         * itself is never checked, and a non-ViewGroup gives an empty list.
         */
        fun <T> childViews(view: View?, clazz: Class<T>): List<T> {
            val result: MutableList<T> = ArrayList()
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    view.getChildAt(i)?.let {
                        if (clazz.isInstance(it)) clazz.cast(it)?.let { result.add(it) }
                        result.addAll(childViews(it, clazz))
                    }
                }
            }
            return result
        }
    }
}

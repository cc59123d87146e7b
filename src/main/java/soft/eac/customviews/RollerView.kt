/*
 * A FrameLayout that slides either itself or its first child off one edge by translation, and back
 * again, with an optional alpha fade and GONE state. Styled attributes pick the edge, the snap
 * boundary, the fade and GONE options and how much of the view stays peeking out. Drag sources
 * added with addDragView all share one listener, which moves the view within one width or height
 * and, on release, snaps it shown or hidden. Shown means translation is exactly zero on the slide
 * axis. show and hide either jump straight to the target or animate to it, reporting a show
 * fraction to percent listeners, and one stored animator is cancelled before each new transition.
 */
package soft.eac.customviews

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.max

class RollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DIRECTION_LEFT = 0
        const val DIRECTION_TOP = 1
        const val DIRECTION_RIGHT = 2
        const val DIRECTION_DOWN = 3

        /**
         * Walks the tree depth first and collects every descendant that is an instance of clazz,
         * each parent before its own children. A match is still searched, so nested matches are
         * included. A receiver that is not a ViewGroup gives an empty list.
         */
        fun <T>View.childViews(clazz: Class<T>): List<T> {
            val result = mutableListOf<T>()
            if (this !is ViewGroup) {
                return result
            }
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt != null) {
                    if (clazz.isInstance(childAt)) {
                        val match = clazz.cast(childAt)
                        if (match != null)
                            result.add(match)
                    }
                    result.addAll(childAt.childViews(clazz))
                }
            }
            return result
        }
    }

    interface IShowPercentListener {
        fun onChange(value: Float)
    }

    interface IDragListener {
        fun onDragMove(dx: Float, dy: Float)
        fun onDragStart()
        fun onDragStop()
    }

    /**
     * Start and stop are no-ops, so a subclass only has to implement onDragMove.
     */
    abstract class ADragListener : IDragListener {
        override fun onDragStart() {
        }

        override fun onDragStop() {
        }
    }

    /**
     * No-op base so that the show and hide animations override only cancel and end.
     */
    private open class ABaseAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    interface IDragView {
        fun setDragListener(listener: IDragListener)
    }

    /**
     * Set to null on end or cancel. Both show and hide cancel it first, so two transitions never
     * run together.
     */
    private var animator: ViewPropertyAnimator? = null
    /**
     * Invoked with true or false at the start of every show or hide, before any animation runs.
     */
    var onChangeShowListener: ((RollerView, Boolean) -> Unit)? = null
    private val onShowPercentListener = mutableListOf<IShowPercentListener>()

    private val interpolator = DecelerateInterpolator()

    /**
     * Picks the edge the view retreats to. For any other value, drag and hide leave translation at
     * zero while isVisible reports false.
     */
    internal var direction = DIRECTION_LEFT
    private var dragViews: MutableList<IDragView> = mutableListOf()
    /**
     * Fraction of the view that must be showing when a drag stops for it to snap open, clamped to
     * 0..1 in init.
     */
    internal var dragShowBoundary: Float = 0.5F
    private var isUseAlpha: Boolean = false
    private var isUseGone: Boolean = false
    private var isUseChildView: Boolean = false
    //Drag view
    private var dragViewSize: Int = 0
    private var dragViewId: Int = 0
    private val startGone: Boolean

    /**
     * Built on first addDragView, so the rolling view is captured once at that moment and later
     * child changes are not seen.
     */
    private val dragListener by lazy {
        val rollingView = getRollingView()
        return@lazy object : ADragListener() {
            override fun onDragMove(dx: Float, dy: Float) {
                // Adds the delta to the current translation, then clamps. For LEFT with width 300,
                // a translation of -280 and dx -50 gives -330, which is clamped to -300. The
                // bounds use this layout's width or height, not the rolling view's.
                var resultX = rollingView.translationX
                var resultY = rollingView.translationY
                when (direction) {
                    DIRECTION_LEFT -> {
                        resultX += dx
                        when {
                            resultX > 0f -> resultX = 0f
                            resultX < -width -> resultX = -width.toFloat()
                        }
                    }
                    DIRECTION_RIGHT -> {
                        resultX += dx
                        when {
                            resultX < 0f -> resultX = 0f
                            resultX > width -> resultX = width.toFloat()
                        }
                    }
                    DIRECTION_TOP -> {
                        resultY += dy
                        when {
                            resultY > 0f -> resultY = 0f
                            resultY < -height -> resultY = -height.toFloat()
                        }
                    }
                    DIRECTION_DOWN -> {
                        resultY += dy
                        when {
                            resultY < 0f -> resultY = 0f
                            resultY > height -> resultY = height.toFloat()
                        }
                    }
                }
                rollingView.translationX = resultX
                rollingView.translationY = resultY
                updateShowListener(rollingView)
            }

            override fun onDragStop() {
                // With width 400 and dragShowBoundary 0.8, boundary is 0.2, so LEFT snaps open
                // only if translationX > -80, that is, with over 80% showing.
                val boundary = 1f - dragShowBoundary

                val visible: Boolean = when {
                    direction == DIRECTION_LEFT && rollingView.translationX > -width * boundary -> true
                    direction == DIRECTION_RIGHT && rollingView.translationX < width * boundary -> true
                    direction == DIRECTION_TOP && rollingView.translationY > -height * boundary -> true
                    direction == DIRECTION_DOWN && rollingView.translationY < height * boundary -> true
                    else -> false
                }
                setInternalVisible(visible)
            }
        }
    }

    init {
        if (childCount > 1) throw IllegalStateException("Only one children view")

        // recycle runs in finally, so the TypedArray is released even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.RollerView, defStyleAttr, 0)
            .apply {
                try {
                    direction = getInt(R.styleable.RollerView_rv_slide_direction, DIRECTION_LEFT)
                    dragShowBoundary = getFloat(R.styleable.RollerView_rv_drag_show_boundary, 0.5F)
                    isUseAlpha = getBoolean(R.styleable.RollerView_rv_use_alpha, false)
                    isUseGone = getBoolean(R.styleable.RollerView_rv_use_gone, false)
                    isUseChildView = getBoolean(R.styleable.RollerView_rv_use_child_view, false)
                    dragViewSize = getDimensionPixelSize(R.styleable.RollerView_rv_open_size, 0)
                    // An explicit open size wins, and the view id is read only when no size is
                    // set.
                    if (dragViewSize == 0) {
                        dragViewId = getResourceId(R.styleable.RollerView_rv_open_view, 0)
                    }
                    // rv_visible defaults to true. The result is used only by onMeasure.
                    startGone = !getBoolean(R.styleable.RollerView_rv_visible, true)
                } finally {
                    recycle()
                }
            }

        if (dragShowBoundary > 1) dragShowBoundary = 1F
        else if (dragShowBoundary < 0) dragShowBoundary = 0F
    }

    private fun dragView(): View? {
        if (dragViewId == 0) return null
        return findViewById(dragViewId)
    }

    @Deprecated("Use addDragView", ReplaceWith("addDragView(i)"))
    fun setDragView(view: IDragView) {
        addDragView(view)
    }

    /**
     * Add view to draggable
     */
    fun addDragView(view: IDragView) {
        if (dragViews.contains(view)) return
        view.setDragListener(dragListener)
        dragViews.add(view)
    }

    /**
     * Snaps to the current state at once: translation zero shows fully, and any other offset hides
     * fully.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setInternalVisible(isVisible(), true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var needGone = false
        val rollingView = getRollingView()
        // A zero size means the rolling view is not laid out yet, which is the only case where
        // startGone applies. The hide is posted so that it reads real sizes after layout.
        if (rollingView.width == 0 || rollingView.height == 0) {
            needGone = startGone
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (needGone) {
            //Wait measure & layout
            post { setInternalVisible(false, true) }
        }
    }

    fun toggle(immediately: Boolean = false) {
        // A partly dragged view counts as hidden, so toggle shows it.
        setVisible(!isVisible(), immediately)
    }

    fun isVisible(): Boolean {
        val rollingView = getRollingView()
        return when (direction) {
            // Only exact zero counts as shown, so a drag offset or an unfinished show animation
            // reads as hidden.
            DIRECTION_LEFT, DIRECTION_RIGHT -> rollingView.translationX == 0f
            DIRECTION_TOP, DIRECTION_DOWN -> rollingView.translationY == 0f
            else -> false
        }
    }

    fun setVisible(value: Boolean, immediately: Boolean = false) {
        // A partly dragged view already reads as hidden, so setVisible(false) leaves it where it
        // is.
        if (isVisible() == value) return

        setInternalVisible(value, immediately)
    }

    fun add(l: IShowPercentListener) {
        if (onShowPercentListener.contains(l)) return
        onShowPercentListener.add(l)
    }

    fun remove(l: IShowPercentListener) {
        onShowPercentListener.remove(l)
    }

    fun clearShowPercentListeners() {
        onShowPercentListener.clear()
    }

    fun updateShowPercentListeners() {
        val rollingView = getRollingView()
        updateShowListener(rollingView)
    }

    private fun setInternalVisible(value: Boolean, immediately: Boolean = false) {
        // Posting a request that is not immediate lets it run after pending layout, so hide can
        // read measured sizes.
        val runnable = Runnable {
            if (value)
                show(immediately)
            else
                hide(immediately)
        }
        if (immediately)
            runnable.run()
        else
            post(runnable)
    }

    private fun show(immediately: Boolean) {
        animator?.cancel()

        val rollingView = getRollingView()
        rollingView.visibility = View.VISIBLE

        onChangeShowListener?.invoke(this, true)
        // When detached or immediate, the view jumps straight to the target. Percent listeners are
        // told only in the immediate case.
        if (isAttachedToWindow.not() || immediately) {
            rollingView.apply {
                translationX = 0f
                translationY = 0f
                alpha = 1f
            }
            if (immediately) {
                onShowChange(rollingView, 1f)
            }
            return
        }

        animator = rollingView.animate()
            .setInterpolator(interpolator)
            .translationX(0f)
            .translationY(0f)
            .alpha(1f)
            .setUpdateListener { updateShowListener(rollingView) }
            .setListener(object : ABaseAnimatorListener() {
                override fun onAnimationCancel(animation: Animator) {
                    animator = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                }
            })
        animator?.start()
    }

    private fun hide(immediately: Boolean) {
        animator?.cancel()
        val rollingView = getRollingView()

        // Margins on the slide axis are added to the offset so the view moves past its own margin
        // too.
        var horizontalMargin = 0f
        var verticalMargin = 0f
        val layoutParams = rollingView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            horizontalMargin =
                if (direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT)
                    (layoutParams.leftMargin + layoutParams.rightMargin).toFloat()
                else 0f
            verticalMargin =
                if (direction == DIRECTION_TOP || direction == DIRECTION_DOWN)
                    (layoutParams.topMargin + layoutParams.bottomMargin).toFloat()
                else 0f
        }

        val viewSize = dragViewSize()
        // LEFT with width 300, margins 16 + 16 and viewSize 40 gives tX = -(300 + 32) + 40 = -292.
        val tX = when (direction) {
            DIRECTION_LEFT -> -(rollingView.width + horizontalMargin) + viewSize
            DIRECTION_RIGHT -> (rollingView.width + horizontalMargin) - viewSize
            else -> 0f
        }
        val tY = when (direction) {
            DIRECTION_TOP -> -(rollingView.height + verticalMargin) + viewSize
            DIRECTION_DOWN -> (rollingView.height + verticalMargin) - viewSize
            else -> 0f
        }
        // Fading and GONE apply only when nothing is meant to stay showing (viewSize 0).
        val alpha = if (isUseAlpha && viewSize == 0f) 0f else 1f

        onChangeShowListener?.invoke(this, false)
        if (isAttachedToWindow.not() || immediately) {
            rollingView.translationX = tX
            rollingView.translationY = tY
            rollingView.alpha = alpha
            if (isUseGone && viewSize == 0f) rollingView.visibility = View.GONE
            if (immediately) {
                onShowChange(rollingView, 0f)
            }
            return
        }

        animator = rollingView.animate()
            .setInterpolator(interpolator)
            .translationX(tX)
            .translationY(tY)
            .alpha(alpha)
            .setUpdateListener { updateShowListener(rollingView) }
            .setListener(object : ABaseAnimatorListener() {
                override fun onAnimationCancel(animation: Animator) {
                    animator = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    // GONE is set only after a full slide. A cancelled hide leaves the view
                    // VISIBLE.
                    if (isUseGone && viewSize == 0f) rollingView.visibility = View.GONE
                }
            })
        animator?.start()
    }

    /**
     * Without rv_use_child_view, the RollerView itself is translated.
     */
    private fun getRollingView(): View {
        if (isUseChildView && childCount > 0)
            return getChildAt(0)
        else
            return this
    }

    private fun dragViewSize(): Float {
        // Otherwise the larger of measured size and layout size is used, so a fixed layout size
        // counts before layout. match_parent and wrap_content are negative, so the measured size
        // wins for them.
        if (dragViewSize != 0)
            return dragViewSize.toFloat()

        val dragView = dragView()
        dragView ?: return 0F
        val size = when (direction) {
            DIRECTION_LEFT -> max(dragView.width, dragView.layoutParams.width)
            DIRECTION_TOP -> max(dragView.height, dragView.layoutParams.height)
            DIRECTION_RIGHT -> max(dragView.width, dragView.layoutParams.width)
            DIRECTION_DOWN -> max(dragView.height, dragView.layoutParams.height)
            else -> 0
        }
        return size.toFloat()
    }

    /**
     * The show fraction is 1 minus the part hidden along the axis. For LEFT with width 300 and
     * translationX -75, it is 1 + (-75 / 300) = 0.75. A zero size gives a float result that is not
     * finite.
     */
    internal fun updateShowListener(view: View) {
        val width = view.width
        val height = view.height
        when (direction) {
            DIRECTION_LEFT -> onShowChange(view, 1f + view.translationX / width)
            DIRECTION_TOP -> onShowChange(view, 1f + view.translationY / height)
            DIRECTION_RIGHT -> onShowChange(view, 1f - view.translationX / width)
            DIRECTION_DOWN -> onShowChange(view, 1f - view.translationY / height)
        }
    }

    private fun onShowChange(view: View, showPercent: Float) {
        // With alpha enabled, the view's alpha follows the show fraction on every update.
        if (isUseAlpha) view.alpha = showPercent
        onShowPercentListener.forEach { it.onChange(showPercent) }
    }
}

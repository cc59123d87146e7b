/*
 * Makes a draggable view that snaps to an edge of its parent and reshapes its rounded background
 * as it does so. A touch that moves past a small dead zone is taken from the children and handed
 * to the drag handling. While dragged, the view scales up; on release it scales back and animates
 * its translation to the edge picked by the configured SlimeType. Each snap reports its start and
 * stop to an ISlimeListener. The default SlimeAnimator reacts by flattening the corners on the
 * touched side, and it restores all corners from activeBgCorners when a drag begins.
 */
package soft.eac.customviews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import kotlin.math.sqrt

class SlimeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : DragView(context, attrs, defStyleAttr) {

    /**
     * Gives both callbacks empty bodies, so a subclass overrides only the one it needs.
     */
    abstract class ASlimeListener : ISlimeListener {
        override fun onStop() {
        }

        override fun onStart(type: SlimeType) {
        }
    }

    /**
     * onStart receives the edge the view is snapping to: LEFT, RIGHT, TOP or BOTTOM from a snap,
     * or NONE when a drag begins. HORIZONTAL, VERTICAL and ALL are resolved to a single edge
     * before any listener is called.
     */
    interface ISlimeListener {
        fun onStart(type: SlimeType)
        fun onStop()
    }

    open class SlimeAnimator : ASlimeListener() {
        /**
         * These hold the radii currently drawn for left-top, right-top, right-bottom and
         * left-bottom. A new onStart animates from these values, so an interrupted animation
         * resumes from where it stopped.
         */
        private var lt: Float = 0F
        private var rt: Float = 0F
        private var rb: Float = 0F
        private var lb: Float = 0F

        private var slimeView: SlimeView? = null
        private var animators: List<ValueAnimator>? = null

        protected fun getSlimeView(): SlimeView? = slimeView

        /**
         * Each animation frame queues a call on the view that applies all four current radii to
         * the background at once.
         */
        private fun render() =
                slimeView?.apply {
                    post {
                        this@apply.corners(lt, rt, rb, lb)
                    }
                }

        /**
         * The animator is started immediately and has no duration set, so it runs for the platform
         * default rather than slimeDuration.
         */
        private fun animate(from: Float, to: Float, setter: (Float) -> Unit): ValueAnimator {
            val animator = ValueAnimator()
            animator.setFloatValues(from, to)
            animator.addUpdateListener { e ->
                setter.invoke(e.animatedValue as Float)
                render()
            }
            animator.start()
            return animator
        }

        /**
         * Takes its starting radii from the view's configured corners, so it must be bound after
         * those corners are parsed. A fresh copy from corners() means later changes on either side
         * do not affect the other.
         */
        fun setSlimeView(view: SlimeView) {
            view.apply {
                with(this@SlimeAnimator) {
                    corners().apply {
                        lt = get(0)
                        rt = get(1)
                        rb = get(2)
                        lb = get(3)
                    }
                    slimeView = view
                }
            }
        }

        /**
         * Cancels any running corner animations first, so two sets never fight over the same
         * fields. On a LEFT snap, for example, lt and lb animate to 0 while rt and rb return to
         * their configured radii. NONE restores all four corners.
         */
        override fun onStart(type: SlimeType) {
            animators?.apply {
                forEach {
                    it.cancel()
                }
            }
            // When no view is bound, the old animations are still cancelled but no new ones start.
            val view = slimeView ?: return
            val corners = view.corners()
            animators = when (type) {
                SlimeType.NONE -> {
                  listOf(
                      animate(lt, corners[0]) { lt = it },
                      animate(rt, corners[1]) { rt = it },
                      animate(rb, corners[2]) { rb = it },
                      animate(lb, corners[3]) { lb = it }
                  )
                }
                SlimeType.LEFT -> {
                    listOf(
                            animate(lt, 0F) { lt = it },
                            animate(rt, corners[1]) { rt = it },
                            animate(rb, corners[2]) { rb = it },
                            animate(lb, 0F) { lb = it }
                    )
                }
                SlimeType.RIGHT -> {
                    listOf(
                            animate(lt, corners[0]) { lt = it },
                            animate(rt, 0F) { rt = it },
                            animate(rb, 0F) { rb = it },
                            animate(lb, corners[3]) { lb = it }
                    )
                }
                SlimeType.TOP -> {
                    listOf(
                            animate(lt, 0F) { lt = it },
                            animate(rt, 0F) { rt = it },
                            animate(rb, corners[2]) { rb = it },
                            animate(lb, corners[3]) { lb = it }
                    )
                }
                SlimeType.BOTTOM -> {
                    listOf(
                            animate(lt, corners[0]) { lt = it },
                            animate(rt, corners[1]) { rt = it },
                            animate(rb, 0F) { rb = it },
                            animate(lb, 0F) { lb = it }
                    )
                }
                else -> null
            }
        }

        override fun onStop() {
        }

    }

    enum class SlimeType {
        NONE, LEFT, RIGHT, HORIZONTAL, TOP, BOTTOM, VERTICAL, ALL
    }

    /**
     * Each corner gets the same x and y radius. The eight-entry array follows the GradientDrawable
     * order: top-left, top-right, bottom-right, bottom-left, as x/y pairs.
     */
    private class BgRect(outer: FloatArray = FloatArray(8)) : GradientDrawable() {
        /**
         * Cloning the array keeps the default or passed-in array from being shared with the
         * drawable.
         */
        private val outerRadii = outer.clone()

        init {
            cornerRadii = outerRadii
        }

        fun corners(lt: Float, rt: Float, rb: Float, lb: Float) {
            outerRadii[0] = lt
            outerRadii[1] = lt
            outerRadii[2] = rt
            outerRadii[3] = rt
            outerRadii[4] = rb
            outerRadii[5] = rb
            outerRadii[6] = lb
            outerRadii[7] = lb
            // The array is changed in place and then assigned again, so that the drawable applies
            // the new radii.
            cornerRadii = outerRadii
        }
    }

    private val bgRect = BgRect()
    /**
     * Holds the configured corner radii in pixels, in the order lt, rt, rb, lb. These are the
     * values restored when corners are not flattened.
     */
    private val activeBgCorners = FloatArray(4)
    private var scaleDuration: Long = 200
    private var slimeDuration: Long = 200
    private var slimeType: SlimeType = SlimeType.NONE
    private var snappedType: SlimeType = SlimeType.NONE
    private var activeScaleValue = 1F
        set(value) {
            field = value
            scaleDeltaW = width * value
            scaleDeltaH = height * value
        }

    var slimeListener: ISlimeListener? = null

    init {
        // The attributes are recycled in finally, so they are released even if reading one of them
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.SlimeView, defStyleAttr, 0).apply {
            try {
                bgRect.setColor(getColor(R.styleable.SlimeView_bg_shape_color, Color.TRANSPARENT))
                if (hasValue(R.styleable.SlimeView_bg_shape_stroke_width)) {
                    bgRect.setStroke(getDimensionPixelSize(R.styleable.SlimeView_bg_shape_stroke_width,
                            0), getColor(R.styleable.SlimeView_bg_shape_stroke_color, Color.TRANSPARENT))
                }

                getString(R.styleable.SlimeView_bg_shape_active_corners)?.apply {
                    corners(this)
                }

                activeScaleValue = getFloat(R.styleable.SlimeView_active_scale_value, 1F)

                scaleDuration = getInteger(R.styleable.SlimeView_scale_duration, scaleDuration.toInt()).toLong()
                slimeDuration = getInteger(R.styleable.SlimeView_slime_duration, slimeDuration.toInt()).toLong()

                getInteger(R.styleable.SlimeView_slime_type, SlimeType.NONE.ordinal).apply {
                    // The XML integer is used directly as an index into SlimeType.values(). A
                    // value outside 0..7 throws.
                    slimeType = SlimeType.values()[this]
                }

            } finally {
                recycle()
            }
        }

        background = bgRect

        // A drag start scales the view up, and each move shifts its translation by the reported
        // delta. On release, interception is reset, the view scales back and it snaps to the
        // configured slimeType edge.
        setDragListener(object : RollerView.ADragListener() {
            private val view = this@SlimeView

            override fun onDragStart() {
                scale(true)
            }

            override fun onDragMove(dx: Float, dy: Float) {
                view.translationX += dx
                view.translationY += dy
            }

            override fun onDragStop() {
                stopActionIntercept()
                scale(false)
                slime(slimeType, slimeListener())
            }
        })
    }

    private val interceptDeadZone = 5

    private var lastActionDown: Pair<Float, Float>? = null
    private var interceptActions = false

    private fun stopActionIntercept() {
        lastActionDown = null
        interceptActions = false
    }

    // Touches go to the children until a move leaves the dead zone around the last down point.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        if (ev == null) {
            return false
        }

        // After interception starts, only an up event gets through. It reports what was decided
        // and resets the state.
        if (interceptActions && ev.action != MotionEvent.ACTION_UP) {
            return false
        }

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastActionDown = ev.x to ev.y

                // The down event is also passed to touchListener but is not intercepted, so the
                // children still receive it.
                touchListener.onTouch(this, ev)

                false
            }
            MotionEvent.ACTION_UP -> {
                val intercept = interceptActions

                stopActionIntercept()

                intercept
            }
            MotionEvent.ACTION_MOVE -> {

                val down = lastActionDown
                // Interception switches on once the pointer is 5 px or more from the down point.
                // For example, a down at (10,10) followed by a move to (13,14) gives a distance of
                // 5, so the move is intercepted.
                if (interceptActions || down == null) {
                    touchListener.onTouch(this, ev)
                } else {
                    val dx = (down.first - ev.x)
                    val dy = (down.second - ev.y)
                    val distance = sqrt(dx * dx + dy * dy)
                    interceptActions = distance >= interceptDeadZone
                }

                interceptActions
            }
            else -> true
        }

    }

    private var scaleAnimator: ViewPropertyAnimator? = null
    private var scaleDeltaW: Float = 0F
    private var scaleDeltaH: Float = 0F

    /**
     * Any running scale animation is cancelled so the new target takes over from the current
     * scale. Only activation calls onStart(NONE), which makes the default animator restore all
     * four corners while the view is held.
     */
    private fun scale(isActivated: Boolean) {
        scaleAnimator?.apply {
            cancel()
        }
        val value = when (isActivated) {
            true -> activeScaleValue
            else -> 1F
        }
        val animator = animate()
                .scaleX(value)
                .scaleY(value)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scaleAnimator = null
                    }
                })
                .setDuration(scaleDuration)
        animator.start()
        scaleAnimator = animator

        if (isActivated) {
            slimeListener().onStart(SlimeType.NONE)
        }
    }
    fun corners(lt: Float, rt: Float, rb: Float, lb: Float) = bgRect.corners(lt, rt, rb, lb)

    /**
     * Returns a copy, so callers cannot change the configured radii.
     */
    fun corners() : FloatArray = activeBgCorners.copyOf()

    fun setSlimeColor(value: Int) {
        bgRect.setColor(value)
    }

    fun setSlimeStroke(width: Int, color: Int) {
        bgRect.setStroke(width, color)
    }

    fun setSlimeStroke(width: Float, color: Int) {
        // The width is given in dp and converted to pixels before it is applied.
        bgRect.setStroke(BgShapeView.dp2px(width, context).toInt(), color)
    }

    /**
     * The string is split on single spaces, and each token is converted by
     * BgShapeView.fromMeasure. One value sets all four corners. Two or three values fill the
     * leading corners and zero the rest, so "8dp 4dp" gives lt=8dp and rt=4dp in pixels, with rb
     * and lb at 0. Extra values past four are ignored.
     */
    private fun corners(corners: String) = corners.split(" ").map {
        BgShapeView.fromMeasure(context, it)
    }.run {
        when (size) {
            0 -> activeBgCorners.indices.forEach {
                activeBgCorners[it] = 0F
            }
            1 -> activeBgCorners.indices.forEach {
                activeBgCorners[it] = get(0)
            }
            else -> activeBgCorners.indices.forEach {
                activeBgCorners[it] = when (it < size) {
                    true -> get(it)
                    else -> 0F
                }
            }
        }

        // The parsed radii are applied to the background right away, so the view starts with every
        // configured corner rounded.
        corners(
                activeBgCorners[0],
                activeBgCorners[1],
                activeBgCorners[2],
                activeBgCorners[3]
        )
    }

    /**
     * Returns the edge of the most recent snap, which can differ from the configured type. For
     * example, HORIZONTAL is recorded as LEFT or RIGHT.
     */
    fun slimeType() = snappedType

    fun slime() {
        slime(slimeType(), slimeListener())
    }

    /**
     * The parent is cast to View, so the view must be attached when this is called. NONE leaves
     * the view where it is.
     */
    fun slime(type: SlimeType, listener: ISlimeListener? = null) {
        val parent = parent as View
        when (type) {
            SlimeType.LEFT -> slimeLeft(parent, listener)
            SlimeType.RIGHT -> slimeRight(parent, listener)
            SlimeType.HORIZONTAL -> slimeHorizontal(parent, listener)
            SlimeType.TOP -> slimeTop(parent, listener)
            SlimeType.BOTTOM -> slimeBottom(parent, listener)
            SlimeType.VERTICAL -> slimeVertical(parent, listener)
            SlimeType.ALL -> slimeAll(parent, listener)
            else -> {}
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Every measure pass queues a new snap to the configured edge. The snap runs after layout,
        // when the view and parent sizes are known.
        post {
            slime(slimeType, slimeListener())
        }
    }

    private fun slimeListener(): ISlimeListener {
        return slimeListener ?: defaultSlimeListener
    }

    /**
     * Created on first use and bound to this view. By then init has already parsed the corner
     * radii it copies.
     */
    private val defaultSlimeListener : ISlimeListener by lazy {
        SlimeAnimator().apply {
            setSlimeView(this@SlimeView)
        }
    }

    /**
     * The view moves to the left side, with y clamped into the parent. For example, with a parent
     * 1000 px tall, a view 200 px tall and y at 900, the target is 800.
     */
    private fun slimeLeft(parent: View, listener: ISlimeListener?) {
        slime(0F, when {
            y < 0 -> 0F
            y + height > parent.height -> (parent.height - height).toFloat()
            else -> y
        }, SlimeType.LEFT, listener)
    }

    private fun slimeRight(parent: View, listener: ISlimeListener?) {
        slime((parent.width - width).toFloat(), when {
            y < 0 -> 0F
            y + height > parent.height -> (parent.height - height).toFloat()
            else -> y
        }, SlimeType.RIGHT, listener)
    }

    private fun slimeHorizontal(parent: View, listener: ISlimeListener?) {
        // The view goes to the nearer side, and a tie goes left. For example, with a parent 1000
        // px wide, a view 100 px wide and x at 400, the left gap is 400 and the right gap is 500,
        // so it goes left.
        if (x <= (parent.width - (x + width))) {
            slimeLeft(parent, listener)
        } else {
            slimeRight(parent, listener)
        }
    }

    /**
     * The view moves to the top, with x clamped so the view stays inside the parent's width.
     */
    private fun slimeTop(parent: View, listener: ISlimeListener?) {
        slime(when {
            x < 0 -> 0F
            x + width > parent.width -> (parent.width - width).toFloat()
            else -> x
        }, 0F, SlimeType.TOP, listener)
    }

    private fun slimeBottom(parent: View, listener: ISlimeListener?) {
        slime(when {
            x < 0 -> 0F
            x + width > parent.width -> (parent.width - width).toFloat()
            else -> x
        }, (parent.height - height).toFloat(), SlimeType.BOTTOM, listener)
    }

    private fun slimeVertical(parent: View, listener: ISlimeListener?) {
        if (y <= (parent.height - (y + height))) {
            slimeTop(parent, listener)
        } else {
            slimeBottom(parent, listener)
        }
    }

    /**
     * The gap to each of the four edges is measured, and the smallest wins. minBy keeps the first
     * minimum, so ties favour LEFT, then RIGHT, then TOP, then BOTTOM. The chosen edge then goes
     * through the clamping snap for that side.
     */
    private fun slimeAll(parent: View, listener: ISlimeListener?) {
        listOf(
                Pair(x, SlimeType.LEFT),
                Pair(parent.width - (x + width), SlimeType.RIGHT),
                Pair(y, SlimeType.TOP),
                Pair(parent.height - (y + height), SlimeType.BOTTOM)
        ).minBy { it.first }.second.apply {
            slime(this, listener)
        }
    }

    private fun slime(x: Float, y: Float, type: SlimeType, listener: ISlimeListener?) {
        // The edge is recorded before the animation runs, so slimeType() already reports the new
        // edge during the move.
        snappedType = type
        val animator = animate()
                .translationX(x)
                .translationY(y)
                .setDuration(slimeDuration)

        // onStart fires with the snapped edge when the move begins, and onStop fires when it ends
        // or is cancelled.
        listener?.apply {
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    onStop()
                }

                override fun onAnimationStart(animation: Animator) {
                    onStart(type)
                }

                override fun onAnimationEnd(animation: Animator) {
                    onStop()
                }
            })
        }

        animator.start()
    }
}

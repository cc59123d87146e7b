// Stand-in for Spotlight (com.takusemba:spotlight), not served by a public registry: a small working replacement.
// start() lays a dimmed layer over the activity's window with a hole over the current target's anchor and that
// target's overlay on top; next()/previous() move between targets (next() past the last one finishes), finish()
// fades the layer out and removes it.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

class Spotlight private constructor(
    private val container: ViewGroup,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val duration: Long,
    private val interpolator: TimeInterpolator
) {
    private var layer: SpotlightLayer? = null

    /** Index of the target on screen, -1 before start and after finish. */
    var currentIndex = -1
        private set

    val isShowing get() = layer != null

    fun start() {
        if (layer != null || targets.isEmpty()) return
        val view = SpotlightLayer(container.context, backgroundColor)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = view
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator)
        show(0)
    }

    fun next() {
        if (layer == null) return
        if (currentIndex + 1 < targets.size) show(currentIndex + 1) else finish()
    }

    fun previous() {
        if (layer == null) return
        if (currentIndex > 0) show(currentIndex - 1)
    }

    fun finish() {
        val view = layer ?: return
        layer = null
        currentIndex = -1
        view.animate().cancel()
        container.removeView(view)
    }

    private fun show(index: Int) {
        val view = layer ?: return
        currentIndex = index
        view.target = targets[index]
    }

    class Builder(private val activity: Activity) {
        private var targets: List<Target> = emptyList()
        private var backgroundColor = Color.argb(0x99, 0, 0, 0)
        private var duration = 1000L
        private var interpolator: TimeInterpolator = DecelerateInterpolator(2f)

        fun setTargets(targets: List<Target>): Builder = apply { this.targets = ArrayList(targets) }
        fun setBackgroundColor(color: Int): Builder = apply { backgroundColor = color }
        fun setDuration(duration: Long): Builder = apply { this.duration = duration }
        fun setAnimation(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }

        fun build() = Spotlight(activity.window.decorView as ViewGroup, targets, backgroundColor, duration, interpolator)
    }

    /** The dimmed layer: background, the hole over the anchor, the effect, and the target's overlay as its child. */
    private class SpotlightLayer(context: Context, private val background: Int) : FrameLayout(context) {
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        private val effectPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        var target: Target? = null
            set(value) {
                field = value
                removeAllViews()
                value?.overlay?.let { overlay ->
                    (overlay.parent as? ViewGroup)?.removeView(overlay)
                    addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                }
                invalidate()
            }

        init {
            setWillNotDraw(false)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            isClickable = true // the screen beneath takes no taps while the tour runs
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawColor(background)
            val t = target ?: return
            val centre = t.centre(this)
            if (t.anchor != null) t.shape.draw(canvas, centre, clear)
            t.effect?.draw(canvas, centre, effectPaint)
        }
    }
}

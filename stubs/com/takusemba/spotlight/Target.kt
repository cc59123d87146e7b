// Stand-in for Spotlight (com.takusemba:spotlight), not served by a public registry: one step of a spotlight tour,
// an optional anchor view whose centre gets the hole, the hole's shape, an effect and the overlay shown over all.
package com.takusemba.spotlight

import android.graphics.PointF
import android.view.View
import com.takusemba.spotlight.effet.Effect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class Target private constructor(
    val anchor: View?,
    val shape: Shape,
    val effect: Effect?,
    val overlay: View?
) {
    /** Centre of the anchor in window coordinates; without an anchor, the middle of [host]. */
    fun centre(host: View): PointF {
        val a = anchor ?: return PointF(host.width / 2f, host.height / 2f)
        val xy = IntArray(2).also { a.getLocationInWindow(it) }
        val hostXy = IntArray(2).also { host.getLocationInWindow(it) }
        return PointF(xy[0] - hostXy[0] + a.width / 2f, xy[1] - hostXy[1] + a.height / 2f)
    }

    class Builder {
        private var anchor: View? = null
        private var shape: Shape = Circle(100f)
        private var effect: Effect? = null
        private var overlay: View? = null

        fun setAnchor(view: View): Builder = apply { anchor = view }
        fun setShape(shape: Shape): Builder = apply { this.shape = shape }
        fun setEffect(effect: Effect): Builder = apply { this.effect = effect }
        fun setOverlay(overlay: View): Builder = apply { this.overlay = overlay }
        fun build() = Target(anchor, shape, effect, overlay)
    }
}

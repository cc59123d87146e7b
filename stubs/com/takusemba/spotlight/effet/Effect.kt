// Stand-in for Spotlight (com.takusemba:spotlight), not served by a public registry: a decoration drawn around a target.
// (The package name "effet" is the one the code imports.)
package com.takusemba.spotlight.effet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Effect {
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}

/** A ring of [color] between [radius] and [radius] + [offset] around the target's centre. */
class RippleEffect(val offset: Float, val radius: Float, val color: Int) : Effect {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        paint.color = color
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = offset
        canvas.drawCircle(point.x, point.y, radius + offset / 2, paint)
    }
}

// Stand-in for Spotlight (com.takusemba:spotlight), not served by a public registry: the shape of a target's hole.
package com.takusemba.spotlight.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/** Draws the target's hole centred on [point]; [paint] clears the dimmed background. */
interface Shape {
    fun draw(canvas: Canvas, point: PointF, paint: Paint)
}

class Circle(val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        canvas.drawCircle(point.x, point.y, radius, paint)
    }
}

class RoundedRectangle(val height: Float, val width: Float, val radius: Float) : Shape {
    override fun draw(canvas: Canvas, point: PointF, paint: Paint) {
        val rect = RectF(point.x - width / 2, point.y - height / 2, point.x + width / 2, point.y + height / 2)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}

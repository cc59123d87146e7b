// Stand-in for Yandex MapKit (com.yandex.android:maps.mobile, not served): a plain view over the stand-in Map. It
// draws no tiles, only its placemarks around the camera target (Web Mercator scale of the zoom), and turns a tap or
// a long press into the point under the finger for the map's input listeners.
package com.yandex.mapkit.mapview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.Map
import kotlin.math.cos
import kotlin.math.pow

open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val map = Map { invalidate() }

    var isStarted = false
        private set

    init {
        setWillNotDraw(false)
    }

    open fun onStart() { isStarted = true }

    open fun onStop() { isStarted = false }

    /** Degrees of longitude a pixel spans at the camera's zoom. */
    private fun degreesPerPixel() = 360.0 / (256.0 * 2.0.pow(map.cameraPosition.zoom.toDouble()))

    private fun latScale() = cos(Math.toRadians(map.cameraPosition.target.latitude)).coerceAtLeast(0.01)

    /** The point shown at pixel (x, y) of this view. */
    fun toPoint(x: Float, y: Float): Point {
        val target = map.cameraPosition.target
        val d = degreesPerPixel()
        return Point(target.latitude - (y - height / 2f) * d * latScale(), target.longitude + (x - width / 2f) * d)
    }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            map.tap(toPoint(e.x, e.y), false)
            return true
        }

        override fun onLongPress(e: MotionEvent) = map.tap(toPoint(e.x, e.y), true)
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event) || super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val target = map.cameraPosition.target
        val d = degreesPerPixel()
        for (placemark in map.mapObjects.items) {
            val drawable = placemark.image.drawable() ?: continue
            val x = width / 2f + ((placemark.geometry.longitude - target.longitude) / d).toFloat()
            val y = height / 2f - ((placemark.geometry.latitude - target.latitude) / d / latScale()).toFloat()
            val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 48
            val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 48
            drawable.setBounds((x - w / 2).toInt(), (y - h).toInt(), (x + w / 2).toInt(), y.toInt())
            drawable.draw(canvas)
        }
    }
}

/*
 * Snapshots a view into an ARGB_8888 bitmap and returns a blurred copy of it from BlurBuilder,
 * wrapped as a Drawable.
 */
package info.raldevex.ko.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

object BlurUtils {

    fun getBitmapFromView(view: View): Bitmap {
        // Uses the measured size, so the view must already have a nonzero measured width and
        // height or bitmap creation fails.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun getDrawableFromBitmap(bitmap: Bitmap): Drawable = BitmapDrawable(bitmap)

    fun blur(view: View, radius: Float): Drawable {
        val bitmap = getBitmapFromView(view)
        return getDrawableFromBitmap(BlurBuilder.blur(view.context, bitmap, radius))
    }
}

/*
 * Produces a blurred copy of a bitmap with RenderScript's intrinsic blur, working on a downscaled
 * copy, so the result is smaller than the input.
 */
package info.raldevex.ko.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurBuilder {

    private const val BITMAP_SCALE = 0.4f
    const val BLUR_RADIUS = 7.5f

    fun blur(context: Context, image: Bitmap, radius: Float): Bitmap {
        // Each side is scaled by 0.4 and rounded, e.g. 1000×500 becomes 400×200, so fewer pixels
        // go through the blur.
        val width = Math.round(image.width * BITMAP_SCALE)
        val height = Math.round(image.height * BITMAP_SCALE)
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        // Copying the scaled bitmap gives an output of the same size and config for the second
        // Allocation to write into.
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val renderScript = RenderScript.create(context)
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val tmpIn = Allocation.createFromBitmap(renderScript, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
        theIntrinsic.setRadius(radius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        return outputBitmap
    }
}

/*
 * Pairs an optional path-and-paint with the drawing type it represents.
 */
package soft.eac.videoeditor.views.paints

data class DrawObject (
            val pathAndPaint: PathAndPaint?,
                val drawType: DrawType
        )

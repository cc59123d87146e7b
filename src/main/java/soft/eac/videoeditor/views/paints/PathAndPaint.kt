/*
 * Holds a path together with the paint used to draw it.
 */
package soft.eac.videoeditor.views.paints

import android.graphics.Paint
import android.graphics.Path

data class PathAndPaint(val path: Path, val paint: Paint) {
}

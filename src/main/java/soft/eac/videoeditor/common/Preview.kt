/*
 * Describes one preview bitmap's time span; end() converts endUs() to milliseconds, truncating,
 * e.g. 1,500,999 µs gives 1500.
 */
package soft.eac.videoeditor.common

import android.graphics.Bitmap

class Preview(
    val startUs: Long,
    val durationUs: Long,
    val image: Bitmap,
    val isLast: Boolean
) {
    fun endUs(): Long {
        return startUs + durationUs
    }

    fun end(): Long {
        return endUs() / 1000L
    }
}

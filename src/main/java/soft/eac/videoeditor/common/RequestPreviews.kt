/*
 * Describes a preview request; defaults start at zero, leave the end unbounded, step one second,
 * and hasSize() needs both dimensions positive.
 */
package soft.eac.videoeditor.common

class RequestPreviews(
    val startUs: Long = 0,
    val endUs: Long = Long.MAX_VALUE,
    val intervalUs: Long = 1000000,
    val dstWidth: Int = 0,
    val dstHeight: Int = 0,
) {
    fun hasSize(): Boolean {
        return dstWidth > 0 && dstHeight > 0
    }
}

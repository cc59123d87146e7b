package soft.eac.timeline

import android.view.View

/**
 * A span of time on a TimeLineView, in ms: from start for duration, shown by view.
 */
class TimeTrack(var start: Long, var duration: Long, val view: View) {
    fun end(): Long = start + duration
}

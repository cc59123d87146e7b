/*
 * Each call returns a new Handler bound to the main looper.
 */
package soft.eac.videoeditor.trim

import android.os.Handler
import android.os.Looper

object EditVideoActivityHandler : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}

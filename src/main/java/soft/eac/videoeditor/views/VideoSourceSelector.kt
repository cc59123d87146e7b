/*
 * Inflates a media-source layout into this view and exposes its video, gallery and cancel
 * containers so callers can attach click handling.
 */
package soft.eac.videoeditor.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import soft.eac.videoeditor.R

class VideoSourceSelector(context: Context) : FrameLayout(context) {

    val fromVideo by lazy { findViewById<FrameLayout>(R.id.flVideo) }
    val fromGallery by lazy { findViewById<FrameLayout>(R.id.flGallery) }
    val cancel by lazy { findViewById<FrameLayout>(R.id.flCancel) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_media_selector, this)
    }
}

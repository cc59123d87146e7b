/*
 * Declares one read-only View property that implementers must supply.
 */
package info.raldevex.ko.presentation.screenshotDetector

import android.view.View

interface ITakenPictureFromView {
    val viewFromActivity: View
}

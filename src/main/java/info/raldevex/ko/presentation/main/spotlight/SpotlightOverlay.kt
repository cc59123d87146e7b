package info.raldevex.ko.presentation.main.spotlight

import android.view.View

/**
 * Pairs an overlay view shown during a spotlight step with a name.
 */
data class SpotlightOverlay(
    val view: View,
    val name: String
)

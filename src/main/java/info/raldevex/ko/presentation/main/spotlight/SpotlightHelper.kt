/*
 * Collects spotlight targets one at a time and then builds a Spotlight from them for an activity.
 * Each add method makes its overlay fade in when attached and appends one target. Some add methods
 * can also pad the overlay away from the anchor on a chosen side. screenParams holds the screen
 * height first and the bottom inset second, and only getMargin uses them.
 */
package info.raldevex.ko.presentation.main.spotlight

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator

import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape

class SpotlightHelper(private val screenParams: Pair<Int, Int>) {

    private val targets: ArrayList<Target> = ArrayList()

    /**
     * Uses the targets collected so far, in the order they were added, so every add call should
     * come before this one.
     */
    fun buildSpotlight(activity: Activity, backgroundColor: Int): Spotlight {
        return Spotlight.Builder(activity)
            .setTargets(targets)
            .setBackgroundColor(backgroundColor)
            .setDuration(400L)
            .setAnimation(DecelerateInterpolator(2f))
            .build()
    }

    fun addTargetWithoutSpot(overlay: SpotlightOverlay) {
        addTargetWithoutSpot(view = overlay.view)
    }

    fun addTargetWithoutSpot(view: View) {
        addOnAttachListener(overlayLayout = view)

        // A circle of radius 1 shows the overlay with almost no cut-out.
        val target = Target.Builder()
            .setShape(Circle(1f))
            .setOverlay(view)
            .build()

        targets.add(target)
    }

    fun addSpotTarget(
        anchorView: View?,
        spotlightOverlay: SpotlightOverlay,
        radius: Float,
        anchorViewGravity: AnchorViewGravity?
    ) {
        // A null anchor adds no target at all.
        anchorView ?: return

        anchorViewGravity?.let {
            setOverlayoutPadding(
                anchorViewGravity = anchorViewGravity,
                anchorView = anchorView,
                overlayLayout = spotlightOverlay.view
            )
        }

        addOnAttachListener(overlayLayout = spotlightOverlay.view)

        // The ripple effect starts at 100 and grows to one and a half times the spot radius.
        val target = Target.Builder().setAnchor(anchorView)
            .setShape(Circle(radius))
            .setEffect(
                RippleEffect(
                    100f,
                    radius * 1.5f,
                    Color.argb(30, 105, 85, 180)
                )
            )
            .setOverlay(spotlightOverlay.view)
            .build()

        targets.add(target)
    }

    fun addSpotCustomShapeTarget(
        anchorView: View,
        spotlightOverlay: SpotlightOverlay,
        anchorViewGravity: AnchorViewGravity?,
        shape: Shape
    ) {
        anchorViewGravity?.let {
            setOverlayoutPadding(
                anchorViewGravity = anchorViewGravity,
                anchorView = anchorView,
                overlayLayout = spotlightOverlay.view
            )
        }

        addOnAttachListener(overlayLayout = spotlightOverlay.view)

        val target = Target.Builder()
            .setAnchor(anchorView)
            .setShape(shape)
            .setOverlay(spotlightOverlay.view)
            .build()

        targets.add(target)
    }

    /**
     * setPadding replaces all four sides, so only the chosen side keeps padding. Example: with
     * screen height 2000, bottom inset 100, anchor top at y 1500 and anchor height 120, BOTTOM
     * gives 2000 - 100 - 1500 + 120 / 1.2 = 500. The anchor must already be laid out, or its
     * height or width reads as 0.
     */
    private fun setOverlayoutPadding(anchorViewGravity: AnchorViewGravity, anchorView: View, overlayLayout: View) {
        when (anchorViewGravity) {
            AnchorViewGravity.BOTTOM -> {
                overlayLayout.setPadding(0, 0, 0, (getMargin(anchorView, AnchorViewGravity.BOTTOM) + anchorView.height / 1.2).toInt())
            }
            AnchorViewGravity.TOP -> {
                overlayLayout.setPadding(0, (getMargin(anchorView, AnchorViewGravity.TOP) + anchorView.height / 1.2).toInt(), 0, 0)
            }
            AnchorViewGravity.START -> {
                overlayLayout.setPadding((getMargin(anchorView, AnchorViewGravity.START) + anchorView.width / 1.2).toInt(), 0, 0, 0)
            }
            AnchorViewGravity.END -> {
                overlayLayout.setPadding(0, 0, (getMargin(anchorView, AnchorViewGravity.END) + anchorView.width / 1.2).toInt(), 0)
            }
        }
    }

    /**
     * Measures the anchor's distance to one screen edge from its position in the window. END uses
     * the system display width rather than screenParams.
     */
    private fun getMargin(view: View, anchorViewGravity: AnchorViewGravity): Int {
        val screenH = screenParams.first
        val screenInsetBottom = screenParams.second

        val viewCoordinates = IntArray(2)
        view.getLocationInWindow(viewCoordinates)

        return when (anchorViewGravity) {
            AnchorViewGravity.BOTTOM -> screenH - screenInsetBottom - viewCoordinates[1]
            AnchorViewGravity.TOP -> viewCoordinates[1] + screenInsetBottom
            AnchorViewGravity.START -> viewCoordinates[0]
            AnchorViewGravity.END -> Resources.getSystem().displayMetrics.widthPixels - viewCoordinates[0]
        }
    }

    /**
     * Every call adds another listener. On each attach the overlay starts fully transparent and
     * fades in over 300 ms.
     */
    private fun addOnAttachListener(overlayLayout: View) {
        overlayLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.setAlpha(0f)
                v.animate()
                    .alpha(1f)
                    .setDuration(300)
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    enum class AnchorViewGravity {
        START, TOP, END, BOTTOM
    }
}

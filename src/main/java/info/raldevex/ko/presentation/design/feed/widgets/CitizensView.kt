/*
 * Shows a row of overlapping circular avatar images for a feed widget's active citizens. bind
 * works out how many avatars fit across the screen and builds a fresh FrameLayout of rounded
 * cards, each shifted right by a fixed step. It then swaps that container into the root in place
 * of the previous one. Images load asynchronously through Glide.
 */
package info.raldevex.ko.presentation.design.feed.widgets

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import info.raldevex.ko.R
import info.raldevex.ko.data.model.design.FeedCitizensController
import info.raldevex.ko.data.model.design.FeedWidget
import info.raldevex.ko.databinding.ViewCitizensItemBinding
import info.raldevex.ko.presentation.common.dpToPx
import soft.eac.appmvptemplate.views.ABaseView

class CitizensView(context: Context) : ABaseView<ViewCitizensItemBinding>(ViewCitizensItemBinding::class.java, context),
    FeedWidget.IFeedHolder {
    private val binding: ViewCitizensItemBinding
        get() {
            return viewBinding
        }

    private var currentOverlayContainer: FrameLayout? = null

    override fun bind(widget: FeedWidget) {
        widget.activeCitizens?.let {
            bind(it)
        }
    }

    private fun bind(feedCitizensController: FeedCitizensController) {
        // Uses the full display width from system resources, not this view's measured width.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val availableWidth = screenWidth -
                (binding.root.paddingStart + binding.root.paddingEnd)
        // Each avatar adds 36 - 8 = 28 dp. For example, a 1080 px screen at density 3 with 48 px
        // of padding on each side gives 984 / (108 - 24) = 11 avatars; integer division drops the
        // remainder.
        val imageCount = availableWidth / (IMAGE_VIEW_SIZE.dpToPx() - OVERLAY_LENGTH.dpToPx())

        val overlayContainer = FrameLayout(context)

        // A null url list adds no cards, and the empty container still replaces the old one.
        feedCitizensController.urls?.take(imageCount)
            ?.forEachIndexed { index, url ->
                val overlay = (index * (IMAGE_VIEW_SIZE - OVERLAY_LENGTH)).dpToPx()
                val card = roundedImageCard(url)
                val layoutParams = FrameLayout.LayoutParams(
                    IMAGE_VIEW_SIZE.dpToPx(),
                    IMAGE_VIEW_SIZE.dpToPx()
                )
                layoutParams.setMargins(overlay, 0, 0, 0)
                card.layoutParams = layoutParams
                overlayContainer.addView(card)

                // The same container params are reassigned on every pass, so they are set only
                // when at least one url exists.
                val containerLayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                containerLayoutParams.gravity = Gravity.CENTER
                overlayContainer.layoutParams = containerLayoutParams
            }

        // Removes the container from the previous bind, so rebinding replaces the row instead of
        // stacking another one.
        currentOverlayContainer?.let { binding.root.removeView(it) }
        binding.root.addView(overlayContainer)
        currentOverlayContainer = overlayContainer
    }

    //setup rounded image to card
    private fun roundedImageCard(url: String): MaterialCardView {
        val card = MaterialCardView(context)
        val image = ImageView(card.context)
        Glide.with(image)
            .load(url)
            .circleCrop()
            .override(192.dpToPx(), 192.dpToPx())
            .into(image)
        card.addView(image)
        card.radius = 100f
        card.strokeWidth = 2.dpToPx()
        card.strokeColor = ContextCompat.getColor(card.context, R.color.white)
        // No background and zero elevation leave only the circular image and its white 2 dp
        // stroke.
        card.background = null
        card.cardElevation = 0f
        card.elevation = 0f
        return card
    }

    companion object {
        /**
         * Both sizes are in dp and are converted with dpToPx wherever they are used.
         */
        private const val IMAGE_VIEW_SIZE = 36
        private const val OVERLAY_LENGTH = 8
    }

}

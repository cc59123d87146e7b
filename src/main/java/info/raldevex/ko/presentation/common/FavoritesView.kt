/*
 * Shows a favorite marker: a ViewSwitcherView shows the inactive image at child 0 or the active
 * one at child 1, following isActive. The switcher sits inside a root layout that has a ripple
 * background and takes the clicks.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.FavoritesViewBinding

import soft.eac.appmvptemplate.views.ABaseView

/* Представление для подсветки/отметки избранного */
class FavoritesView : ABaseView<FavoritesViewBinding> {
    /* Активно/неактивно представление */
    var isActive = false
        set(value) {
            field = value
            // Only the displayed child changes; nothing in this class flips the flag on click.
            binding.vsvFavorites.showViewIndex = if (value) 1 else 0
        }

    private val binding: FavoritesViewBinding
        get() = viewBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(FavoritesViewBinding::class.java, context, attrs, defStyleAttr) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.FavoritesView, defStyleAttr, 0).run {
            try {
                // Attributes are read by position in the R.styleable.FavoritesView array: 2 is the
                // initial state, 0 and 1 are the active and inactive images, 4 is a size and 3 is
                // a padding.
                isActive = getBoolean(2, isActive)
                // A missing resource yields -1 and is skipped, which keeps the image set by the
                // layout.
                getResourceId(0, -1).takeIf { it > -1 }?.let {
                    binding.ivFavoritesActive.setImageResource(it)
                }
                getResourceId(1, -1).takeIf { it > -1 }?.let {
                    binding.ivFavoritesInactive.setImageResource(it)
                }
                // A size above 0 is applied to both the width and height of the switcher, making
                // it square. Padding is applied from 0 upward, equally on all four sides.
                getDimensionPixelSize(4, 0).takeIf { it > 0 }?.let {
                    binding.vsvFavorites.apply {
                        layoutParams = layoutParams.apply {
                            width = it
                            height = it
                        }
                    }
                }
                getDimensionPixelSize(3, -1).takeIf { it > -1 }?.let {
                    binding.llRoot.setPadding(it, it, it, it)
                }
            } finally {
                recycle()
            }
        }
        // Set after the attributes are read; it replaces whatever background the layout gave
        // llRoot.
        binding.llRoot.background = ContextCompat.getDrawable(context, R.drawable.ripple_round_heart_like)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Clicks go to llRoot, the view carrying the ripple background, instead of to this view
        // itself.
        binding.llRoot.setOnClickListener(l)
    }
}

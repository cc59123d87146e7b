/*
 * A menu tile that shows a label, an icon and a background colour that can be animated. The label
 * and icon are read once from the ItemMenuView XML attributes and shown after inflation. Callers
 * can then replace the text, fade the background between two colours, and swap the icon with a
 * shrink-and-grow animation.
 */
package info.raldevex.ko.presentation.design.menu

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.ItemMenuBinding
import info.raldevex.ko.utils.animateBackgroundColor

import soft.eac.appmvptemplate.views.ABaseView

class ItemMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<ItemMenuBinding>(ItemMenuBinding::class.java, context, attrs, defStyleAttr) {

    private val attributes = context.obtainStyledAttributes(attrs, R.styleable.ItemMenuView)
    private val text = attributes.getString(R.styleable.ItemMenuView_item_text)
    private val icon = attributes.getResourceId(R.styleable.ItemMenuView_item_icon, ResourcesCompat.ID_NULL)
    /**
     * Last icon requested through changeIcon, starting with the XML icon, so a repeat request can
     * be skipped.
     */
    private var currentIconResId = icon

    init {
        // Runs after the field initializers above, which have already copied text and icon out of
        // the attributes.
        attributes.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewBinding.tvText.text = text
        viewBinding.ivIcon.setImageResource(icon)
    }

    fun changeColor(
        @ColorInt from: Int,
        @ColorInt to: Int,
        duration: Long = 200L
    ) {
        viewBinding.rootContainer.animateBackgroundColor(from, to, duration)
    }

    fun setText(text: String) {
        viewBinding.tvText.text = text
    }

    fun changeIcon(
        @DrawableRes icon: Int,
        duration: Long = 200L
    ) {
        if (icon == currentIconResId) return
        currentIconResId = icon

        // The icon shrinks for half the duration, the drawable is swapped at the end, and it grows
        // back for the other half, so 200 ms gives 100 ms each. currentIconResId is already
        // updated, so asking for the same id again mid-animation is ignored.
        viewBinding.ivIcon
            .animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(duration / 2)
            .withEndAction {
                viewBinding.ivIcon.setImageResource(icon)
                viewBinding.ivIcon
                    .animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(duration / 2)
                    .start()
            }
            .start()
    }
}

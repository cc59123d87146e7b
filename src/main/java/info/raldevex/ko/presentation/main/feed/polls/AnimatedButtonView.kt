/*
 * A bordered button that switches between a closed state, which shows the frame with a "more
 * variants" label, and an open state, which shows an underline with a "hide variants" label. It
 * can also blink its border to draw attention.
 */
package info.raldevex.ko.presentation.main.feed.polls

import androidx.viewbinding.ViewBinding
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.R
import info.raldevex.ko.databinding.AnimatedButtonViewBinding

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class AnimatedButtonView : ABaseView<ViewBinding> {

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    ) : super(AnimatedButtonViewBinding::class.java, context, attrs, defStyleAttr)

    private val binding: AnimatedButtonViewBinding
        get() = getViewBinding() as AnimatedButtonViewBinding

    /**
     * Setting true also resets the frame's alpha to 1, since animBorder may have left it faded.
     * The frame and the underline are always shown opposite each other.
     */
    var showClosedState = false
        set(value) {
            field = value
            binding.apply {
                if (showClosedState) {
                    frame.alpha = 1f
                    tvText.text = resources.getString(R.string.more_variants)
                } else {
                    tvText.text = resources.getString(R.string.hide_variants)
                }
                frame.visible(showClosedState)
                flUnderline.visible(!showClosedState)
            }
        }

    /**
     * Fades the frame from its current alpha to 0 in 300 ms and repeats twice in reverse. Those
     * three passes (900 ms) end at 0, so the end listener fades it back to 1 over another 300 ms.
     */
    fun animBorder() {
        val anim = ObjectAnimator.ofFloat(binding.frame, "alpha", 0f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = 2
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.frame.animate().alpha(1f).setDuration(300L)
                }
            })
        }
        anim.start()
    }
}

/*
 * Shows a message bubble that fades in and hides itself after a given delay. message writes
 * straight to the text view, while showWithVisibilityTimeout shows the view and posts the hide on
 * the message view.
 */
package info.raldevex.ko.presentation.direct_line

import android.content.Context
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.ViewGroup

import info.raldevex.ko.databinding.HintBubbleViewBinding

import soft.eac.appmvptemplate.common.visible
import soft.eac.appmvptemplate.views.ABaseView

class HintBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView<HintBubbleViewBinding>(
    HintBubbleViewBinding::class.java, context, attrs, defStyleAttr
) {
    private val binding: HintBubbleViewBinding
        get() = viewBinding

    var message: String = ""
        set(value) {
            field = value
            binding.tvMessage.text = value
        }

    fun showWithVisibilityTimeout(visibilityTimeOut: Long, viewGroupScene: ViewGroup? = null) {
        // One 600 ms Fade, targeted only at this view, is reused for showing and hiding.
        val transition: Transition = Fade().apply { duration = 600 }
        transition.addTarget(this)
        // Without a scene root no transition starts, so both visibility changes are instant.
        viewGroupScene?.let { TransitionManager.beginDelayedTransition(it, transition) }
        this.visible(true)
        // Hide the bubble again once the timeout has elapsed
        binding.tvMessage.postDelayed({
            viewGroupScene?.let { TransitionManager.beginDelayedTransition(it, transition) }
            this.visible(false)
        }, visibilityTimeOut)
    }
}

/*
 * A compound view that shows a text and a counter, both read from styled attributes. changeState
 * slides the inner llIGo block over 150 ms between the root's left edge and its right end, moves
 * the counter to the opposite side, and swaps the root background once the slide finishes. Clicks
 * go through one forwarding listener registered in init, which calls whatever listener
 * setOnClickListener last stored.
 */
package info.raldevex.ko.presentation.events

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.res.ResourcesCompat

import info.raldevex.ko.R
import info.raldevex.ko.databinding.CustomButtonIGoViewBinding

import soft.eac.appmvptemplate.views.ABaseView

@Deprecated("Не используется как фича. Оставлено до востребования")
class CustomButtonGo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ABaseView<CustomButtonIGoViewBinding>(
    CustomButtonIGoViewBinding::class.java,
    context,
    attrs,
    defStyleAttr
) {

    private var onClickListener: OnClickListener? = null
    private var buttonText: String = ""
    private var counter: String = ""

    /**
     * One shared instance. Each changeState call changes its gravity and assigns it to tvCounter
     * again.
     */
    private val flParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    init {
        // Calls super so the forwarder is registered on View itself. The override below only
        // stores the caller's listener.
        super.setOnClickListener {
            onClickListener?.onClick(this)
        }
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomButtonGo,
                defStyleAttr,
                0
            )

        try {
            // attribute indices within R.styleable.CustomButtonGo
            buttonText = a.getString(0) ?: ""
            // Updates both the field and tvText, so the text shows right after inflation.
            setButtonText(buttonText)

            counter = a.getString(1) ?: ""
            setCounter(counter)

        } finally {
            // In finally, so the TypedArray is recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    private fun setButtonText(value: String) {
        buttonText = value
        viewBinding.tvText.text = value
    }

    private fun setCounter(value: String) {
        counter = value
        viewBinding.tvCounter.text = value
    }

    /**
     * This only stores the listener. The listener registered with View in init forwards clicks
     * to it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClickListener = l
    }

    private fun changeState(state: Boolean) {
        // The horizontal room left beside the block. For example, a root 300 px wide with llIGo at
        // 120 px gives delta 180, and the block slides to x = 180.
        var delta = this.viewBinding.root.width - this.viewBinding.llIGo.width
        // The false state returns the block to the root's x and moves the counter to END.
        if (!state) {
            this.viewBinding.tvCounter.layoutParams = flParams.apply {
                gravity = Gravity.END
            }
            this.viewBinding.llIGo.animate()
                .x(this.viewBinding.root.x)
                .setDuration(150)
                .withEndAction {
                    this.viewBinding.root.background = ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.i_go_button_counter,
                        null
                    )
                }
                .start()
        } else if (delta > 0) {
            // Reached only when delta is above 0. If the root is not yet laid out or the block
            // fills it, the true state changes nothing.
            this.viewBinding.tvCounter.layoutParams = flParams.apply {
                gravity = Gravity.START
            }
            this.viewBinding.llIGo.animate()
                .x(delta.toFloat())
                .setDuration(150)
                .withEndAction {
                    // Swapped in the end action, so the checked background appears only after the
                    // slide completes.
                    this.viewBinding.root.background = ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.i_go_button_checked,
                        null
                    )
                }
                .start()
        }
    }
}

/*
 * Builds a simple dialog body with a title, a message, and accept and reject buttons, using
 * chained calls that each return the same view. Each string-resource overload resolves its text
 * with context.getString and forwards to the String variant, which writes straight into the
 * binding. Button handlers get this DialogView as their receiver, not the button that was tapped.
 */
package info.raldevex.ko.presentation.views

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import info.raldevex.ko.databinding.ViewDialogBinding
import soft.eac.appmvptemplate.tools.setThrottlingClick
import soft.eac.appmvptemplate.views.ABaseView

/**
 * Custom alert dialog
 */
class DialogView(context: Context) : ABaseView<ViewDialogBinding>(
    bindingType = ViewDialogBinding::class.java,
    context = context
) {

    /**
     * Binding helper
     */
    private val binding: ViewDialogBinding
        get() = viewBinding

    /**
     * Set dialog title
     */
    fun title(@StringRes textId: Int): DialogView = title(
        text = context.getString(textId)
    )

    /**
     * Set dialog title
     */
    fun title(text: String) = apply {
        binding.tvTitle.text = text
    }

    /**
     * Set dialog message
     */
    fun message(@StringRes textId: Int) = message(
        text = context.getString(textId)
    )

    /**
     * Set dialog message
     */
    fun message(text: String) = apply {
        binding.tvMessage.text = text
    }

    /**
     * Set positive action
     */
    fun onAccept(
        @StringRes textId: Int,
        block: View.() -> Unit
    ): DialogView = onAccept(
        text = context.getString(textId),
        block = block
    )

    /**
     * Set positive action
     */
    fun onAccept(
        text: String,
        block: View.() -> Unit
    ) = apply {
            binding.tvBtnAccept.apply {
                this.text = text
                // The click goes through setThrottlingClick. The block runs with the DialogView
                // itself as receiver, so `this` inside it is the dialog view rather than
                // tvBtnAccept.
                setThrottlingClick { block.invoke(this@DialogView) }
            }
        }

    /**
     * Set negative action
     */
    fun onReject(
        @StringRes textId: Int,
        block: View.() -> Unit
    ) = onReject(
        text = context.getString(textId),
        block = block
    )

    /**
     * Set negative action
     */
    fun onReject(
        text: String,
        block: View.() -> Unit
    ) = apply {
        binding.tvBtnReject.apply {
            this.text = text
            // This is wired the same way as onAccept: the reject label is set, and block is
            // invoked on the dialog view through the throttled click.
            setThrottlingClick { block.invoke(this@DialogView) }
        }
    }

}

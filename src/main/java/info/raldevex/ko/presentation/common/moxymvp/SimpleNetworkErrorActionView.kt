/*
 * Error view that shows a message and a retry button, with its binding supplied by ABaseView. Each
 * bind call sets the text and replaces the button's listener, so only the latest action runs on a
 * click.
 */
package info.raldevex.ko.presentation.common.moxymvp

import android.content.Context
import android.util.AttributeSet

import info.raldevex.ko.databinding.NetworkErrorActionViewBinding

import soft.eac.appmvptemplate.views.ABaseView

class SimpleNetworkErrorActionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<NetworkErrorActionViewBinding>(NetworkErrorActionViewBinding::class.java, context, attrs, defStyleAttr) {

    private val binding get() = viewBinding

    fun bind(message: String?, action: () -> Unit) {
        binding.tvErrorMessage.text = message
        binding.btnErrorRetry.setOnClickListener { action.invoke() }
    }
}

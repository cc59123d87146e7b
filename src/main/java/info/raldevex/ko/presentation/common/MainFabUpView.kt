/*
 * Wraps an inner floating button so owners can show it, hide it and receive its clicks with this
 * view as the source.
 */
package info.raldevex.ko.presentation.common

import android.content.Context
import android.util.AttributeSet
import info.raldevex.ko.databinding.MainFabViewBinding
import soft.eac.appmvptemplate.views.ABaseView

class MainFabUpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView<MainFabViewBinding>(MainFabViewBinding::class.java, context, attrs, defStyleAttr) {
    private var onClickListener: OnClickListener? = null

    private val binding: MainFabViewBinding
        get() = viewBinding

    init {
        // Forwards inner taps to whatever listener is stored at that moment.
        binding.mainFabUp.setOnClickListener {
            onClickListener?.onClick(this)
        }
    }

    fun hide() {
        binding.mainFabUp.hide()
    }

    fun show() {
        binding.mainFabUp.show()
    }

    /**
     * Only stores the listener, so it can be set at any time and null stops forwarding.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        this.onClickListener = l
    }
}

/*
 * Shows a message pop-up with a close button over a transparent window background. The message can
 * be set before or after the view exists. setMessage stores it in messageString and writes it to
 * the view only when isViewCreated is true, and onViewCreated replays the stored text.
 * Implementing DialogInterface lets cancel() pass this fragment to onCancel.
 */
package info.raldevex.ko.presentation.main.profile

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import info.raldevex.ko.databinding.PopupAddressConfirmedBinding
import info.raldevex.ko.presentation.common.ABaseDialogFragment

class PopUpAddressConfirmedFragment: ABaseDialogFragment<PopupAddressConfirmedBinding>(PopupAddressConfirmedBinding::class.java),
    DialogInterface {
    private var isViewCreated = false

    /**
     * Null until onViewCreated has run, so an earlier setMessage only stores the text.
     */
    private val binding: PopupAddressConfirmedBinding? get() = if (isViewCreated) getViewBinding() else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the replay below so that setMessage finds the binding.
        isViewCreated = true

        messageString?.also { setMessage(it) }  // Сообщение

        binding?.flClose?.setOnClickListener { dismiss() }
    }

    private var messageString: String? = null
    /**
     * Returns this for chaining, e.g. right after construction and before the dialog is shown.
     */
    fun setMessage(value: String?): PopUpAddressConfirmedFragment {
        messageString = value
        binding?.tvMessage?.text = value
        return this
    }

    override fun cancel() {
        // Calls onCancel directly, with this fragment as the dialog.
        onCancel(this)
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun dismiss() {
        super.dismiss()
    }
}

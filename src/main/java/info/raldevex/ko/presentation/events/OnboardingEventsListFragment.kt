/*
 * Shows a dialog with an HTML card and a button, configured partly in memory and partly through
 * arguments. open is an extension, so subclasses reuse it. It stores both callbacks as fields,
 * puts the button title and HTML into arguments and shows the dialog under a tag. onViewCreated
 * reads them back and wires the button and the cross. The binding exists only between onCreateView
 * and onDestroyView.
 */
package info.raldevex.ko.presentation.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.databinding.FragmentEventsFirstOnboardDialogBinding

/**
 * The events list's first-visit onboarding ("events-first"): the server's HTML card with one button.
 * The button runs onAction, the cross onClose; either closes the dialog.
 */
open class OnboardingEventsListFragment : AppCompatDialogFragment() {

    /**
     * Lambdas are not saved with the fragment's state, so they are null after recreation, which
     * onViewCreated checks.
     */
    private var onAction: (() -> Unit)? = null
    private var onClose: (() -> Unit)? = null
    private var binding: FragmentEventsFirstOnboardDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEventsFirstOnboardDialogBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated without its callbacks (process death): nothing to answer, so it closes.
        if (onAction == null) {
            dismissAllowingStateLoss()
            return
        }
        val b = binding ?: return
        val args = requireArguments()
        // A null title keeps the button text from the layout; a null html leaves the card empty.
        args.getString(ARG_BUTTON_TITLE)?.let { b.btnLook.text = it }
        args.getString(ARG_HTML)?.let { b.owvContent.setContent(it) }
        b.btnLook.setOnClickListener {
            // The dialog is dismissed first, and the callback runs after that.
            dismiss()
            onAction?.invoke()
        }
        b.ibClose.setOnClickListener {
            dismiss()
            onClose?.invoke()
        }
    }

    override fun onDestroyView() {
        // Dropped with the view, so no reference to the old views outlives it.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_BUTTON_TITLE = "ARG_BUTTON_TITLE"
        private const val ARG_HTML = "ARG_HTML"

        /**
         * Generic over T, so a subclass instance comes back with its own type. Callbacks and
         * arguments are set before show, so they are ready for onViewCreated.
         */
        internal fun <T : OnboardingEventsListFragment> T.open(
            fragmentManager: FragmentManager, onAction: () -> Unit, onClose: () -> Unit,
            buttonTitle: String?, html: String, tag: String
        ): T = also {
            it.onAction = onAction
            it.onClose = onClose
            it.arguments = Bundle().apply {
                putString(ARG_BUTTON_TITLE, buttonTitle)
                putString(ARG_HTML, html)
            }
            it.show(fragmentManager, tag)
        }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, onAction: () -> Unit, onClose: () -> Unit, buttonTitle: String?, html: String) =
            OnboardingEventsListFragment().open(fragmentManager, onAction, onClose, buttonTitle, html, "ONBOARDING_EVENTS_LIST")
    }
}

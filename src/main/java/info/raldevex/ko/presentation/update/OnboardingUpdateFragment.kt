/*
 * Shows a full-screen dialog with HTML content in a web view, an action button and a close button.
 * show stores the target and closing callbacks, the button text and the HTML in the arguments
 * through buildArgs and displays the dialog under a fixed tag. onViewCreated reads them back
 * through htmlContent, buttonText and targetClick.
 */
package info.raldevex.ko.presentation.update

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.OnboardingWebView

class OnboardingUpdateFragment : FullScreenDialogFragment(R.layout.fragment_update_dialog) {

    init { isFullscreen = true }

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager, targetAction: () -> Unit,
            closingAction: () -> Unit, textButton: String?, html: String
        ) {
            OnboardingUpdateFragment().apply {
                arguments = buildArgs(targetAction, closingAction, textButton, html)
            }.show(manager, "OnboardingUpdateFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<OnboardingWebView>(R.id.owvContent).also { webView ->
            htmlContent()?.let {
                // Content is set only when htmlContent returns non-null, so without HTML the web
                // view keeps its layout default.
                webView.setContent(it)
            }
        }
        view.findViewById<MaterialButton>(R.id.btnUpdate).also { button ->
            button.text = buttonText() ?: getString(R.string.update)
            button.setOnClickListener { targetClick() }
        }
        view.findViewById<ImageButton>(R.id.ibClose).also { button ->
            button.setOnClickListener { dismiss() }
        }
    }
}

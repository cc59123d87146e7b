/*
 * Full-screen onboarding dialog that shows HTML content in a web view, with a share button and a
 * close button. The companion show builds the arguments and displays the dialog, using the class's
 * simple name as the fragment tag.
 */
package info.raldevex.ko.presentation.main.feed.all

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.MainButton
import info.raldevex.ko.presentation.common.OnboardingWebView

class OnboardingSharingAppFragment(id: Int = R.layout.fragment_onboarding_sharing_all): FullScreenDialogFragment(id) {

    companion object {
        fun show(manager: FragmentManager, sharingAction: () -> Unit, closingAction: () -> Unit, textButton: String?, html: String) {
            val fragment = OnboardingSharingAppFragment()
            val bundle = buildArgs(sharingAction, closingAction, textButton, html)
            fragment.arguments = bundle
            fragment.show(manager, OnboardingSharingAppFragment::class.simpleName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<OnboardingWebView>(R.id.owvContent).apply {
            // Content is set only when htmlContent() returns non-null; otherwise the web view
            // keeps what the layout gives it.
            htmlContent()?.let { setContent(it) }
        }

        view.findViewById<MainButton>(R.id.btnShareIt).apply {
            // Falls back to the share string resource when buttonText() returns null.
            title = buttonText() ?: getString(R.string.share)
            setOnClickListener { targetClick() }
        }

        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener { dismiss() }
    }
}

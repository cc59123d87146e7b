/*
 * A full-screen onboarding dialog that shows HTML content, a share button and a close button. The
 * companion show() packs the two callbacks, the button text and the HTML into arguments through
 * the base class. It also fixes the height and shows the dialog tagged with the class's simple
 * name. onViewCreated then fills the views from the base class accessors.
 */
package info.raldevex.ko.presentation.main.feed.news

import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.FragmentManager

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.MainButton
import info.raldevex.ko.presentation.common.OnboardingWebView
import info.raldevex.ko.presentation.common.dpToPx

class OnboardingSharingNewsFragment: FullScreenDialogFragment(
    R.layout.fragment_onboarding_sharing_news) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<OnboardingWebView>(R.id.owvContent).apply {
            // When there is no HTML, the web view is left as it is.
            htmlContent()?.let {
                setContent(it)
            }
        }
        view.findViewById<MainButton>(R.id.btnShareIt).apply {
            // Falls back to the update string when no button text was given.
            title = buttonText() ?: getString(R.string.update)
            setOnClickListener { targetClick() }
        }
        // Close dismisses the dialog directly instead of calling a callback here.
        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(
            manager: FragmentManager,
            sharingAction: () -> Unit,
            closingAction: () -> Unit,
            textButton: String?,
            html: String
        ) {
            val onboardingFragment = OnboardingSharingNewsFragment()
            // 548 dp is converted to pixels for the device density.
            onboardingFragment.dialogHeight = dpToPx(548)
            onboardingFragment.arguments = FullScreenDialogFragment.buildArgs(
                sharingAction, closingAction, textButton, html
            )
            // With the simple name as the tag, findFragmentByTag can find this dialog later.
            onboardingFragment.show(manager,
                OnboardingSharingNewsFragment::class.java.simpleName)
        }
    }
}

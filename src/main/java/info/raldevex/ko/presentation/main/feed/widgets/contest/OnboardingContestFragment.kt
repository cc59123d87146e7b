/*
 * Full-screen, non-cancelable onboarding dialog that renders HTML in an OnboardingWebView, with a
 * main button and a close button. show builds the dialog, fixes its height to 548 dp, and packs
 * the button and closing actions into its arguments, each wrapped with stat logging, along with
 * the texts, HTML and close delay. onViewCreated then fills the views from the parent's hooks, and
 * the close button appears only after the delay.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.OnboardingWebView
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.stats.logStat

open class OnboardingContestFragment(layoutId: Int) : FullScreenDialogFragment(layoutId) {

    constructor() : this(R.layout.fragment_contest_onboard_dialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        htmlContent()?.let {
            view.findViewById<OnboardingWebView>(R.id.owvContent).setContent(it)
        }

        val ibClose = view.findViewById<ImageButton>(R.id.ibClose)
        // INVISIBLE keeps the button's space in the layout, so nothing shifts when it appears.
        ibClose.visibility = View.INVISIBLE
        ibClose.setOnClickListener {
            dismiss()
        }

        // The show is posted on the button itself, so even a delay of 0 runs on a later
        // message-loop pass rather than at once.
        ibClose.postDelayed(
            {
                ibClose.visibility = View.VISIBLE
            },
            closeDelay().toLong()
        )

        // The view is looked up nullably, so layouts without btnLook still work.
        view.findViewById<TextView>(R.id.btnLook)?.let {
            it.text = buttonText() ?: getString(R.string.want_prize)
            it.setOnClickListener {
                targetClick()
            }
        }

        view.findViewById<ImageButton>(R.id.ibClose).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            buttonAction: () -> Unit = {},
            closingAction: () -> Unit = {},
            textButton: String? = null,
            html: String = "",
            closeDelay: Int = 0
        ) {
            val dialog = OnboardingContestFragment()
            dialog.dialogHeight = dpToPx(548)
            // Back presses and outside taps cannot dismiss it, so leaving goes through the close
            // button.
            dialog.isCancelable = false

            logStat("Реф. система: отображение первого онбординга (М)")
            dialog.arguments = FullScreenDialogFragment.buildArgs(
                targetAction = {
                    logStat("Реф. система: переход на веб-вью с онбординга (М)")
                    buttonAction()
                },
                closingAction = {
                    logStat("Реф. система: скрыл первый  онбординг (М)")
                    closingAction()
                },
                textButton = textButton,
                html = html,
                closeDelay = closeDelay,
            )

            dialog.show(manager, "Onboarding contest")
        }
    }
}

/*
 * Shows a non-cancelable full-screen onboarding dialog about guaranteed prizes. The companion
 * show() sets the dialog's height and arguments, then shows it. It wraps the caller's button and
 * close actions so that each one logs a stat event before it runs. Once the view exists,
 * onViewCreated labels the btnLook button and routes its clicks either to targetClick() or to
 * dismiss().
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.stats.StatHelper

class OnboardingGuaranteePrizesFragment : OnboardingContestFragment(){

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager, buttonAction:()->Unit={}, closingAction:()->Unit={}, textButton: String?=null, html: String= "", closeDelay:Int=0) {
            OnboardingGuaranteePrizesFragment().apply {
                // 548 dp is converted to pixels for the current screen density.
                dialogHeight=548.dpToPx().toInt()
                // Back presses and outside taps do not close the dialog.
                isCancelable = false

                StatHelper.logStat("Реф. система: отображение онбординга \"Гарантированные призы\" (М)")
                // Each wrapped lambda logs its stat event first and then calls the caller's
                // action, so the logging happens even when the caller passes the empty defaults.
                arguments = FullScreenDialogFragment.buildArgs({StatHelper.logStat("Реф. система: переход на шаринг с онбординга \"Гарантированные призы\" (М)"); buttonAction()}, {StatHelper.logStat("Реф. система: скрыл онбординг \"Гарантированные призы\" (М)"); closingAction()}, textButton, html, closeDelay)
                show(fragmentManager, "Guarante prizes")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<TextView>(R.id.btnLook)
        // If the inflated layout has no btnLook, no label or click handling is set up.
        button?.let { fullButton->
            fullButton.text = buttonText()
            fullButton.setOnClickListener {
                // The decision rests on an exact match of the label text from buttonText(). If the
                // label is exactly this invite text, the click calls targetClick(); any other
                // label makes the click just close the dialog.
                if (fullButton.text == "Пригласить друзей") {
                    targetClick()
                } else {
                    dismiss()
                }
            }
        }

    }
}

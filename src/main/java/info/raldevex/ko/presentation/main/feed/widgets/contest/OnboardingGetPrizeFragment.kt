/*
 * Variant of the contest onboarding that announces a win, reusing the parent's onViewCreated with
 * the prize layout. show mirrors the parent's setup of 548 dp height and not cancelable. It passes
 * no closeDelay, and its button action runs without a stat, so only the display and the closing
 * are logged.
 */
package info.raldevex.ko.presentation.main.feed.widgets.contest

import androidx.fragment.app.FragmentManager
import info.raldevex.ko.R
import info.raldevex.ko.presentation.common.FullScreenDialogFragment
import info.raldevex.ko.presentation.common.dpToPx
import info.raldevex.ko.stats.logStat

open class OnboardingGetPrizeFragment(layoutId: Int) : OnboardingContestFragment(layoutId) {

    constructor() : this(R.layout.fragment_prize_onboard_dialog)

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            buttonAction: () -> Unit = {},
            closingAction: () -> Unit = {},
            textButton: String? = null,
            html: String = ""
        ) {
            val dialog = OnboardingGetPrizeFragment()

            // The display stat is logged when show is called, before the fragment transaction.
            logStat("Реф. система: отображение онбординга \"Поздравляем с победой\" (М)")
            dialog.dialogHeight = dpToPx(548)
            dialog.isCancelable = false

            dialog.arguments = FullScreenDialogFragment.buildArgs(
                targetAction = {
                    buttonAction()
                },
                closingAction = {
                    logStat("Реф. система: скрыл онбординг \"Поздравляем с победой\" (М)")
                    closingAction()
                },
                textButton = textButton,
                html = html
            )
            dialog.show(manager, "Onboarding contest prize")
        }
    }
}

package info.raldevex.ko.presentation.common.moxymvp

import androidx.annotation.StringRes

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The commands every Moxy screen answers; ABaseFragmentMvp and ABaseActivity implement them.
 * Messages are shown once (skipped on replay); loading and the error view are replayed.
 */
interface IView : MvpView {

    @StateStrategyType(AddToEndStrategy::class)
    fun showLoadingProgress(show: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showToast(@StringRes messageStringResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showToast(message: String?)

    @StateStrategyType(SkipStrategy::class)
    fun showErrorActionView(message: String?, action: () -> Unit)

    @StateStrategyType(AddToEndStrategy::class)
    fun hideErrorActionView()

    @StateStrategyType(SkipStrategy::class)
    fun showError(@StringRes message: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showError(message: String?)
}

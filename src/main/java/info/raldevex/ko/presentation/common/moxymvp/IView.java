package info.raldevex.ko.presentation.common.moxymvp;

import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The commands every Moxy screen answers; ABaseFragmentMvp and ABaseActivity implement them.
 * Messages are shown once (skipped on replay); loading and the error view are replayed. Declared
 * in Java, like IBaseView, so screens and their view states may take the messages as String or
 * String?.
 */
public interface IView extends MvpView {

    @StateStrategyType(AddToEndStrategy.class)
    void showLoadingProgress(boolean show);

    @StateStrategyType(SkipStrategy.class)
    void showToast(@StringRes int messageStringResId);

    @StateStrategyType(SkipStrategy.class)
    void showToast(String message);

    @StateStrategyType(SkipStrategy.class)
    void showErrorActionView(String message, Function0<Unit> action);

    @StateStrategyType(AddToEndStrategy.class)
    void hideErrorActionView();

    @StateStrategyType(SkipStrategy.class)
    void showError(@StringRes int message);

    @StateStrategyType(SkipStrategy.class)
    void showError(String message);
}

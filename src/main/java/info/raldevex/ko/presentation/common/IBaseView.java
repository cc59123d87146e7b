/*
 * Common Moxy view commands for errors, loader, toasts and keyboard; with AddToEndStrategy each
 * call is queued in the view state and replayed when a view reattaches.
 */
package info.raldevex.ko.presentation.common;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndStrategy.class)
public interface IBaseView extends MvpView {
    void showError(int resourceId);

    void showError(String message);

    void showLoader(boolean isShow);

    void showToast(String message);

    void showToast(int resourseID);

    void hideKeyboard();
}

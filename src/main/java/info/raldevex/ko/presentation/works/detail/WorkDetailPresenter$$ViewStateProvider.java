/*
 * Gives Moxy the view state for `WorkDetailPresenter`: each `getViewState` call returns a new
 * `IWorkDetailView$$State`.
 */
package info.raldevex.ko.presentation.works.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WorkDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IWorkDetailView$$State<>();
    }
}

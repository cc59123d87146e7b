package soft.eac.appmvptemplate;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** What Moxy's processor would generate for the test's RetryPresenter. */
public class RetryPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState getViewState() {
        return new State();
    }

    static class State extends MvpViewState<MvpView> implements MvpView {}
}

package info.raldevex.ko.presentation.common;

/**
 * Base of the MicroVIPER presenters: holds the view and the router set by the host, with empty
 * lifecycle callbacks.
 */
public abstract class APresentable<View, Router> implements IPresentable<View, Router> {

    protected View view;
    protected Router router;

    @Override
    public Router getRouter() {
        return router;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }
}

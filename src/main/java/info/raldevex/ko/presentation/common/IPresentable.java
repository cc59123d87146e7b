/*
 * Presenter contract with a view and a router; ABaseFragment and ACustomView set both before
 * calling onStart.
 */
package info.raldevex.ko.presentation.common;

public interface IPresentable<View, Router> {
    Router getRouter();

    View getView();

    void onStart();

    void onStop();

    void setRouter(Router router);

    void setView(View view);
}

/*
 * Presenter contract like IPresentable but without a router: a view plus start and stop hooks.
 */
package info.raldevex.ko.presentation.common;

public interface ISimplePresentable<View> {
    View getView();
    
    void onStart();

    void onStop();

    void setView(View view);
}

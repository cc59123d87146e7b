/*
 * Shows and hides a busy indicator; CropImagePresenter shows it while writing a crop and hides it
 * afterwards.
 */
package info.raldevex.ko.presentation.images;

public interface IProcessWaiting {

    void showProcessWaiting();
    void hideProcessWaiting();
}

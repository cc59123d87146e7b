/*
 * Navigation contract for the proposal detail screen, adding to the base router a way to open an
 * image viewer for a given selection.
 */
package info.raldevex.ko.presentation.main.proposals.detail;

import info.raldevex.ko.presentation.images.ShowImagesSelector;
import info.raldevex.ko.presentation.main.BaseRouter;

public interface IDetailRouter extends BaseRouter {

    void showImages(ShowImagesSelector selector);
}

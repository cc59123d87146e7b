/*
 * Router contract that opens an image viewer for an array of image URLs.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

import info.raldevex.ko.presentation.main.BaseRouter;

public interface IEditRouter extends BaseRouter {

    void goImageViewer(String[] imageUrls);
}

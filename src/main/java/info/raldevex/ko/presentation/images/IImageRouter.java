/*
 * Router for image screens: the busy indicator plus showing errors and images, and deleting an
 * image by uri.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

public interface IImageRouter extends IProcessWaiting {

    void showError(String error);
    void showImages(ShowImagesSelector selector);
    void deleteImage(Uri uri);
}

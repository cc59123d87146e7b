package info.raldevex.ko.presentation.photoview;

import android.widget.ImageView;

/**
 * Counterpart of OnPhotoTapListener; only the view is passed, with no tap coordinates.
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area of the photo that is
     * outside the bounds of the displayed photo.
     *
     * @param imageView - ImageView the user has tapped on.
     */
    void onOutsidePhotoTap(ImageView imageView);

}

/*
 * A single back handler; CropImageFragment treats false as not handled.
 */
package info.raldevex.ko.presentation.images;

public interface IOnBackPressed {

    boolean onBackPressed();
}

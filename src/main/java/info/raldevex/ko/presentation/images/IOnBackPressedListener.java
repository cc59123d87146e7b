/*
 * A back handler that can also take another one; CropImageFragment forwards to the last one set.
 */
package info.raldevex.ko.presentation.images;

public interface IOnBackPressedListener extends IOnBackPressed {

    void setOnBackPressed(IOnBackPressed l);
}

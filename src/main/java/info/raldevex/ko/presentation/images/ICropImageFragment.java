/*
 * What the crop presenter needs from its screen: shows a bitmap and gives the image file.
 */
package info.raldevex.ko.presentation.images;

import android.graphics.Bitmap;

import java.io.File;

public interface ICropImageFragment {

    void setImageBitmap(Bitmap b);

    File getFile();
}

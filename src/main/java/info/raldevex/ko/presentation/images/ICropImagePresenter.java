/*
 * Crop presenter contract, generic in view and router types: load an image, save and undo crops,
 * take a uri callback, and receive each crop result.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

import info.raldevex.ko.presentation.common.IPresentable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ICropImagePresenter<View, Router> extends IPresentable<View, Router> {

    void loadImage(Uri image);
    void saveCrop();
    void cropBack();

    void setCallback(Function1<Uri, Unit> cropCallback);

    void onCropResult(CropResult result);
}

/*
 * View side of attaching images: adds an image either as a bitmap with its save uri or as a uri,
 * and returns the attached images as strings.
 */
package info.raldevex.ko.presentation.images;

import android.graphics.Bitmap;
import android.net.Uri;

import info.raldevex.ko.presentation.common.IBaseView;

import java.util.ArrayList;

public interface IAttachImageView extends IBaseView {

    IAttachImagePresenter getPresenter();

    void setPresenter(IAttachImagePresenter presenter);

    void addImage(Bitmap b, Uri save);

    void addImage(Uri image);

    ArrayList<String> getAttachedImages();
}

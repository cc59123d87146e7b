/*
 * Carries the crop library's result, a numeric id and the uri of the source image from the crop
 * fragment to the presenter, which reads only the library result; there are no setters.
 */
package info.raldevex.ko.presentation.images;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

public class CropResult {

    private CropImageView.CropResult cropResult;
    private Uri savePath;
    private int id;

    public CropResult(CropImageView.CropResult cropResult, int id, Uri path) {
        this.cropResult = cropResult;
        this.id = id;
        this.savePath = path;
    }

    public CropImageView.CropResult getCropResult() {
        return cropResult;
    }

    public int getId() {
        return id;
    }

    public Uri getSavePath() {
        return savePath;
    }
}

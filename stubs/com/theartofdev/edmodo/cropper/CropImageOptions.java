// Stand-in for the edmodo Android-Image-Cropper (not served by any registry): the crop window's options.
package com.theartofdev.edmodo.cropper;

public class CropImageOptions {
    /** Smallest crop window side, in pixels. */
    public float minCropWindowSize = 42f;
    /** How near (pixels) a touch must be to a corner to resize the window from it. */
    public float touchRadius = 48f;
    public boolean fixAspectRatio = false;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int borderColor = 0xAAFFFFFF;
    public int backgroundColor = 0x77000000;
    public float borderThickness = 3f;
}

package info.raldevex.ko.presentation.photoview;

/**
 * For example, 1.1 zooms in, 0.9 zooms out and 1.0 leaves the scale unchanged.
 */
public interface OnScaleChangedListener {

    /**
     * Callback for when the scale changes
     *
     * @param scaleFactor the scale factor (less than 1 for zoom out, greater than 1 for zoom in)
     * @param focusX      the focal point X coordinate
     * @param focusY      the focal point Y coordinate
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);

}

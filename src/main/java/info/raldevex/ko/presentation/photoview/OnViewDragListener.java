package info.raldevex.ko.presentation.photoview;

/**
 * Same signature as the package-private OnGestureListener.onDrag, but public.
 */
public interface OnViewDragListener {

    /**
     * Callback for when the photo is dragged
     *
     * @param dx Change in x position.
     * @param dy Change in y position.
     */
    void onDrag(float dx, float dy);

}

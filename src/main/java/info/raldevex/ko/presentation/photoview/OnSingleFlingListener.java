/*
 * Public callback given both motion events and the velocities of one fling; it returns a boolean.
 */
package info.raldevex.ko.presentation.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

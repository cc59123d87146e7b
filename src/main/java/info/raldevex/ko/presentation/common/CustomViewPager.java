/*
 * ViewPager whose touch paging can be switched off. While the flag is set, both interception and
 * touch handling return false without reaching the base class, so swipes are left unconsumed and
 * the page stays put.
 */
package info.raldevex.ko.presentation.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean isDisableSwipe;

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isDisableSwipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isDisableSwipe && super.onTouchEvent(ev);
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setDisableSwipe(boolean b) {
        isDisableSwipe = b;
    }
}

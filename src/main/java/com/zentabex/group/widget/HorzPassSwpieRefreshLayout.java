/*
 * Lets a horizontal drag wider than the touch slop pass to child views instead of starting a pull
 * to refresh.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout 에서 수평 스크롤 하는 경우 intercept 하지 않고 자식 뷰들에게 양보한다.
 *
 */
public class HorzPassSwpieRefreshLayout extends SwipeRefreshLayout {

    private float mPrevX;

    /**
     * The system touch slop in pixels, scaled for the device.
     */
    final private int mTouchSlop;

    public HorzPassSwpieRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the x position of the down event as the origin for later moves.
                mPrevX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = event.getX();
                final float mDiff = Math.abs(eventX - mPrevX);
                // Example with a slop of 24 px: a down at x 100 and a move to x 130 give a
                // difference of 30, so the event is not intercepted. A move to x 110 falls through
                // to the normal refresh handling. Only horizontal distance is checked.
                if (mDiff > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}

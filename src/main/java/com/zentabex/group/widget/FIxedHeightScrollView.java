/*
 * A scroll view whose height follows its content until the content would outgrow a budget; past
 * that it stays at the budget and scrolls. The budget is the screen height minus four standard
 * paddings, minus the header, button and status bar heights that callers set. onMeasure applies
 * the budget on every pass. Once all three heights are known, resizeHeight also writes it into the
 * RelativeLayout params, notifies an optional listener and asks the parent to lay out again.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zentabex.group.R;

public class FIxedHeightScrollView extends NestedScrollView {

    private static final String TAG = "fhscrollview";

    /**
     * Screen height in pixels minus four standard paddings, fixed at construction. The header,
     * button and status bar heights are subtracted later, at measure time.
     */
    private int mMaxHeight;

    private int mStatusBarHeight;
    private int mButtonHeight;
    private int mHeaderHeight;

    public interface OnResizeListener {
        public void onResize();
    }

    private OnResizeListener mOnResizeListener;

    public FIxedHeightScrollView(Context context) {
        super(context);
        setupView();
    }

    public FIxedHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        // setWillNotDraw(false) keeps drawing enabled for this view.
        setWillNotDraw(false);
        mMaxHeight = getResources().getDisplayMetrics().heightPixels;
        Log.d(TAG, "maxHeight=" + mMaxHeight);

        int mPadding = getResources().getDimensionPixelSize(R.dimen.standard_padding);
        mPadding *= 4;

        Log.d(TAG, "mPadding=" + mPadding);

        mMaxHeight -= mPadding;
        Log.d(TAG, "maxHeight - mPadding=" + mMaxHeight);

    }

    public FIxedHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Log.d(TAG, "onMeasure " + (mMaxHeight - mHeaderHeight - mButtonHeight - mStatusBarHeight) + " content=" + getChildAt(0).getMeasuredHeight());

        // Worked case: with a maxHeight of 1800, header 200, button 150 and status bar 60, the cap
        // is 1390. A child measuring 2000 is held to 1390 and scrolls, while a child measuring 900
        // sets the height to 900. The width is taken from the spec as given.
        if (getChildAt(0).getMeasuredHeight() > mMaxHeight - mHeaderHeight - mButtonHeight - mStatusBarHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mMaxHeight - mHeaderHeight - mButtonHeight - mStatusBarHeight);
        } else {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getChildAt(0).getMeasuredHeight());
        }
    }

    public void setHeaderHeight(int headerHeight) {
        Log.d(TAG, "setHeaderHeight " + headerHeight);
        mHeaderHeight = headerHeight;

        resizeHeight();
    }

    public void setButtonHeight(int buttonHeight) {
        Log.d(TAG, "setButtonHeight " + buttonHeight);
        mButtonHeight = buttonHeight;

        resizeHeight();
    }

    public void setStatusBarHeight(int statusBarHeight) {
        Log.d(TAG, "setStatusBarHeight " + statusBarHeight);
        mStatusBarHeight = statusBarHeight;

        resizeHeight();
    }

    public void resizeHeight() {
        // Nothing happens until all three heights are positive, so callers may set them in any
        // order and the resize takes effect on the last one. The parent must be a RelativeLayout,
        // since the params are cast to that type.
        if (mStatusBarHeight > 0 && mButtonHeight > 0 && mHeaderHeight > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            // Uses the child's height from the last measure pass.
            if (getChildAt(0).getMeasuredHeight() > mMaxHeight - mHeaderHeight - mButtonHeight - mStatusBarHeight) {
                params.height = mMaxHeight - mHeaderHeight - mButtonHeight - mStatusBarHeight;
            } else {
                params.height = getChildAt(0).getMeasuredHeight();
            }
            setLayoutParams(params);
            requestLayout();

            if (mOnResizeListener != null) {
                mOnResizeListener.onResize();
            }

            // The parent is asked to lay out as well, because changing this view's height moves
            // its siblings.
            getParent().requestLayout();
        }
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mOnResizeListener = listener;
    }
}

/*
 * Draws the shape_divider drawable as a line under every attached child, on top of the item views
 * because it runs in onDrawOver; no offsets are reserved, so the line covers whatever lies below
 * each child's bottom margin, the last child included.
 */
package com.zentabex.group.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentabex.group.R;

/**
 ItemDecoration for recyclerview which is single line draw
 */

public class SimplelineDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public SimplelineDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context,R.drawable.shape_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's inner width, between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for(int i=0; i<childCount; i++) {
            View child = parent.getChildAt(i);
            android.support.v7.widget.RecyclerView.LayoutParams params = (android.support.v7.widget.RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts at the child's bottom plus its bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}

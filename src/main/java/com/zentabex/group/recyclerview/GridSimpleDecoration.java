/*
 * Spaces grid items by setting offsets for each item from its adapter position and the span count:
 * rows after the first get mSizeGridSpacingPx above them, and the left and right offsets depend on
 * the item's column; mGridSize must be nonzero because it is a divisor.
 */
package com.zentabex.group.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ItemDecoration spacing grid items evenly, given the spacing in px and the span count.
 */
public class GridSimpleDecoration extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    public GridSimpleDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Example with width 1000, spacing 10 and 4 columns: frameWidth is (1000 - 30) / 4 = 242
        // and padding is 250 - 242 = 8, so columns 0 to 3 get left/right offsets of 0/8, 2/5, 5/2
        // and 8/0.
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (float) (mGridSize - 1)) / (float) mGridSize);
        int padding = parent.getWidth() / mGridSize - frameWidth;
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }
        // The column is the position modulo mGridSize; the first and last columns are tested
        // before the second and second-to-last, so with 2 columns only the first two branches ever
        // apply.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            outRect.right = 0;
            outRect.left = padding;
        } else if (itemPosition % mGridSize == 1) {
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }
}

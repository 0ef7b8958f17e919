/*
 * Lets a grid list size itself to its content: onMeasure fetches and measures every adapter item
 * through measureScrapChild, groups the items into lines of getSpanCount() consecutive items, and
 * sums those lines into a content size that is then fitted to the width and height specs.
 * measureScrapChild writes each item's size into the shared measuredSize array, which onMeasure
 * reads right after each call; if no view can be obtained, the array keeps the previous item's
 * values, or zeros before the first item.
 */
package com.zentabex.group.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Auto sizing GridLayoutManager
 *
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    private int[] measuredSize = new int[2];

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Sizes the list to its content and padding where the specs allow. With no items the content
     * size is the padding alone.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int spanSize = getSpanCount();
        int totalWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    measuredSize);

            // Each item is taken to fill one span, so a new line starts every spanSize items; in a
            // vertical grid the widths in a line add up and the tallest item sets the line's
            // height, and horizontal grids swap the two.
            int spanIndex = i % spanSize;
            if (spanIndex == 0) {
                lineWidth = measuredSize[0];
                lineHeight = measuredSize[1];
            } else {
                if (getOrientation() == VERTICAL) {
                    lineWidth += measuredSize[0];
                    lineHeight = Math.max(lineHeight, measuredSize[1]);
                } else {
                    lineWidth = Math.max(lineWidth, measuredSize[0]);
                    lineHeight += measuredSize[1];
                }
            }

            // A line is added to the total when it is full or when the last item ends a partial
            // line. Example, vertical, 3 spans, four items 100 wide with heights 40, 60, 50 and
            // 30: the first line is 300 by 60 and the second 100 by 30, so the content is 300 by
            // 90 before padding.
            if (spanIndex == spanSize - 1 || i == getItemCount() - 1) {
                if (getOrientation() == VERTICAL) {
                    totalWidth = Math.max(totalWidth, lineWidth);
                    totalHeight += lineHeight;
                } else {
                    totalWidth += lineWidth;
                    totalHeight = Math.max(totalHeight, lineHeight);
                }
            }
        }
        totalWidth += getPaddingLeft() + getPaddingRight();
        totalHeight += getPaddingTop() + getPaddingBottom();

        int width, height;
        // EXACTLY keeps the given size, AT_MOST caps the content size at it, and UNSPECIFIED uses
        // the content size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                width = Math.min(widthSize, totalWidth);
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                width = totalWidth;
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                height = Math.min(heightSize, totalHeight);
                break;
            case View.MeasureSpec.UNSPECIFIED:
            default:
                height = totalHeight;
        }
        setMeasuredDimension(width, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler,  int position, int widthSpec, int heightSpec,
                                   int[] measuredDimension) {
        View view = null;
        try {
            view = recycler.getViewForPosition(position);
        } catch (Exception e) {
            // view not available; it is left unmeasured
        }
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Child specs are derived with the list's padding taken off, and the stored size adds
            // the margins and the insets from attached item decorations, so decoration offsets
            // count toward the list's size.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    getPaddingLeft() + getPaddingRight(),
                    p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(),
                    p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            Rect decorInsets = new Rect();
            calculateItemDecorationsForChild(view, decorInsets);
            measuredDimension[0] += decorInsets.left;
            measuredDimension[0] += decorInsets.right;
            measuredDimension[1] += decorInsets.top;
            measuredDimension[1] += decorInsets.bottom;
            // The view goes back to the recycler after measuring, so the layout can reuse it.
            recycler.recycleView(view);
        }
    }
}

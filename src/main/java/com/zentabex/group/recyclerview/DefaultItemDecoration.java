/*
 * Separates list rows with a thin line: getItemOffsets reserves a gap of mDivHeight pixels above
 * every item except adapter position 0, and onDraw paints a line of that same thickness across the
 * full width inside each gap, beneath the item views.
 */
package com.zentabex.group.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentabex.group.R;

/**
 * ItemDecoration for recyclerview
 */

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDivHeight;

    public DefaultItemDecoration(Context context) {
        // One density-independent pixel, truncated to whole pixels: density 2.75 gives 2 px, and
        // any density below 1 gives 0, which removes both the gap and the line.
        mDivHeight = (int)(1.0f * context.getResources().getDisplayMetrics().density);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.grey300));
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke width equals the gap height, so the line fills the gap exactly.
        mPaint.setStrokeWidth(mDivHeight);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        if(position == 0) return;

        outRect.top = mDivHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childcount = parent.getChildCount();
        for(int i=0; i<childcount; i++) {
            View child = parent.getChildAt(i);
            // Drawn for every attached child in the mDivHeight gap that getItemOffsets leaves above
            // it; the first item has no gap, so its line falls outside the list.
            c.drawLine(0, child.getTop()-mDivHeight/2f, parent.getRight(), child.getTop()-mDivHeight/2f, mPaint);
        }
    }
}

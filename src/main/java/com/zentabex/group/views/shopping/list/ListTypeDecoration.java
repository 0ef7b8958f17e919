/*
 * Draws a horizontal divider over the bottom edge of each visible child of a RecyclerView. It
 * loads one drawable once in the constructor and re-bounds it for every child on each draw pass.
 */
package com.zentabex.group.views.shopping.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zentabex.group.R;

public class ListTypeDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public ListTypeDecoration(Context context) {

        mDivider = ContextCompat.getDrawable(context, R.drawable.divider_shopping_goods_list);
    }

    /**
     * Because this runs after the children are drawn, the divider covers the bottom of each item
     * instead of taking its own space. No item offsets are added here.
     */
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for(int i=0; i<childCount; i++) {
            View child = parent.getChildAt(i);

            //각 아이템의 밑의 구분선그리기
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider's bottom edge sits at the child's bottom plus its bottom margin. For
            // example, child bottom 200, margin 0 and intrinsic height 2 give top 198 and bottom
            // 200.
            int top = child.getBottom() + params.bottomMargin - mDivider.getIntrinsicHeight();
            int bottom = top + mDivider.getIntrinsicHeight();

            // Each side is inset by the drawable's intrinsic height. With no padding, width 1080
            // and height 2, the divider spans 2 to 1078.
            mDivider.setBounds(left + mDivider.getIntrinsicHeight(), top, right - mDivider.getIntrinsicHeight(), bottom);
            mDivider.draw(c);
        }
    }
}

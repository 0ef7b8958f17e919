/*
 * A navigation drawer that inflates its own layout, binds a category grid, a "new" mark and two
 * buttons, and reports taps to one OnNavItemClickListener. Categories arrive through
 * setCategories. Taps on the grid, the delivery button and the close button are each passed to the
 * listener only if one is set. Tapping delivery also hides the new mark; otherwise its visibility
 * changes only through showNewMark.
 */
package com.zentabex.group.views.shopping.main;

import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.recyclerview.RecyclerItemClickListener;
import com.zentabex.group.recyclerview.WrapGridLayoutManager;

import java.util.List;

public class ShoppingNavigationView extends NavigationView {

    private OnNavItemClickListener onNavItemClickListener;
    private Context context;

    @BindView(R.id.rc_category)
    RecyclerView rcCategory;
    @BindView(R.id.iv_new)
    ImageView ivNew;

    public ShoppingNavigationView(Context context) {
        super(context);
        initViews(context);
    }

    public ShoppingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShoppingNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor ends here. The layout must be inflated into this view before
     * ButterKnife.bind, because bind looks up rcCategory and ivNew among its children, and
     * rcCategory is used right after.
     */
    private void initViews(Context context) {
        this.context = context;

        inflate(context, R.layout.view_shopping_navigation, this);
        ButterKnife.bind(this);

        rcCategory.setHasFixedSize(true);
        // Four categories per row.
        rcCategory.setLayoutManager(new WrapGridLayoutManager(context, 4));
        rcCategory.setNestedScrollingEnabled(false);
        // The position given to onCategoryClick is the one the touch listener reports for the
        // tapped cell, passed on unchanged.
        rcCategory.addOnItemTouchListener(new RecyclerItemClickListener(context, (view, position) -> {
            // A listener may not be set yet, so taps before setOnNavItemClickListener are dropped.
            if(onNavItemClickListener != null) {
                onNavItemClickListener.onCategoryClick(position);
            }
        }));
    }

    /**
     * Each call installs a new adapter, so the grid is rebuilt from the given list rather than
     * merged with the old one.
     */
    public void setCategories(List<GoodsCategory> categories) {
        rcCategory.setAdapter(new ShoppingCategoryAdapter(context, categories));
    }

    @OnClick(R.id.bt_delivery_check)
    public void onDeliveryClicked() {
        if(onNavItemClickListener != null) {
            onNavItemClickListener.onDeliveryClick();
        }
        // This runs whether or not a listener is set, so every tap on delivery clears the mark.
        showNewMark(false);
    }

    @OnClick(R.id.bt_close)
    public void onCloseClicked() {
        if(onNavItemClickListener != null) {
            onNavItemClickListener.onCloseClick();
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden mark takes up no space in the layout.
     */
    public void showNewMark(boolean isShow) {
        ivNew.setVisibility(isShow? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the listener for category, delivery and close events.
     */
    public void setOnNavItemClickListener(OnNavItemClickListener listener) {
        this.onNavItemClickListener = listener;
    }

    /**
     * One callback per control. onCategoryClick gets the grid position of the tapped category.
     */
    public interface OnNavItemClickListener {
        void onCategoryClick(int position);
        void onDeliveryClick();
        void onCloseClick();
    }

}

/*
 * A tab made of a category image, a title and a focus marker. Every constructor inflates its own
 * layout and binds the views with ButterKnife. Callers fill it with an image URL or a drawable
 * resource plus a title. setFocused switches its look by selecting the image and showing or hiding
 * the marker.
 */
package com.zentabex.group.views.shopping.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;
import com.zentabex.group.util.ImageHelper;

/**
 * ShoppingTabView
 */

public class ShoppingTabView extends RelativeLayout {

    private Context context;

    @BindView(R.id.iv_category)
    SimpleDraweeView ivCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;

    public ShoppingTabView(Context context) {
        super(context);
        initViews(context);
    }

    public ShoppingTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShoppingTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflating before ButterKnife.bind is required, because bind looks up the three child views
     * in this layout.
     */
    private void initViews(Context context) {
        this.context = context;

        inflate(context, R.layout.item_shopping_tab, this);
        ButterKnife.bind(this);
    }

    /**
     * Remote image: ImageHelper loads the URL into the drawee view.
     */
    public void setCategory(String imageUrl, String title) {
        ImageHelper.setImageUrl(ivCategory, imageUrl);
        tvCategory.setText(title);
    }

    /**
     * Local image: the drawable resource is shown through the same drawee view.
     */
    public void setCategory(int imageRes, String title) {
        ImageHelper.setResourceUri(ivCategory, imageRes);
        tvCategory.setText(title);
    }

    public void setFocused(boolean isFocused) {
        // The selected state lets any state-dependent drawable on the image change with focus.
        ivCategory.setSelected(isFocused);
        // INVISIBLE keeps the marker's space, so the tab does not change size when focus moves.
        ivFocus.setVisibility(isFocused ? View.VISIBLE : View.INVISIBLE);
    }

}

/*
 * Assigns the image, title and focus-marker fields of a ShoppingTabView from its inflated layout;
 * ShoppingTabView runs it through ButterKnife.bind(this). There are no click handlers, so unbind
 * only clears the three fields, and a second unbind throws.
 */
package com.zentabex.group.views.shopping.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;

/**
 * ShoppingTabView_ViewBinding
 */

public class ShoppingTabView_ViewBinding implements Unbinder {

    private ShoppingTabView target;

    public ShoppingTabView_ViewBinding(ShoppingTabView target) {
        // The tab view is its own source, since its layout is inflated into it.
        this(target, target);
    }

    public ShoppingTabView_ViewBinding(ShoppingTabView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another type.
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", SimpleDraweeView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a repeated unbind fails with
        // IllegalStateException.
        ShoppingTabView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivCategory = null;
        target.tvCategory = null;
        target.ivFocus = null;
    }

}

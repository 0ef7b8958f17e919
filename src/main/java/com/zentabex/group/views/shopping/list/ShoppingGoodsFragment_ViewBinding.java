/*
 * Finds each of the fragment's seven view fields by id in a given root view and assigns it, then
 * sets them all back to null on unbind. Binding happens in the constructor. unbind may run only
 * once, and afterwards the fragment's view fields are null until a new binding is made.
 */
package com.zentabex.group.views.shopping.list;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ShoppingGoodsFragment_ViewBinding implements Unbinder {
  private ShoppingGoodsFragment target;

  public ShoppingGoodsFragment_ViewBinding(ShoppingGoodsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is of
    // another type.
    target.subCategoryScrollView = Utils.findRequiredViewAsType(source, R.id.sub_category_scroll_view, "field 'subCategoryScrollView'", HorizontalScrollView.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.sub_category_layout, "field 'subCategoryLayout'", LinearLayout.class);
    target.rcGoods = Utils.findRequiredViewAsType(source, R.id.rc_goods, "field 'rcGoods'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.errorNestedScrollView = Utils.findRequiredViewAsType(source, R.id.error_nested_scrollview, "field 'errorNestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingGoodsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields removes the fragment's references to the old view hierarchy.
    target.subCategoryScrollView = null;
    target.subCategoryLayout = null;
    target.rcGoods = null;
    target.tvError = null;
    target.ivError = null;
    target.errorNestedScrollView = null;
    target.refreshLayout = null;
  }
}

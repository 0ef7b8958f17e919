/*
 * Binds the detail activity's refresh layout and cart bar to their fields, and clears those fields
 * on unbind. The one-argument constructor searches the window's decor view.
 */
package com.zentabex.group.views.shopping.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.widget.HorzPassSwpieRefreshLayout;

public class ShoppingGoodsDetailActivity_ViewBinding implements Unbinder {
  private ShoppingGoodsDetailActivity target;

  public ShoppingGoodsDetailActivity_ViewBinding(ShoppingGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingGoodsDetailActivity_ViewBinding(ShoppingGoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout without these ids fails at bind time.
    target.swpieRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment, "field 'swpieRefreshLayout'", HorzPassSwpieRefreshLayout.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", CartView.class);
  }

  @Override
  public void unbind() {
    ShoppingGoodsDetailActivity target = this.target;
    // A second unbind throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swpieRefreshLayout = null;
    target.cartView = null;
  }
}

/*
 * Binds ShoppingSearchActivity's toolbar and cart view fields to views found in its layout, and
 * clears them again on unbind.
 */
package com.zentabex.group.views.shopping.search;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.shopping.CartView;

public class ShoppingSearchActivity_ViewBinding implements Unbinder {
  private ShoppingSearchActivity target;

  public ShoppingSearchActivity_ViewBinding(ShoppingSearchActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingSearchActivity_ViewBinding(ShoppingSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_mart_search, "field 'toolbar'", Toolbar.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_view, "field 'cartView'", CartView.class);
  }

  @Override
  public void unbind() {
    ShoppingSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cartView = null;
  }
}

/*
 * Binds CartView's three text views and its two button layouts, and attaches debounced click
 * handlers that call onTopButtonClicked and onCartClicked. Each handler's view is kept in a field
 * so unbind() can detach it and clear every binding. The lookups are required, so a missing id
 * fails at bind time.
 */
package com.zentabex.group.views.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class CartView_ViewBinding implements Unbinder {
  private CartView target;

  private View view2131296378;

  private View view2131296678;

  public CartView_ViewBinding(CartView target) {
    // CartView inflates its layout into itself, so the view is its own root for lookups.
    this(target, target);
  }

  public CartView_ViewBinding(final CartView target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.tvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'tvDeliveryPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_bt_layout, "method 'onTopButtonClicked'");
    // The top button is kept for unbind(); the debounced listener ignores a rapid second tap.
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopButtonClicked();
      }
    });
    // The same local variable is reused for the second button; each view is saved in its own field
    // first.
    view = Utils.findRequiredView(source, R.id.cart_badge_layout, "method 'onCartClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartView target = this.target;
    // A second unbind() throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvCartBadge = null;
    target.tvDeliveryPrice = null;

    // Both listeners are removed so the layouts no longer hold references to the cart view.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}

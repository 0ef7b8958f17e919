/*
 * Binds AddCartResultDialog's two image views from the dialog's inflated view and clears them on
 * unbind(). There are no click bindings, so unbinding just nulls both fields.
 */
package com.zentabex.group.views.shopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;

public class AddCartResultDialog_ViewBinding implements Unbinder {
  private AddCartResultDialog target;

  /**
   * The lookups are required, so a layout without either id makes binding fail at once.
   */
  public AddCartResultDialog_ViewBinding(AddCartResultDialog target, View source) {
    this.target = target;

    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", SimpleDraweeView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    AddCartResultDialog target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCart = null;
    target.ivImage = null;
  }
}

/*
 * Wires a ShoppingCategoryAdapter row holder to its layout: the constructor finds the image and
 * text views by id in the row view and stores them in the holder's fields, and unbind() clears
 * those fields and the held target so the views can be released.
 */
package com.zentabex.group.views.shopping.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;

public class ShoppingCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingCategoryAdapter.ViewHolder target;

  public ShoppingCategoryAdapter$ViewHolder_ViewBinding(ShoppingCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", SimpleDraweeView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCategoryAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategory = null;
    target.tvCategory = null;
  }
}

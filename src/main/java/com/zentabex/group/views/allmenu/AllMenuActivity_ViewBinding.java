/*
 * Assigns AllMenuActivity.allMenuView from the view with id allmenu_layout. It searches the
 * window's decor view unless a source view is given. unbind nulls the field and refuses a second
 * call.
 */
package com.zentabex.group.views.allmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class AllMenuActivity_ViewBinding implements Unbinder {
  private AllMenuActivity target;

  public AllMenuActivity_ViewBinding(AllMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllMenuActivity_ViewBinding(AllMenuActivity target, View source) {
    this.target = target;

    target.allMenuView = Utils.findRequiredViewAsType(source, R.id.allmenu_layout, "field 'allMenuView'", AllMenuView.class);
  }

  @Override
  public void unbind() {
    AllMenuActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allMenuView = null;
  }
}

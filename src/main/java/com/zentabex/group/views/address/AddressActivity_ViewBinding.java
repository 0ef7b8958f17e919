/*
 * Binds AddressActivity's tabHost field to the fth_address view and clears it again in unbind. The
 * lookup throws if that id is missing or has another type. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.zentabex.group.views.address;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // Searches from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.tabHost = Utils.findRequiredViewAsType(source, R.id.fth_address, "field 'tabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHost = null;
  }
}

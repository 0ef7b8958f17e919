/*
 * Fills SettingMenuRowView's icon, label and badge fields from a view hierarchy, and unbind()
 * nulls them again exactly once.
 */
package com.zentabex.group.views.allmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class SettingMenuRowView_ViewBinding implements Unbinder {
  private SettingMenuRowView target;

  public SettingMenuRowView_ViewBinding(SettingMenuRowView target) {
    this(target, target);
  }

  public SettingMenuRowView_ViewBinding(SettingMenuRowView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the row layout
    // must contain all three views.
    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'ivMenuIcon'", ImageView.class);
    target.tvMenuText = Utils.findRequiredViewAsType(source, R.id.tv_menu_text, "field 'tvMenuText'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingMenuRowView target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuIcon = null;
    target.tvMenuText = null;
    target.tvNew = null;
  }
}

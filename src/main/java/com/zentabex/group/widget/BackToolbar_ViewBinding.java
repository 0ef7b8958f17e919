/*
 * Fills the three view fields of a BackToolbar from views found by id in a source view, and clears
 * them again on unbind. ButterKnife's findRequiredViewAsType throws if an id is missing or has the
 * wrong type, and names the quoted field in the message.
 */
package com.zentabex.group.widget;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class BackToolbar_ViewBinding implements Unbinder {
  private BackToolbar target;

  public BackToolbar_ViewBinding(BackToolbar target) {
    // With one argument the toolbar is its own source, so the ids are searched among its children.
    this(target, target);
  }

  public BackToolbar_ViewBinding(BackToolbar target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_appbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvTitle'", TextView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_appbar_right, "field 'ivRightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BackToolbar target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.ivRightIcon = null;
  }
}

/*
 * Looks up the two child views of a MartBiView by id, stores them in its fields, and clears them
 * again on unbind.
 */
package com.zentabex.group.views.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.R;

public class MartBiView_ViewBinding implements Unbinder {
  private MartBiView target;

  public MartBiView_ViewBinding(MartBiView target) {
    // The view itself is the root searched for the ids, since its layout is inflated into it.
    this(target, target);
  }

  public MartBiView_ViewBinding(MartBiView target, View source) {
    this.target = target;

    target.tvMartName = Utils.findRequiredViewAsType(source, R.id.tv_bi_name, "field 'tvMartName'", TextView.class);
    target.ivMartLogo = Utils.findRequiredViewAsType(source, R.id.iv_bi_logo, "field 'ivMartLogo'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    MartBiView target = this.target;
    // Because target is nulled just below, a second unbind fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMartName = null;
    target.ivMartLogo = null;
  }
}

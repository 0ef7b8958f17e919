/*
 * Sets SyncingView's ivSearching field from its inflated layout when ButterKnife.bind runs, and
 * unbind clears it. Calling unbind a second time throws IllegalStateException.
 */
package com.zentabex.group.views.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class SyncingView_ViewBinding implements Unbinder {
  private SyncingView target;

  public SyncingView_ViewBinding(SyncingView target) {
    this(target, target);
  }

  public SyncingView_ViewBinding(SyncingView target, View source) {
    this.target = target;

    // Throws if iv_searching is missing or is not an ImageView.
    target.ivSearching = Utils.findRequiredViewAsType(source, R.id.iv_searching, "field 'ivSearching'", ImageView.class);
  }

  @Override
  public void unbind() {
    SyncingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearching = null;
  }
}

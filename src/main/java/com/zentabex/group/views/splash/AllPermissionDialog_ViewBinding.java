/*
 * Binds AllPermissionDialog's three text views and its yes button. The constructor looks up each
 * required view by id and writes the text views straight into the dialog's fields. The yes button
 * gets a debouncing listener that calls onYesClicked. unbind nulls those fields and the listener,
 * and throws if the bindings were already cleared.
 */
package com.zentabex.group.views.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class AllPermissionDialog_ViewBinding implements Unbinder {
  private AllPermissionDialog target;

  private View viewYes;

  public AllPermissionDialog_ViewBinding(final AllPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "method 'onYesClicked'");
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the dialog's view fields can
    // still be nulled afterwards.
    AllPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvSetting = null;

    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}

/*
 * Wires a CloseToolbar: it sets the toolbar and title fields from views found by id in the source,
 * and attaches a debouncing click listener to the close icon that calls onCloseClick. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.zentabex.group.widget;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class CloseToolbar_ViewBinding implements Unbinder {
  private CloseToolbar target;

  /**
   * Kept only so that unbind can detach the click listener from the close icon.
   */
  private View ivClose;

  public CloseToolbar_ViewBinding(CloseToolbar target) {
    this(target, target);
  }

  public CloseToolbar_ViewBinding(final CloseToolbar target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_appbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_appbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
    ivClose = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps do not run onCloseClick again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloseToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;

    // Detaching the listener stops taps from reaching a target whose fields were just cleared.
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}

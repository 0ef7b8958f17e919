/*
 * Sends clicks on the ComingSoonDialog close button to onCloseClicked; no fields of the dialog are
 * filled. unbind detaches the listener, and a second call throws.
 */
package com.zentabex.group.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ComingSoonDialog_ViewBinding implements Unbinder {
  private ComingSoonDialog target;

  private View closeBtnView;

  public ComingSoonDialog_ViewBinding(final ComingSoonDialog target, View source) {
    this.target = target;

    View view;
    // A missing close button throws here, naming the method that needs it.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onCloseClicked'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComingSoonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before detaching the listener is what makes a repeated unbind throw.
    this.target = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}

/*
 * Fills BarcodeExpandDialog's barcode layout and message fields from the dialog's inflated view,
 * and sends close-button clicks to onCloseClicked through a debouncing listener. unbind nulls both
 * fields and detaches the listener. It can run only once, because target is cleared first and a
 * second call throws.
 */
package com.zentabex.group.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.main.BarcodeLayout;

public class BarcodeExpandDialog_ViewBinding implements Unbinder {
  private BarcodeExpandDialog target;

  private View closeBtnView;

  /**
   * There is no single-argument constructor, so the dialog's own inflated content view must be
   * passed as source.
   */
  public BarcodeExpandDialog_ViewBinding(final BarcodeExpandDialog target, View source) {
    this.target = target;

    View view;
    target.barcodeLayout = Utils.findRequiredViewAsType(source, R.id.barcode_layout, "field 'barcodeLayout'", BarcodeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The close button is required. It is stored only so unbind can remove its listener.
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
    BarcodeExpandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeLayout = null;
    target.tvMessage = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}

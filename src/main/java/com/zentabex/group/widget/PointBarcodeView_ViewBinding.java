/*
 * Fills PointBarcodeView's two text views, its barcode layout and its two alternate panels by id
 * from a source view, and sends clicks on the container to onViewClicked. The constructor throws
 * at once if a required id is missing or has the wrong type. unbind nulls those fields and removes
 * the listener, and it works only once.
 */
package com.zentabex.group.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.main.BarcodeLayout;

public class PointBarcodeView_ViewBinding implements Unbinder {
  private PointBarcodeView target;

  private View containerView;

  public PointBarcodeView_ViewBinding(PointBarcodeView target) {
    // The view is its own search root, because its layout is inflated directly into it.
    this(target, target);
  }

  public PointBarcodeView_ViewBinding(final PointBarcodeView target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.barcodeLayout = Utils.findRequiredViewAsType(source, R.id.barcode_layout, "field 'barcodeLayout'", BarcodeLayout.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", RelativeLayout.class);
    target.noBarcodeView = Utils.findRequiredViewAsType(source, R.id.no_barcode_view, "field 'noBarcodeView'", RelativeLayout.class);
    // The container has no field on the target. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PointBarcodeView target = this.target;
    // A second unbind throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPoint = null;
    target.barcodeLayout = null;
    target.barcodeView = null;
    target.noBarcodeView = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}

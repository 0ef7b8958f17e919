/*
 * Connects PointCardBackView's annotated fields to the views in its inflated layout and its
 * container to onClickContainer. ButterKnife.bind finds this class by name and creates it with the
 * one-argument constructor. unbind clears every field it set and detaches the click listener, and
 * may run only once.
 */
package com.zentabex.group.views.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class PointCardBackView_ViewBinding implements Unbinder {
  private PointCardBackView target;

  private View cardContainerView;

  public PointCardBackView_ViewBinding(PointCardBackView target) {
    // The view is both the target that gets the fields and the source searched for ids.
    this(target, target);
  }

  public PointCardBackView_ViewBinding(final PointCardBackView target, View source) {
    this.target = target;

    View view;
    target.ivCounterfeitBand = Utils.findRequiredViewAsType(source, R.id.iv_counterfeit_band, "field 'ivCounterfeitBand'", ImageView.class);
    // findRequiredView throws if the id is absent, and the message names both uses of the
    // container.
    view = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer' and method 'onClickContainer'");
    target.cardContainer = Utils.castView(view, R.id.card_container, "field 'cardContainer'", RelativeLayout.class);
    // Kept so unbind can remove the listener later.
    cardContainerView = view;
    // DebouncingOnClickListener ignores clicks that come right after another one, so a quick
    // double tap sends only one onClickContainer call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainer();
      }
    });
    target.barcodeLayout = Utils.findRequiredViewAsType(source, R.id.barcode_layout, "field 'barcodeLayout'", BarcodeLayout.class);
  }

  @Override
  public void unbind() {
    PointCardBackView target = this.target;
    // A second unbind throws instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCounterfeitBand = null;
    target.cardContainer = null;
    target.barcodeLayout = null;

    // Detaching the listener stops the container from calling into a view that is no longer bound.
    cardContainerView.setOnClickListener(null);
    cardContainerView = null;
  }
}

/*
 * Connects PointCardFrontView's annotated fields, that is the band, container, three text views
 * and barcode layout, to views in its inflated layout. The container's click is wired to
 * onClickContainer. ButterKnife.bind finds this class by name and calls the one-argument
 * constructor. unbind nulls every field it set and detaches the click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.zentabex.group.views.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class PointCardFrontView_ViewBinding implements Unbinder {
  private PointCardFrontView target;

  private View cardContainerView;

  public PointCardFrontView_ViewBinding(PointCardFrontView target) {
    // The view acts both as the target whose fields are set and as the source searched for ids.
    this(target, target);
  }

  public PointCardFrontView_ViewBinding(final PointCardFrontView target, View source) {
    this.target = target;

    View view;
    target.ivCounterfeitBand = Utils.findRequiredViewAsType(source, R.id.iv_counterfeit_band, "field 'ivCounterfeitBand'", ImageView.class);
    // One lookup serves the field and the click method, so a missing container id fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.card_container, "field 'cardContainer' and method 'onClickContainer'");
    target.cardContainer = Utils.castView(view, R.id.card_container, "field 'cardContainer'", RelativeLayout.class);
    // Kept so unbind can remove the listener after target is cleared.
    cardContainerView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps send
    // one onClickContainer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContainer();
      }
    });
    // Each required lookup throws if its id is missing or the view has another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvMartName = Utils.findRequiredViewAsType(source, R.id.tv_mart_name, "field 'tvMartName'", TextView.class);
    target.barcodeLayout = Utils.findRequiredViewAsType(source, R.id.barcode_layout, "field 'barcodeLayout'", BarcodeLayout.class);
  }

  @Override
  public void unbind() {
    PointCardFrontView target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCounterfeitBand = null;
    target.cardContainer = null;
    target.tvUserName = null;
    target.tvPoint = null;
    target.tvMartName = null;
    target.barcodeLayout = null;

    // Removing the listener stops clicks reaching a view whose fields are now null.
    cardContainerView.setOnClickListener(null);
    cardContainerView = null;
  }
}

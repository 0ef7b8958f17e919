/*
 * Binds the all-menu screen's toolbar and menu rows from a view hierarchy and gives each row a
 * click listener that calls the matching handler on the target. The constructor looks up each id
 * in turn, stores the toolbar and six rows as typed fields on the target, and keeps every clicked
 * view in a field here. unbind() reverses this exactly once: it clears the target's fields and
 * removes and drops each listener. A second unbind() throws.
 */
package com.zentabex.group.views.allmenu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.widget.CloseToolbar;

public class AllMenuView_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(); null afterwards means the bindings are cleared.
   */
  private AllMenuView target;

  /**
   * These fields keep each clicked view for unbind(). The target stores only six of the eighteen
   * rows, so its own fields cannot be used to reach all of them.
   */
  private View btUpdateView;
  private View btReceiptView;
  private View btShoppingView;
  private View btChangeMartView;
  private View btCouponStorageView;
  private View btDeliveryTrackingView;
  private View btHomepageView;
  private View btProfileModifyView;
  private View btBarcodeView;
  private View btPointHistoryView;
  private View btLeafletView;
  private View btLeaflet2View;
  private View btNotificationView;
  private View btMartIntroduceView;
  private View btMartNoticeView;
  private View btCsView;
  private View btChangePasswordView;
  private View btSettingView;

  /**
   * Used when the view binds itself: the target is both the object that receives the fields and
   * the hierarchy that is searched.
   */
  public AllMenuView_ViewBinding(AllMenuView target) {
    this(target, target);
  }

  public AllMenuView_ViewBinding(final AllMenuView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a CloseToolbar. The
    // quoted text only names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CloseToolbar.class);
    // Lookup and cast are separate steps so the same view is stored typed on the target and kept
    // untyped here for listener removal. The next six rows repeat this pattern.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClickUpdate'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", SettingMenuRowView.class);
    btUpdateView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until its re-enable runs on the main thread. This stops a quick double tap
    // from calling onClickUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_receipt, "field 'btReceipt' and method 'onClickReceipt'");
    target.btReceipt = Utils.castView(view, R.id.bt_receipt, "field 'btReceipt'", SettingMenuRowView.class);
    btReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReceipt();
      }
    });
    // The id bt_smart_market fills the field btShopping and calls onClickSmartMarket. The names
    // differ, and the id is what the lookup uses.
    view = Utils.findRequiredView(source, R.id.bt_smart_market, "field 'btShopping' and method 'onClickSmartMarket'");
    target.btShopping = Utils.castView(view, R.id.bt_smart_market, "field 'btShopping'", SettingMenuRowView.class);
    btShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmartMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_mart, "field 'btChangeMart' and method 'onClickChangeMart'");
    target.btChangeMart = Utils.castView(view, R.id.bt_change_mart, "field 'btChangeMart'", SettingMenuRowView.class);
    btChangeMartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeMart();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_coupon_storage, "field 'btCouponStorage' and method 'onCouponStorageClicked'");
    target.btCouponStorage = Utils.castView(view, R.id.bt_coupon_storage, "field 'btCouponStorage'", SettingMenuRowView.class);
    btCouponStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponStorageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delivery_tracking, "field 'btDeliveryTracking' and method 'onDeliveryCheckClicked'");
    target.btDeliveryTracking = Utils.castView(view, R.id.bt_delivery_tracking, "field 'btDeliveryTracking'", SettingMenuRowView.class);
    btDeliveryTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryCheckClicked();
      }
    });
    // From here on, views get only a click listener. The target has no field for them, so the
    // error text names only the method.
    view = Utils.findRequiredView(source, R.id.bt_homepage, "method 'onHomepageClicked'");
    btHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomepageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_profile_modify, "method 'onProfileModifyClicked'");
    btProfileModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileModifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_barcode, "method 'onClickBarcode'");
    btBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point_history, "method 'onClickPointHistory'");
    btPointHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPointHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_leaflet, "method 'onClickLeaflet'");
    btLeafletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaflet();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_leaflet2, "method 'onClickLeaflet2'");
    btLeaflet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeaflet2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_notification, "method 'onClickNotification'");
    btNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mart_introduce, "method 'onClickMartIntroduce'");
    btMartIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMartIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_mart_notice, "method 'onClickMartNotice'");
    btMartNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMartNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cs, "method 'onClickCS'");
    btCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCS();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClickChangePassword'");
    btChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClickSetting'");
    btSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated unbind() fails fast
    // instead of clearing twice.
    AllMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields that the constructor set on the target are cleared here.
    target.toolbar = null;
    target.btUpdate = null;
    target.btReceipt = null;
    target.btShopping = null;
    target.btChangeMart = null;
    target.btCouponStorage = null;
    target.btDeliveryTracking = null;

    // Removing each listener drops the anonymous listener, which holds the target. The view then
    // no longer keeps that target reachable.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btReceiptView.setOnClickListener(null);
    btReceiptView = null;
    btShoppingView.setOnClickListener(null);
    btShoppingView = null;
    btChangeMartView.setOnClickListener(null);
    btChangeMartView = null;
    btCouponStorageView.setOnClickListener(null);
    btCouponStorageView = null;
    btDeliveryTrackingView.setOnClickListener(null);
    btDeliveryTrackingView = null;
    btHomepageView.setOnClickListener(null);
    btHomepageView = null;
    btProfileModifyView.setOnClickListener(null);
    btProfileModifyView = null;
    btBarcodeView.setOnClickListener(null);
    btBarcodeView = null;
    btPointHistoryView.setOnClickListener(null);
    btPointHistoryView = null;
    btLeafletView.setOnClickListener(null);
    btLeafletView = null;
    btLeaflet2View.setOnClickListener(null);
    btLeaflet2View = null;
    btNotificationView.setOnClickListener(null);
    btNotificationView = null;
    btMartIntroduceView.setOnClickListener(null);
    btMartIntroduceView = null;
    btMartNoticeView.setOnClickListener(null);
    btMartNoticeView = null;
    btCsView.setOnClickListener(null);
    btCsView = null;
    btChangePasswordView.setOnClickListener(null);
    btChangePasswordView = null;
    btSettingView.setOnClickListener(null);
    btSettingView = null;
  }
}

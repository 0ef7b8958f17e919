/*
 * Wires MainMenuView's five @OnClick handlers to their buttons and removes them again in unbind.
 * The constructor finds each button by id, keeps it in a field and sets a debouncing listener that
 * calls the matching method on the view; unbind detaches each listener and clears the fields.
 */
package com.zentabex.group.views.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class MainMenuView_ViewBinding implements Unbinder {
  private MainMenuView target;

  private View saleView;
  private View noticeView;
  private View smartShoppingView;
  private View changeMartView;
  private View settingView;

  public MainMenuView_ViewBinding(MainMenuView target) {
    // The view is its own root, since the buttons are inflated into it.
    this(target, target);
  }

  public MainMenuView_ViewBinding(MainMenuView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the inflated layout lacks the id, naming the handler method in the
    // message.
    view = Utils.findRequiredView(source, R.id.bt_sale, "method 'onClickSale'");
    saleView = view;
    // A second click that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_notice, "method 'onClickNotice'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_smart_shopping, "method 'onClickSmartShopping'");
    smartShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmartShopping();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_mart, "method 'onClickChangeFavoriteMart'");
    changeMartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeFavoriteMart();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_setting, "method 'onClickSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
  }

  @Override
  public void unbind() {
    MainMenuView target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only listeners are cleared here, because the view has no bound fields to reset.
    saleView.setOnClickListener(null);
    saleView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    smartShoppingView.setOnClickListener(null);
    smartShoppingView = null;
    changeMartView.setOnClickListener(null);
    changeMartView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}

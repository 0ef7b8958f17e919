/*
 * Connects ShoppingMainActivity's annotated fields and click handlers to views in its layout. Each
 * field is looked up by id in the source view and cast to its declared type. The home button, the
 * mart brand view and the search button get click listeners that call onHomeClicked or
 * onSearchClicked. The views that hold listeners are kept in fields, so unbind() can detach those
 * listeners, null every bound field and drop the target; calling unbind() twice throws.
 */
package com.zentabex.group.views.shopping.main;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.common.MartBiView;
import com.zentabex.group.views.shopping.CartView;

public class ShoppingMainActivity_ViewBinding implements Unbinder {
  private ShoppingMainActivity target;

  /**
   * These three fields hold the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View martBiViewView;

  private View btHomeView;

  private View btSearchView;

  public ShoppingMainActivity_ViewBinding(ShoppingMainActivity target) {
    // Without an explicit source, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingMainActivity_ViewBinding(final ShoppingMainActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_mart_order, "field 'toolbar'", Toolbar.class);
    // mart_bi_view is both a field and a click source. It is found once as a plain View, then cast
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.mart_bi_view, "field 'martBiView' and method 'onHomeClicked'");
    target.martBiView = Utils.castView(view, R.id.mart_bi_view, "field 'martBiView'", MartBiView.class);
    martBiViewView = view;
    // ButterKnife's debouncing listener ignores a click that follows right after another, so a
    // quick double tap calls onHomeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", ShoppingNavigationView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.cartView = Utils.findRequiredViewAsType(source, R.id.cart_layout, "field 'cartView'", CartView.class);
    target.coordinatorWrapLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorWrapLayout, "field 'coordinatorWrapLayout'", RelativeLayout.class);
    target.tabAllLayout = Utils.findRequiredViewAsType(source, R.id.tab_all_layout, "field 'tabAllLayout'", RelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbarLayout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // bt_home has no field, only a click handler, so the view is kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_home, "method 'onHomeClicked'");
    btHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onSearchClicked'");
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingMainActivity target = this.target;
    // A second unbind fails, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.toolbar = null;
    target.martBiView = null;
    target.navigationView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.cartView = null;
    target.coordinatorWrapLayout = null;
    target.tabAllLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.toolbarLayout = null;
    target.ivNew = null;

    // Detaching the listeners stops these views from keeping a reference to the activity through
    // their callbacks.
    martBiViewView.setOnClickListener(null);
    martBiViewView = null;
    btHomeView.setOnClickListener(null);
    btHomeView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
  }
}

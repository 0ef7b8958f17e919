/*
 * Connects MainActivity's @BindView fields and @OnClick methods to views under a root view, and
 * undoes that in unbind. The constructor looks up each view by id, writes it into the activity's
 * fields and installs click listeners that call the activity's handlers; the clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once; it nulls the
 * activity's fields and these references.
 */
package com.zentabex.group.views.main;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.allmenu.AllMenuView;

import eu.davidea.flipview.FlipView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View badgeClickView;
  private View homeMenuView;
  private View bottomMenuView;
  private View pointHistoryView;
  private View refreshView;

  /**
   * Without a root, the window's decor view is searched, so the content view must already be set,
   * as onCreate does before ButterKnife.bind.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails at bind time.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.allMenuView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'allMenuView'", AllMenuView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    View view;
    // main_badge_view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.main_badge_view, "field 'badgeView' and method 'onClickBadge'");
    target.badgeView = Utils.castView(view, R.id.main_badge_view, "field 'badgeView'", BadgeView.class);
    badgeClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBadge();
      }
    });
    target.flipView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'flipView'", FlipView.class);
    target.frontCardView = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'frontCardView'", PointCardFrontView.class);
    target.backCardView = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'backCardView'", PointCardBackView.class);
    target.tvCouponNewBadge = Utils.findRequiredViewAsType(source, R.id.tv_coupon_new_badge, "field 'tvCouponNewBadge'", TextView.class);
    // Views bound only for clicks are not stored on the activity, only in this class for unbind.
    view = Utils.findRequiredView(source, R.id.bt_home_menu, "method 'onClickToolbarLeftMenu'");
    homeMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickToolbarLeftMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_bottom_menu, "method 'onClickBottomMenu'");
    bottomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_point_history, "method 'onClickPointHistory'");
    pointHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPointHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onClickRefreshPoint'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRefreshPoint();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.toolbar = null;
    target.allMenuView = null;
    target.swipeContainer = null;
    target.badgeView = null;
    target.flipView = null;
    target.frontCardView = null;
    target.backCardView = null;
    target.tvCouponNewBadge = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    badgeClickView.setOnClickListener(null);
    badgeClickView = null;
    homeMenuView.setOnClickListener(null);
    homeMenuView = null;
    bottomMenuView.setOnClickListener(null);
    bottomMenuView = null;
    pointHistoryView.setOnClickListener(null);
    pointHistoryView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}

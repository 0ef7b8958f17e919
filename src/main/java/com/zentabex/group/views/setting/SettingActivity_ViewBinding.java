/*
 * Wires the eight settings rows of SettingActivity to their click handlers and clears them again
 * in unbind. Only the update row is also stored on the activity, as btUpdate; the other seven are
 * looked up just to attach a listener. Each found view is kept in its own field, so unbind can
 * remove exactly the listeners it set.
 */
package com.zentabex.group.views.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.allmenu.SettingMenuRowView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296364;

  private View view2131296334;

  private View view2131296311;

  private View view2131296312;

  private View view2131296342;

  private View view2131296330;

  private View view2131296365;

  private View view2131296350;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView throws if
    // the row is not a SettingMenuRowView, so the layout and the field type must agree.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClickUpdate'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", SettingMenuRowView.class);
    view2131296364 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpdate();
      }
    });
    // No cast here: this row has no field, only a handler.
    view = Utils.findRequiredView(source, R.id.bt_my_profile, "method 'onClickMyProfile'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_mart, "method 'onClickChangeMart'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeMart();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClickChangePassword'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy, "method 'onClickPolicy'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClickLogout'");
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onClickWithdraw'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_push_setting, "method 'onClickPushSetting'");
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPushSetting();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btUpdate is the only field this binding set on the activity, so it is the only one cleared.
    target.btUpdate = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}

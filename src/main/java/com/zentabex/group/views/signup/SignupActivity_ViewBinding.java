/*
 * Connects SignupActivity's annotated fields and click handlers to the views under a given root,
 * and undoes that in unbind. The constructor looks up each required view by id and assigns it to
 * the activity's field. It then installs debouncing click listeners that call onClickSignup or
 * onSearchMartClick. The clickable views are kept in fields so that unbind can remove their
 * listeners; unbind can succeed only once per instance.
 */
package com.zentabex.group.views.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;
import com.zentabex.group.views.address.AddressView;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View view2131296361;

  private View view2131296433;

  private View view2131296359;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set when
   * this runs.
   */
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when an id is missing or has a different view type,
    // naming the field in its message, rather than leaving the field null.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMart = Utils.findRequiredViewAsType(source, R.id.et_mart, "field 'etMart'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.ckPolicy1 = Utils.findRequiredViewAsType(source, R.id.ck_policy1, "field 'ckPolicy1'", CheckBox.class);
    target.ckPolicy2 = Utils.findRequiredViewAsType(source, R.id.ck_policy2, "field 'ckPolicy2'", CheckBox.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    target.policyLayout = Utils.findRequiredViewAsType(source, R.id.policy_layout, "field 'policyLayout'", LinearLayout.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressView'", AddressView.class);
    target.martSelectedLayout = Utils.findRequiredViewAsType(source, R.id.mart_selected_layout, "field 'martSelectedLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_signup, "method 'onClickSignup'");
    view2131296361 = view;
    // DebouncingOnClickListener drops clicks that come before the previous one has been handled,
    // so a fast double tap calls onClickSignup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignup();
      }
    });
    // The fake mart field and the search button both route to the same handler, so tapping either
    // one opens the mart list.
    view = Utils.findRequiredView(source, R.id.et_mart_fake_view, "method 'onSearchMartClick'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_search_mart, "method 'onSearchMartClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMartClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;
    target.etPhone = null;
    target.etName = null;
    target.etMart = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.ckPolicy1 = null;
    target.ckPolicy2 = null;
    target.tvPolicy = null;
    target.policyLayout = null;
    target.addressView = null;
    target.martSelectedLayout = null;

    // Removing the listeners stops the detached views from keeping a reference to the activity.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}

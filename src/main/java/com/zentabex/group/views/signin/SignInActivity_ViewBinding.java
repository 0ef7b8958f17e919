/*
 * Binds the sign-in activity's phone and password fields and wires four clickable views (login,
 * sign-up, forgot-password and change-number) to their handler methods through debounced click
 * listeners. Each clickable view is held in its own field so unbind can remove its listener and
 * drop the reference. After unbind, the activity's bound fields are null and must not be used.
 */
package com.zentabex.group.views.signin;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View view2131296329;

  private View view2131296725;

  private View view2131296702;

  private View view2131296696;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the lookup root, so binding must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method if the id is missing
    // from the layout or the view has a different type.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'onClickSignup'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pw, "method 'onClickForgotPassword'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone_num, "method 'onClickChangePhoneNumber'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePhoneNumber();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Guards against a double unbind: target is cleared first, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etPw = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}

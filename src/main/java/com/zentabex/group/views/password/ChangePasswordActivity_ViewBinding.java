/*
 * Binds the password-change screen's views to its activity. It looks up three input fields and two
 * buttons in a source view and sends button clicks to the activity's handlers. unbind reverses
 * this by clearing the fields and the listeners, and it works only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.zentabex.group.views.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View changePasswordButtonView;
  private View findPasswordButtonView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no source given, the window's decor view is searched, so the layout must already be set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or is not an EditText, and the quoted string names the field in
    // that error.
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'etCurrentPassword'", EditText.class);
    target.etChangePassword = Utils.findRequiredViewAsType(source, R.id.et_change_password, "field 'etChangePassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_change_password, "method 'onClickChangePassword'");
    changePasswordButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_find_password, "method 'onClickFindPassword'");
    findPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFindPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Copying target to a local and nulling the field first makes a repeated unbind fail at once
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etChangePassword = null;
    target.etConfirmPassword = null;

    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
    findPasswordButtonView.setOnClickListener(null);
    findPasswordButtonView = null;
  }
}

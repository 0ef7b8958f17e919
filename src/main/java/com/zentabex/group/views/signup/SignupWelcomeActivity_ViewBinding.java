/*
 * Connects the two signup-choice buttons of SignupWelcomeActivity to its click methods, and
 * disconnects them again. The one-argument constructor searches the activity's decor view. Each
 * button gets a debouncing listener that calls the matching target method. unbind clears the
 * target, the listeners and the stored views, and throws if it is called a second time.
 */
package com.zentabex.group.views.signup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class SignupWelcomeActivity_ViewBinding implements Unbinder {
  private SignupWelcomeActivity target;

  private View viewOldUser;

  private View viewNewUser;

  public SignupWelcomeActivity_ViewBinding(SignupWelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignupWelcomeActivity_ViewBinding(final SignupWelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no bt_old_user; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.bt_old_user, "method 'onClickMartUser'");
    viewOldUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMartUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_user, "method 'onClickNotMartUser'");
    viewNewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotMartUser();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOldUser.setOnClickListener(null);
    viewOldUser = null;
    viewNewUser.setOnClickListener(null);
    viewNewUser = null;
  }
}

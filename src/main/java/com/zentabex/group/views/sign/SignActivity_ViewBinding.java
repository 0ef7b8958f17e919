/*
 * Connects the activity's pager field and its login and sign-up buttons, and undoes all of it on
 * unbind. Clicks are debounced and forwarded to onClickLogin and onClickSignup. The button views
 * are kept so unbind can detach their listeners.
 */
package com.zentabex.group.views.sign;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View view2131296329;

  private View view2131296361;

  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the lookup root, so binding must run after setContentView
    // has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClickLogin'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_signup, "method 'onClickSignup'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignup();
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}

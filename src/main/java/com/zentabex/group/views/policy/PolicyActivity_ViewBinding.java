/*
 * Wires the five policy buttons of PolicyActivity to its onClickPolicy1 to onClickPolicy5 methods.
 * The constructor finds each button by id in the given root view, keeps a reference to it, and
 * gives it a debouncing click listener that calls the matching method on the target. unbind
 * reverses this: it removes each listener and drops every reference. unbind may run only once,
 * because the cleared target is what a second call checks for before it throws.
 */
package com.zentabex.group.views.policy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class PolicyActivity_ViewBinding implements Unbinder {
  private PolicyActivity target;

  private View viewPolicy1;

  private View viewPolicy2;

  private View viewPolicy3;

  private View viewPolicy4;

  private View viewPolicy5;

  public PolicyActivity_ViewBinding(PolicyActivity target) {
    // The window's decor view is the root, so it must already contain the content layout when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PolicyActivity_ViewBinding(final PolicyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists. The quoted text names the handler in that error
    // message.
    view = Utils.findRequiredView(source, R.id.bt_policy1, "method 'onClickPolicy1'");
    viewPolicy1 = view;
    // The DebouncingOnClickListener base class filters repeated rapid clicks before doClick calls
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicy1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy2, "method 'onClickPolicy2'");
    viewPolicy2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicy2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy3, "method 'onClickPolicy3'");
    viewPolicy3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicy3();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy4, "method 'onClickPolicy4'");
    viewPolicy4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicy4();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_policy5, "method 'onClickPolicy5'");
    viewPolicy5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPolicy5();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran. The view fields are null by then, so continuing
    // would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    viewPolicy1.setOnClickListener(null);
    viewPolicy1 = null;
    viewPolicy2.setOnClickListener(null);
    viewPolicy2 = null;
    viewPolicy3.setOnClickListener(null);
    viewPolicy3 = null;
    viewPolicy4.setOnClickListener(null);
    viewPolicy4 = null;
    viewPolicy5.setOnClickListener(null);
    viewPolicy5 = null;
  }
}

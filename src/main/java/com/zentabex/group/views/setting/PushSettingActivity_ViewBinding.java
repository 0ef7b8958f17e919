/*
 * Connects PushSettingActivity's two switches to its fields and click handlers, and undoes that in
 * unbind. For each switch, the constructor finds the view in the source, stores the cast switch on
 * the activity, and keeps the view so its listener can be removed later. It then attaches a
 * debouncing click listener that calls the matching handler.
 */
package com.zentabex.group.views.setting;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  private View view2131296604;

  private View view2131296603;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Without an explicit source, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with this description in its message, if the layout has no view with this id;
    // castView then throws if the view is not a SwitchCompat.
    view = Utils.findRequiredView(source, R.id.sc_marketing, "field 'scMarketing' and method 'onClickMarketing'");
    target.scMarketing = Utils.castView(view, R.id.sc_marketing, "field 'scMarketing'", SwitchCompat.class);
    view2131296604 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMarketing();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_do_not_disturb, "field 'scDoNotDisturb' and method 'onClickDoNotDisturb'");
    target.scDoNotDisturb = Utils.castView(view, R.id.sc_do_not_disturb, "field 'scDoNotDisturb'", SwitchCompat.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoNotDisturb();
      }
    });
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scMarketing = null;
    target.scDoNotDisturb = null;

    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}

/*
 * Binds WithdrawalActivity's fields and withdraw button to views in its layout, and unbind()
 * releases them again. Each lookup is required, so a missing view id makes binding fail at once.
 * The button's click handler is kept in a field so unbind() can detach it.
 */
package com.zentabex.group.views.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131296365;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onClickWithdraw'");
    // Kept so that unbind() can remove the click listener it sets next.
    view2131296365 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
    // double tap starts one withdrawal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWithdraw();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;
    target.tvWarn = null;
    target.tvDescription = null;

    // Removing the listener drops the handler's reference to the activity along with the cleared
    // fields.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}

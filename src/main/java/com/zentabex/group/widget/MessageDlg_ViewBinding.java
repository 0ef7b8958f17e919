/*
 * Connects a MessageDlg to its views: it fills the message text field, the confirm button field
 * and an optional cancel button field from a view tree, and sends their clicks to onConfirmClick
 * and onCancelClick. The constructor does all lookups and listener setup. unbind clears the same
 * fields and listeners, and it works only once per binding.
 */
package com.zentabex.group.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class MessageDlg_ViewBinding implements Unbinder {
  private MessageDlg target;

  private View confirmBtnView;
  private View cancelBtnView;

  /**
   * Searches the dialog window's decor view, so every id below must be inside the dialog's own
   * content.
   */
  public MessageDlg_ViewBinding(MessageDlg target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDlg_ViewBinding(final MessageDlg target, View source) {
    this.target = target;

    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.tv_mdlg_msg, "field 'mMsgView'", TextView.class);
    View view;
    // Unlike the cancel button, a missing or wrong-typed confirm button throws here, and the
    // message names both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.btn_mdlg_confirm, "field 'mConfirmBtn' and method 'onConfirmClick'");
    target.mConfirmBtn = Utils.castView(view, R.id.btn_mdlg_confirm, "field 'mConfirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener drops a second tap that comes right after the first, so
    // onConfirmClick is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // The cancel button is optional in the layout.
    view = source.findViewById(R.id.btn_mdlg_cancel);
    target.mCancelBtn = Utils.castView(view, R.id.btn_mdlg_cancel, "field 'mCancelBtn'", Button.class);
    // When the layout has no cancel button, cancelBtnView stays null and no listener is set;
    // unbind checks for this null before detaching.
    if (view != null) {
      cancelBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MessageDlg target = this.target;
    // Clearing target first marks this binding as used, so a second unbind call fails here instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgView = null;
    target.mConfirmBtn = null;
    target.mCancelBtn = null;

    // No null check is needed here, because the constructor either set confirmBtnView or threw.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    if (cancelBtnView != null) {
      cancelBtnView.setOnClickListener(null);
      cancelBtnView = null;
    }
  }
}

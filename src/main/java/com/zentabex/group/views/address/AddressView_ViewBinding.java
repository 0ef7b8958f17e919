/*
 * Binds AddressView's three EditText fields and sends clicks on three more views to
 * onClickedPostalCode, each through its own debouncing listener. The clickable views are kept in
 * fields so that unbind can detach their listeners and release them. unbind works once and throws
 * on a second call.
 */
package com.zentabex.group.views.address;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  private View etPostalCodeFakeView;
  private View btPastalCode;
  private View etAddressFakeView;

  public AddressView_ViewBinding(AddressView target) {
    // The view is its own search root, which matches how AddressView binds itself.
    this(target, target);
  }

  public AddressView_ViewBinding(final AddressView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under the source view or has a different type.
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code, "field 'etPostalCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    View view;
    // Three different ids lead to the same method, and each keeps its own listener and debounce
    // state.
    view = Utils.findRequiredView(source, R.id.et_postal_code_fake_view, "method 'onClickedPostalCode'");
    etPostalCodeFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPostalCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pastal_code, "method 'onClickedPostalCode'");
    btPastalCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPostalCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address_fake_view, "method 'onClickedPostalCode'");
    etAddressFakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedPostalCode();
      }
    });
  }

  @Override
  public void unbind() {
    AddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostalCode = null;
    target.etAddress = null;
    target.etDetailAddress = null;

    // Removing each listener drops that view's reference back to the AddressView.
    etPostalCodeFakeView.setOnClickListener(null);
    etPostalCodeFakeView = null;
    btPastalCode.setOnClickListener(null);
    btPastalCode = null;
    etAddressFakeView.setOnClickListener(null);
    etAddressFakeView = null;

  }
}

/*
 * A reusable form block with fields for postal code, address and detail address. Tapping
 * et_postal_code_fake_view, bt_pastal_code or et_address_fake_view starts the postal-code search
 * activity for a result, through the Activity given to setActivity. The caller passes the chosen
 * Address back in through setAddress. It then reads the three fields through the getters, which
 * return their current text as strings.
 */
package com.zentabex.group.views.address;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.Address;
import com.zentabex.group.views.address.daum.DaumPostalcodeActivity;

public class AddressView extends LinearLayout {
  /**
   * Request code 200 passed to startActivityForResult. It is public so the receiving activity can
   * match the returned result against it.
   */
  public static final int REQUEST_ADDRESS = 0xC8;

  private Context context;
  private Activity activity;
  @BindView(R.id.et_postal_code) EditText etPostalCode;
  @BindView(R.id.et_address) EditText etAddress;
  @BindView(R.id.et_detail_address) EditText etDetailAddress;

  public AddressView(Context context) {
    super(context);
    initViews(context);
  }

  public AddressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public AddressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  /**
   * All three constructors end here, so the layout and the field bindings exist however the view
   * is created.
   */
  private void initViews(Context context) {
    this.context = context;
    inflate(context, R.layout.view_address, this);
    ButterKnife.bind(this);
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public void setAddress(Address address) {
    etPostalCode.setText(address.getZip());
    etAddress.setText(address.getAddr());
    // The detail address can be edited only after an address is set. An empty address clears the
    // detail field and disables it.
    if (!TextUtils.isEmpty(address.getAddr())) {
      etDetailAddress.setEnabled(true);
      etDetailAddress.requestFocus();
      // Places the cursor after any detail text that is already there.
      etDetailAddress.setSelection(etDetailAddress.getText().length());
    } else {
      etDetailAddress.setText("");
      etDetailAddress.setEnabled(false);
    }
  }

  @OnClick({R.id.et_postal_code_fake_view, R.id.bt_pastal_code, R.id.et_address_fake_view})
  public void onClickedPostalCode() {
    // Until setActivity has been called, taps are ignored.
    if (activity == null) return;

    activity.startActivityForResult(DaumPostalcodeActivity.buildIntent(context), REQUEST_ADDRESS);
  }

  public String getPostalCode() {
    return etPostalCode.getText().toString();
  }

  public String getAddress1() {
    return etAddress.getText().toString();
  }

  public String getAddress2() {
    return etDetailAddress.getText().toString();
  }
}

/*
 * Fills AddressFragment's six view fields from the given root view and wires the btn_af_search
 * button to onConfirmClick. unbind reverses both steps. Each lookup throws if its id is absent or
 * has a different type. The fragment's layout must therefore contain all seven of these ids.
 */
package com.zentabex.group.views.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View btnAfSearch;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    target.spDistView = Utils.findRequiredViewAsType(source, R.id.spn_af_dist, "field 'spDistView'", Spinner.class);
    target.spSubDistView = Utils.findRequiredViewAsType(source, R.id.spn_af_subdist, "field 'spSubDistView'", Spinner.class);
    target.etLand = Utils.findRequiredViewAsType(source, R.id.et_af_road, "field 'etLand'", EditText.class);
    target.tvDescView = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'tvDescView'", TextView.class);
    target.rcAddressView = Utils.findRequiredViewAsType(source, R.id.rv_raf, "field 'rcAddressView'", RecyclerView.class);
    target.tvResultNone = Utils.findRequiredViewAsType(source, R.id.tv_af_result_none, "field 'tvResultNone'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_af_search, "method 'onConfirmClick'");
    btnAfSearch = view;
    // The debouncing listener ignores a click that follows another too closely, so one quick
    // double tap starts a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spDistView = null;
    target.spSubDistView = null;
    target.etLand = null;
    target.tvDescView = null;
    target.rcAddressView = null;
    target.tvResultNone = null;

    // Removing the listener drops the button's reference back to the fragment.
    btnAfSearch.setOnClickListener(null);
    btnAfSearch = null;

  }
}

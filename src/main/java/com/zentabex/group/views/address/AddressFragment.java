/*
 * Renders one address search tab and passes user input to an AddressPresenterImpl. The tab's
 * arguments supply the presenter's search param, the hint for the text field and the description
 * text. The two spinners report positions to the presenter. The search button and the keyboard's
 * search action both submit the typed text. A tapped result goes to the hosting AddressActivity.
 * The presenter calls back through the View methods to fill the spinners, show results, toggle the
 * progress dialog and show errors.
 */
package com.zentabex.group.views.address;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.Address;
import com.zentabex.group.recyclerview.DefaultItemDecoration;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.base.BaseFragment;

import java.util.ArrayList;

public class AddressFragment extends BaseFragment implements AddressPresenter.View {
  private AddressPresenter presenter;
  private AddressAdapter addressAdapter;

  @BindView(R.id.spn_af_dist) Spinner spDistView;
  @BindView(R.id.spn_af_subdist) Spinner spSubDistView;
  @BindView(R.id.et_af_road) EditText etLand;
  @BindView(R.id.tv_address_desc) TextView tvDescView;
  @BindView(R.id.rv_raf) RecyclerView rcAddressView;
  @BindView(R.id.tv_af_result_none) TextView tvResultNone;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_address, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to run before the presenter is attached, because setView immediately calls
    // showDist and showSubdist, which use the spinner fields.
    ButterKnife.bind(this, view);

    presenter = new AddressPresenterImpl(getActivity());
    presenter.setView(this);

    // Expects the bundle that AddressActivity attaches to each tab, holding the keys param, hint
    // and desc.
    Bundle args = getArguments();
    presenter.setSearchParam(args.getString("param"));
    etLand.setHint(args.getString("hint"));
    tvDescView.setText(args.getString("desc"));


    // The adapter is created here but attached to the RecyclerView only in showAddress, once a
    // non-empty result arrives.
    addressAdapter = new AddressAdapter();
    rcAddressView.addItemDecoration(new DefaultItemDecoration(getContext()));
    // 시/도 선택
    spDistView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position,
          long id) {
        // Only the position is sent; the presenter maps it into its own district list, where index
        // 0 is the placeholder.
        presenter.onDistSelected(position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) { }
    });
    // 시/군/구 선택
    spSubDistView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        presenter.onSubdistSelected(position);
      }

      @Override public void onNothingSelected(AdapterView<?> parent) { }
    });
    // 주소 선택
    addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
      @Override public void onItemClicked(Address item) {
        // Drops a click that arrives when the activity is gone or finishing. The cast requires
        // that this fragment be hosted by AddressActivity.
        if (getActivity() != null && !getActivity().isFinishing()) {
          ((AddressActivity) getActivity()).onAddressSelected(item);
        }
      }
    });
    etLand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int id, KeyEvent event)
      {
        // The user pressed the "Search" button on the on-screen keyboard
        if (id == EditorInfo.IME_ACTION_SEARCH)
        {
          // Runs the same path as the search button, including hiding the keyboard.
          onConfirmClick();
          return true;
        }
        // Returning false leaves every other editor action to the default handling.
        return false;
      }
    });

  }


  @Override public void showDist(ArrayList<String> districts) {
    // Each call builds a new adapter over the given list. The spinner then shows exactly that
    // list, with the placeholder first.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_simple_spinner, districts);
    adapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown);
    spDistView.setAdapter(adapter);
  }

  @Override public void showSubdist(ArrayList<String> subDistricts) {
    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.item_simple_spinner, subDistricts);
    adapter.setDropDownViewResource(R.layout.item_simple_spinner_dropdown);
    spSubDistView.setAdapter(adapter);
  }

  /**
   * Null or empty results hide the list and show the no-result text, and the adapter keeps its
   * earlier data. Setting the adapter again makes the RecyclerView rebind from the new list, which
   * is needed because setAddressList sends no change notification.
   */
  @Override public void showAddress(ArrayList<Address> addresses) {
    if (addresses != null && addresses.size() > 0) {
      rcAddressView.setVisibility(View.VISIBLE);
      tvResultNone.setVisibility(View.GONE);
      addressAdapter.setAddressList(addresses);
      rcAddressView.setAdapter(addressAdapter);
    } else {
      rcAddressView.setVisibility(View.GONE);
      tvResultNone.setVisibility(View.VISIBLE);
    }
  }

  @Override public void showFetchDialog() {
    showProgress(getString(R.string.address_progress_loading_address));
  }

  @Override public void hideFetchDialog() {
    hideProgress();
  }

  @Override public void showErrorMessage(String message) {
    showToastMessage(message);
  }

  @OnClick(R.id.btn_af_search) public void onConfirmClick() {
    // The keyboard is hidden first. The raw text is then passed on unchanged, because all
    // validation happens in the presenter.
    CommonUtils.hideKeyboard(getActivity(), etLand);
    presenter.onConfirmClick(etLand.getText().toString());
  }
}

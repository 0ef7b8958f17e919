/*
 * Defines the contract between the address search tab and its logic. The fragment forwards spinner
 * positions, the tab's search param and the typed text. The presenter answers through View with
 * the lists, results, progress state and errors.
 */
package com.zentabex.group.views.address;

import com.zentabex.group.model.Address;
import com.zentabex.group.views.base.BasePresenterView;

import java.util.ArrayList;

public interface AddressPresenter {

  void setView(View view);

  void setSearchParam(String param);

  void onDistSelected(int position);

  void onSubdistSelected(int position);

  void onConfirmClick(String address1);

  interface View extends BasePresenterView {

    void showDist(ArrayList<String> districts);

    void showSubdist(ArrayList<String> subDistricts);

    void showAddress(ArrayList<Address> addresses);

    void showFetchDialog();

    void hideFetchDialog();

    void showErrorMessage(String msg);

  }
}

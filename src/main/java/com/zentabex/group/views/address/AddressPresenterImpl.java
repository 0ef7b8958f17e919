/*
 * Holds the state of one address search tab and makes the postal API calls. setView fills both
 * spinner lists with a placeholder at index 0 and starts loading the top-level districts. Picking
 * a district loads its sub-districts. Confirming joins the district, the sub-district and the
 * typed text into one query, sent together with the tab's search param. Each request shows the
 * progress dialog first and hides it in both the success callback and the error callback.
 */
package com.zentabex.group.views.address;

import android.app.Activity;
import android.text.TextUtils;

import com.zentabex.group.R;
import com.zentabex.group.model.response.AddressResponse;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.DistrictResponse;
import com.zentabex.group.network.PostCallback;
import com.zentabex.group.network.PostalClient;

import java.util.ArrayList;

public class AddressPresenterImpl implements AddressPresenter {
  private Activity activity;
  private View view;
  /**
   * These are spinner positions, and index 0 of each list is the placeholder entry, so 0 means no
   * choice has been made.
   */
  private int distSelectedPos;
  private int subDistSelectedPos;
  private ArrayList<String> distList;
  private ArrayList<String> subDistList;
  /**
   * Comes from the tab arguments and is sent as the first argument of the address query.
   * onConfirmClick also compares it with C2 to choose the empty-text message.
   */
  private String searchParam;

  public AddressPresenterImpl(Activity activity) {
    this.activity = activity;
  }

  /**
   * Must be called before any other method, since all of them report through view. The
   * placeholders are shown at once, so the spinners have an entry while the district request is
   * still running.
   */
  @Override public void setView(View view) {
    this.view = view;
    distList = new ArrayList<>();
    distList.add(activity.getString(R.string.address_dist_hint));
    subDistList = new ArrayList<>();
    subDistList.add(activity.getString(R.string.address_subdist_hint));
    view.showDist(distList);
    view.showSubdist(subDistList);
    // Requests the top-level districts using a fixed query value.
    fetchDistrict("시도");
  }

  @Override
  public void setSearchParam(String param) {
    this.searchParam = param;
  }

  private void fetchAddress(String addressCombined) {
    view.showFetchDialog();
    // On success, the returned list replaces what the fragment shows. A null or empty list makes
    // the fragment show its no-result text.
    PostalClient.getInstance().getApi().getAddrList(searchParam, addressCombined).enqueue(new PostCallback<AddressResponse>() {
      @Override public void onSuccess(AddressResponse response) {
        onAddressLoaded(response);
      }

      public void onAddressLoaded(AddressResponse response) {
        AddressPresenterImpl.this.view.hideFetchDialog();
        AddressPresenterImpl.this.view.showAddress(response.getAddressList());
      }

      // An error closes the progress dialog and shows its message. The list stays as it was.
      @Override public void onError(BaseResponse errorRes) {
        AddressPresenterImpl.this.view.hideFetchDialog();
        AddressPresenterImpl.this.view.showErrorMessage(errorRes.getResultMsg());
      }
    });
  }

  private void fetchDistrict(String param) {
    view.showFetchDialog();
    PostalClient.getInstance().getApi().getDistList("Dist", param).enqueue(new PostCallback<DistrictResponse>() {
      @Override
      public void onSuccess(DistrictResponse response) {
        onDistrictLoaded(response);
      }

      public void onDistrictLoaded(DistrictResponse response) {
        AddressPresenterImpl.this.view.hideFetchDialog();
        // The results are appended after the placeholder, so index 0 stays the hint and district
        // positions start at 1.
        distList.addAll(response.getDistrictList());
        AddressPresenterImpl.this.view.showDist(distList);
      }

      @Override public void onError(BaseResponse errorRes) {
        AddressPresenterImpl.this.view.hideFetchDialog();
        AddressPresenterImpl.this.view.showErrorMessage(errorRes.getResultMsg());
      }
    });
  }

  /**
   * param is the chosen district name, sent as the query value.
   */
  private void fetchSubDistrict(String param) {
    // 세종특별자치시의 경우 하위 (시/군/읍/면/동)주소가 없다.
    if (isSpecialDist(param)) {
      setSubdistNone();
      view.showSubdist(subDistList);
    } else {
      view.showFetchDialog();
      PostalClient.getInstance().getApi().getDistList("Dist", param).enqueue(new PostCallback<DistrictResponse>() {
        @Override public void onSuccess(DistrictResponse response) {
          onSubDistrictLoaded(response);
        }

        public void onSubDistrictLoaded(DistrictResponse response) {
          AddressPresenterImpl.this.view.hideFetchDialog();
          // A null response only closes the dialog, and the previous sub-district list stays in
          // place.
          if (response == null) return;
          // A fresh list replaces the previous district's entries, with the placeholder back at
          // index 0.
          subDistList = new ArrayList<>();
          subDistList.add(activity.getString(R.string.address_subdist_hint));
          subDistList.addAll(response.getDistrictList());
          AddressPresenterImpl.this.view.showSubdist(subDistList);
        }

        @Override public void onError(BaseResponse errorRes) {
          AddressPresenterImpl.this.view.hideFetchDialog();
          AddressPresenterImpl.this.view.showErrorMessage(errorRes.getResultMsg());
        }
      });
    }
  }

  @Override
  public void onDistSelected(int position) {
    this.distSelectedPos = position;
    // A new district makes any earlier sub-district choice meaningless. Position 0, the
    // placeholder, and positions past the end of the list trigger no request.
    this.subDistSelectedPos = 0;
    if (distList != null && position > 0 && distList.size() > position) {
      fetchSubDistrict(distList.get(position));
    }
  }

  @Override
  public void onSubdistSelected(int position) {
    this.subDistSelectedPos = position;
  }

  @Override
  public void onConfirmClick(String address1) {
    // Checks run in this order: district chosen, sub-district chosen (skipped for address_sejong),
    // text present, then both positions inside their lists. The first check that fails ends the
    // call. The last two checks fail silently, with no message.
    if (distSelectedPos == 0) {
      view.showErrorMessage(activity.getString(R.string.address_error_dist_none));
      return;
    } else if (!isSpecialDist(distList.get(distSelectedPos)) && subDistSelectedPos == 0) {
      view.showErrorMessage(activity.getString(R.string.address_error_subdist_none));
      return;
    } else if (TextUtils.isEmpty(address1)) {
      String msg = activity.getString(R.string.address_msg_road_hint);
      if (searchParam.equals("C2")) {
        msg = activity.getString(R.string.address_msg_land_hint);
      }
      view.showErrorMessage(msg);
      return;
    } else if (distList == null || distList.size() <= distSelectedPos) {
      return;
    } else if (subDistList == null || subDistList.size() <= subDistSelectedPos) {
      return;
    }
    // Example: with distList [hint, A, B] at position 2, subDistList [hint, X] at position 1 and
    // the text 12-3, the query is "B X 12-3". For address_sejong, index 0 holds the
    // address_subdist_none label, and that label is what lands in the middle of the query.
    String addressCombined = distList.get(distSelectedPos) + " "
        + subDistList.get(subDistSelectedPos) + " " + address1;
    fetchAddress(addressCombined);
  }

  private boolean isSpecialDist(String dist) {
    // A null district never matches.
    return dist != null && dist.equals(activity.getString(R.string.address_sejong));
  }

  private void setSubdistNone() {
    // Builds a new list rather than clearing the old one, so the single none label sits at index
    // 0.
    subDistList = new ArrayList<>();
    subDistList.add(activity.getString(R.string.address_subdist_none));
  }
}

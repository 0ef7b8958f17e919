/*
 * Presenter for the profile screen. It calls the mart API through RestClient with the mart group
 * number and the stored user key, then hands results to the view. Each request shows loading first
 * and hides it in both the success and error callbacks. setView must be called before any other
 * method, since every method uses the view. A successful update shows the server's message and
 * closes the screen; birthday and address choices only go back to the view for display.
 */
package com.zentabex.group.views.profile;

import android.app.Activity;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Address;
import com.zentabex.group.model.User;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.UserInfoResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

import java.util.Locale;

/**
 * Loads the signed-in user's profile and sends the edited values back.
 */
public class MyProfilePresenterImpl implements MyProfilePresenter {

    private Activity activity;
    /**
     * Set by setView; every method below dereferences it.
     */
    private View view;

    public MyProfilePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void fetchUserInfo() {
        view.showLoading();
        RestClient.getInstance().getApi()
                .getUserInfo(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                .enqueue(new RestCallback<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        view.hideLoading();
                        // A reply without resultData or without a user leaves the form as it is,
                        // with loading already hidden.
                        User user = response.getResultData() != null ? response.getResultData().getUser() : null;
                        if (user != null) {
                            view.showUserInfo(user);
                        }
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.hideLoading();
                        view.showResultMessage(response.getResultMsg());
                    }
                });
    }

    @Override
    public void onBirthdayClicked(String current) {
        view.showBirthdayPicker(current);
    }

    /**
     * The month is formatted as given, with no offset, and Locale.US keeps the digits ASCII; 1990,
     * 3, 7 gives 19900307.
     */
    @Override
    public void onBirthdaySelected(int year, int month, int day) {
        // The view shows it through FormatString.toBirthDay, which reads yyyyMMdd.
        view.showBirthday(String.format(Locale.US, "%04d%02d%02d", year, month, day));
    }

    @Override
    public void updateUserInfo(String gender, String birth, String email, String postalCode, String address,
                               String addressDetail) {
        view.showLoading();
        RestClient.getInstance().getApi()
                .updateUserInfo(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey(),
                        gender, birth, email, postalCode, address, addressDetail)
                .enqueue(new RestCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.hideLoading();
                        view.showResultMessage(response.getResultMsg());
                        // Closes only on success; on error the screen stays open with the edits in
                        // place.
                        view.close();
                    }

                    @Override
                    public void onError(BaseResponse response) {
                        view.hideLoading();
                        view.showResultMessage(response.getResultMsg());
                    }
                });
    }

    @Override
    public void setAddress(Address address) {
        // A null address leaves the shown address unchanged.
        if (address != null) {
            view.showAddress(address.getZip(), address.getAddr());
        }
    }
}

/*
 * Presenter behind the signup screens. validate walks the form fields in a fixed order and stops
 * at the first problem, moving focus and showing an alert through the view. Once everything
 * passes, it strips spaces from the name, shows the name back and asks the server whether the
 * phone number already exists. Other methods fetch the mart list, handle the READ_PHONE_STATE
 * permission and fill the phone field from the device. Every method uses the view given to setView
 * or the activity given to the constructor, so setView must run before anything else.
 */
package com.zentabex.group.views.signup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zentabex.group.R;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.CheckPhoneNoResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.network.api.MartListApi;
import com.zentabex.group.util.DeviceHelper;
import com.zentabex.group.util.StringUtils;

import timber.log.Timber;

public class SignupPresenterImpl implements SignupPresenter {

    private SignupPresenter.View view;
    private Activity activity;

    public SignupPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(SignupPresenter.View v) {
        this.view = v;
    }

    @Override
    public void validate(String phoneNum, String userName, String martSeqNo, String password, String passwordConfirm, boolean isAgreeTermsOfUse, boolean isAgreePrivacyStatement, boolean isAgreeMarketing) {
        // Order matters: phone presence, phone format, name, mart, password length, confirmation,
        // then terms, so the user only ever sees the first rule that fails.
        if (TextUtils.isEmpty(phoneNum)) {
            view.requestFocusToPhone();
            view.showAlertEmptyPhoneAndUserName();
            return;
        }

        if (!StringUtils.isPhoneNumber(phoneNum)) {
            view.requestFocusToPhone();
            view.showAlert(activity.getString(R.string.msg_not_phone_num));
            return;
        }

        if (TextUtils.isEmpty(userName)) {
            view.requestFocusToName();
            view.showAlertEmptyPhoneAndUserName();
            return;
        }

        // The mart check moves no focus, unlike the typed fields.
        if (TextUtils.isEmpty(martSeqNo)) {
            view.showAlertEmptyMart();
            return;
        }

        // The password needs at least 4 characters, so "123" fails and "1234" passes. A null
        // password throws here, so callers must pass at least an empty string.
        if (password.length() < 4) {
            view.requestFocusToPassword();
            view.showAlertPasswordLengthError();
            return;
        }

        // The confirmation must match exactly, case included; a null confirmation simply fails the
        // comparison.
        if (!password.equals(passwordConfirm)) {
            view.requestFocusToPasswordConfirm();
            view.showAlertNotmatchedPassword();
            return;
        }

        // Of the three agreement flags, only terms of use blocks submission.
        if (!isAgreeTermsOfUse) {
            view.showAlertAgreeTerms();
            return;
        }

        // Only space characters are removed, so "A B C" becomes "ABC" while tabs stay. The cleaned
        // name is shown before the server call.
        userName = userName.replaceAll(" ", "");
        view.showName(userName);
        // Passing true means a number that is not yet registered leads straight to the agreement
        // screen.
        checkPhoneNo(phoneNum, true);
    }

    @Override
    public void onTermsOfUseClicked() {
        view.showTermsOfUse();
    }

    @Override
    public void onPrivacyStatementClicked() {
        view.showPrivacyStatement();
    }

    @Override
    public void onMarketingAgreementClicked() {
        view.showMarketingAgreement();
    }

    @Override
    public void checkPhoneNo(final String phoneNum, final boolean shouldShowAgreement) {
        // The request is asynchronous and carries the group number from Url with the phone number;
        // the outcome arrives later through the callback below.
        RestClient.getInstance().getApi().checkPhoneNo(Url.getMartGroupNo(), phoneNum).enqueue(new RestCallback<CheckPhoneNoResponse>() {
            @Override
            public void onSuccess(CheckPhoneNoResponse response) {
                showCheckPhoneResult(response);
            }

            @Override
            public void onError(BaseResponse response) {
                // On error, the server's message is shown unchanged.
                view.showAlert(response.getResultMsg());
            }

            public void showCheckPhoneResult(CheckPhoneNoResponse response) {
                // A null body ends quietly, with no alert and no navigation.
                if (response == null) {
                    return;
                }

                // An existing number shows the server's message and stays on the form. A new
                // number moves on only when shouldShowAgreement is true.
                if (response.getResultData().isExist()) {
                    view.showAlert(response.getResultMsg());
                } else {
                    if (shouldShowAgreement) {
                        view.goToAgreement();
                    }
                }
            }
        });
    }

    @Override
    public void fetchMartList() {
        new MartListApi(activity, new MartListApi.Listener() {
            @Override
            public void onFirstMart(int martCount, String martName, String martSeqNo) {
                // With exactly one mart there is nothing to choose, so the field is hidden and
                // that mart is handed to the view. With 0 or 2 or more marts the picker stays.
                if (martCount == 1) {
                    view.hideMartField(martName, martSeqNo);
                }
            }
        }).fetch();
    }

    //  READ_PHONE_STATE 퍼미션 요청
    @Override
    public void requestReadPhoneStatePermission(int requestCode) {

        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

        // If the permission is missing, the answer comes back to the activity's permission result
        // under requestCode. If it is already granted, the phone field is filled at once.
        if (result != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE},
                    requestCode);
        } else {
            Timber.d("READ_PHONE_STATE permission 권한 있음");
            setPhoneNumberFromSystemInfo();
        }
    }

    @Override
    public void setPhoneNumberFromSystemInfo() {
        // The permission is checked again on every call, so nothing is shown when it is missing.
        if(useReadPhoneStatePermission())
            view.showPhoneNumber(DeviceHelper.getSystemPhoneNumber(activity));
    }

    private boolean useReadPhoneStatePermission() {
        return (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

}

/*
 * Contract between the signup agreement screen and its presenter. The view shows policies, result
 * messages and the main screen, while the presenter performs signup and handles the point-policy
 * link.
 */
package com.zentabex.group.views.signup;

import com.zentabex.group.views.base.BaseView;

public interface SignupAgreementPresenter {

    interface View extends BaseView {
        void showPointPolicy();
        void goToMain();
        void showAlertSignupFailure(int resultCode, String resultMessage);
        void showLoginSuccessMessage(String resultMsg);
        void showDialogLoginFailure(int code, String message);
    }

    void setView(View view);

    void signup(String phoneNo, String userName, String password, String martSeqNo, String postalCode, String address1, String address2, String marketingYn);
    void pointPolicyClicked();
}

/*
 * Contract for the sign-in screen. The presenter validates input, logs in and reads the device
 * number, and reports each outcome through the view. The view also inherits loading control from
 * BasePresenterView.
 */
package com.zentabex.group.views.signin;

import com.zentabex.group.views.base.BasePresenterView;

public interface SignInPresenter  {

    void setView(View view);

    void validateAndLogin(String phoneNum, String password);

    void requestReadPhoneStatePermission(int permissionRequestCode);

    void setPhoneNumberFromSystemInfo();



    interface View extends BasePresenterView{
        void goToMain();

        void showDialogLoginFailure(int errorCode, String message);

        void showReadPhoneStatePermissionDeniedMessage();

        void setPhoneNumber(String phoneNumber);

        void showAlertEmptyPhoneNum();

        void showAlertNotPhoneNum();

        void showAlertEmptyPassword();

        void showLoginSuccessMessage(String message);


    }
}

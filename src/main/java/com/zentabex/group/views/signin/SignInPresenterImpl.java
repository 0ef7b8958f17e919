/*
 * Checks sign-in input, starts the login request and turns its callbacks into view updates; it
 * also reads the device phone number when permitted. setView must be called before any other
 * method, since every path reports through the view. The login API is created with this object as
 * its listener, so onLoggedIn or onLoginFailure arrives after login.
 */
package com.zentabex.group.views.signin;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.ResponseCode;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.util.DeviceHelper;
import com.zentabex.group.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SignInPresenterImpl implements LoginApi.Listener, SignInPresenter {
    private View view;
    private LoginApi loginApi;
    private Activity activity;

    public SignInPresenterImpl(Activity activity) {
        this.activity = activity;
        loginApi = new LoginApi(activity, this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Checks run in order (empty number, number format, empty password) and stop at the first
     * failure, so only one alert shows. For example, an empty number with an empty password shows
     * only the empty-number alert.
     */
    @Override
    public void validateAndLogin(String phoneNum, String password) {
        if (TextUtils.isEmpty(phoneNum)) {
            view.showAlertEmptyPhoneNum();
            return;
        }

        if (!StringUtils.isPhoneNumber(phoneNum)) {
            view.showAlertNotPhoneNum();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showAlertEmptyPassword();
            return;
        }

        login(phoneNum, password);
    }

    private void login(String phoneNum, String password) {
        // The loading indicator stays up until one of the two API callbacks hides it.
        view.showLoading();
        loginApi.login(phoneNum, password);
    }

    private boolean useReadPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestReadPhoneStatePermission(int requestCode) {
        // Requests only permissions still missing. When the permission is already granted, the
        // number is filled in immediately instead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
            List<String> permissionsNeeded = new ArrayList<String>();
            for(String permission: permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionsNeeded.add(permission);
                }
            }
            if (!permissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(activity, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), requestCode);
            }
        } else {
            timber.log.Timber.d("READ_PHONE_STATE permission 권한 있음");
            setPhoneNumberFromSystemInfo();
        }
    }

    @Override
    public void setPhoneNumberFromSystemInfo() {
        // Without the permission nothing happens, so the field keeps whatever the user typed.
        if (useReadPhoneStatePermission()) {
            view.setPhoneNumber(DeviceHelper.getSystemPhoneNumber(activity));
        }
    }

    @Override
    public void onLoggedIn(LoginResponse loginResponse) {
        view.hideLoading();
        // On success the server's result message is shown, then the app moves to the main screen.
        view.showLoginSuccessMessage(loginResponse.getResultMsg());
        view.goToMain();
    }

    @Override
    public void onLoginFailure(int errorCode, String message) {
        view.hideLoading();

        // Connection and network failures get no dialog here; every other error code shows the
        // server's message.
        if (errorCode != ResponseCode.CONNECTION_FAIL && errorCode != ResponseCode.NETWORK_FAIL) {
            view.showDialogLoginFailure(errorCode, message);
        }
    }
}

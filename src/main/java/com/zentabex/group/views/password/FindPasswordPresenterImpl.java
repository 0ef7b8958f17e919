/*
 * Presenter for the recovery page. It passes the page's request for extended recovery to the view.
 * After each page load it prefills the device phone number only when READ_PHONE_STATE is granted.
 */
package com.zentabex.group.views.password;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.zentabex.group.util.DeviceHelper;

public class FindPasswordPresenterImpl implements FindPasswordPresenter {

    private Activity activity;
    private View view;

    public FindPasswordPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void findPwExClicked() {
        view.goToFindPwEx();
    }

    @Override
    public void onPageFinished() {
        // The permission is only checked, never requested here, so without an earlier grant the
        // phone field is left as the page set it.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 전화번호 자동 세팅은 하지 않는다.
            return;
        }

        view.showPhoneNumber(DeviceHelper.getSystemPhoneNumber(activity));
    }
}

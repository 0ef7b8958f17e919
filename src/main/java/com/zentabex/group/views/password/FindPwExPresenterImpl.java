/*
 * Presenter for the extended recovery page. It passes mart-search requests and chosen marts
 * straight to the view. After each page load it prefills the device phone number when
 * READ_PHONE_STATE is granted.
 */
package com.zentabex.group.views.password;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.zentabex.group.util.DeviceHelper;

public class FindPwExPresenterImpl implements FindPwExPresenter {

    private Activity activity;
    private View view;

    public FindPwExPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void searchMartClicked() {
        view.goToSearchMart();
    }

    @Override
    public void setMart(String martName, String martSeqNo) {
        // Values pass through unchanged, so a null extra from the mart list reaches the view as
        // null.
        view.refreshMartName(martName, martSeqNo);
    }

    @Override
    public void onPageFinished() {
        // The permission is only checked, never requested, so without a grant the page's phone
        // field is left alone.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // 전화번호 자동 세팅은 하지 않는다.
            return;
        }

        view.showPhoneNumber(DeviceHelper.getSystemPhoneNumber(activity));
    }
}

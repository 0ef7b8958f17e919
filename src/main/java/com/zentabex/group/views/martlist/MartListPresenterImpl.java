/*
 * Presenter for the mart list that builds the list URL and guides the user through the location
 * permission and location services. The constructor registers it with the LocationHelper
 * singleton, which reports positions back through onFind. Each position is passed on to the view,
 * which reloads the page using getUrl. setView has to be called before any of these callbacks use
 * the view.
 */
package com.zentabex.group.views.martlist;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.LocationHelper;
import com.zentabex.group.webview.WebViewUrl;

public class MartListPresenterImpl implements LocationHelper.IFindLocation , MartListPresenter {

    private Activity activity;
    private MartListPresenter.View view;

    public MartListPresenterImpl(Activity activity) {
        this.activity = activity;
        LocationHelper.getInstance().setOnFindLocation(this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }


    private void requestAccessFindLocationPermission() {

        // Without the permission the view requests it; with it, location services are what is
        // left, so the user is asked to turn them on.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            view.showFindLocationPermissionAlert();
        } else {
            view.goToLocationServiceOn(true);
        }
    }

    @Override
    public void findLocation(boolean isAlert) {
        // When location is in use a refresh starts; otherwise only a held permission leads to the
        // location settings step, and without it nothing happens here.
        if (LocationHelper.getInstance().isUseLocation(activity)) {
            refreshLocation();
        } else {
            if (LocationHelper.getInstance().isLocationPermission()) {
                view.goToLocationServiceOn(isAlert);
            }
        }
    }

    @Override
    public void locationServiceSettingClicked() {
        // Example: goGPSsetting while location is unused and the permission is missing ends in
        // view.showFindLocationPermissionAlert.
        if (!LocationHelper.getInstance().isUseLocation(activity)) {
            requestAccessFindLocationPermission();
        } else {
            findLocation(true);
        }
    }

    @Override
    public String getUrl() {
        // TextUtils.isEmpty treats a null key like an empty one, so a user with no key gets the
        // plain mart list URL and a user with a key gets the change-mart URL carrying it. Each
        // adds the last latitude and longitude only when location is in use.
        if (TextUtils.isEmpty(UserManager.getInstance(activity).getUserKey())) {
            if (LocationHelper.getInstance().isUseLocation(activity)) {
                Location location = LocationHelper.getInstance().getLastLocation();
                return WebViewUrl.getMartList(location.getLatitude(), location.getLongitude());
            } else {
                return WebViewUrl.getMartList();
            }
        }else{
            if (LocationHelper.getInstance().isUseLocation(activity)) {
                Location location = LocationHelper.getInstance().getLastLocation();
                return WebViewUrl.getChangeMart(UserManager.getInstance(activity).getUserKey(),location.getLatitude(), location.getLongitude());
            } else {
                return WebViewUrl.getChangeMart(UserManager.getInstance(activity).getUserKey());
            }
        }
    }
    @Override
    public void refreshLocation(){
        LocationHelper.getInstance().refreshLocation();
    }

    @Override
    public void onFind(double lat, double lng) {
        view.onFindLocation(lat,lng);
    }
}

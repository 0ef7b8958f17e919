/*
 * Shows a mart list in a web view and drives the location steps that let the list be built around
 * the device position. Custom URLs from the page go through a MartListExecutor: goGPSsetting hands
 * control to the presenter, which calls back here to request the location permission, send the
 * user to app or location settings, or reload once a position is found. Picking a mart returns its
 * name and sequence number to the caller as the activity result. Changing the user's mart sends a
 * local refresh broadcast before the screen closes. The toolbar title comes from the extra set by
 * buildIntent.
 */
package com.zentabex.group.views.martlist;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;

public class MartListActivity extends WebViewActivity implements MartListExecutor.MartListActionListener, MartListPresenter.View {
    /**
     * Request codes that tell the permission result apart from the location settings result in
     * their callbacks.
     */
    private final int REQ_PERMISSION_ACCESS_FINE_LOCATION = 0x00;
    private final int REQ_LOCATION_ENABLE = 0x01;
    private MartListPresenter presenter;

    /**
     * Set when the user is sent to the app details settings screen after a denial; onResume uses
     * it once to retry location on return, then clears it.
     */
    private boolean isReqLocationPermission = false;

    public static Intent buildIntent(Context context, String titleString) {
        Intent intent = new Intent(context, MartListActivity.class);
        intent.putExtra("title", titleString);
        return intent;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isReqLocationPermission) {
            isReqLocationPermission = false;
            // false means no alert: if location services are still off while the permission is
            // held, location settings open directly.
            presenter.findLocation(false);
        }
    }


    @Override
    protected void initializePresenter() {
        presenter = new MartListPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return presenter.getUrl();
    }

    @Override
    protected void setupWebClient() {
        MartListWebViewClient baseWebViewClient = new MartListWebViewClient(this, this);
        MartListExecutor urlExcutor = new MartListExecutor(presenter);
        urlExcutor.setUrlAction(this);
        baseWebViewClient.setOnCustomUrlListener(urlExcutor::execUrl);
        getWebView().setWebViewClient(baseWebViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        // Null if the activity was started without buildIntent's title extra.
        String title = getIntent().getStringExtra("title");
        return title;
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    class MartListWebViewClient extends BaseWebViewClient {

        public MartListWebViewClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_ACCESS_FINE_LOCATION:
                // An empty result array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.findLocation(false);
                } else {
                    // After a denial, a false rationale flag means the system will not prompt
                    // again, so only then is the alert offering app settings shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showFindLocationPermissionDeniedAlert();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_LOCATION_ENABLE:
                // Runs whatever resultCode comes back; if LocationHelper then reports a position,
                // the presenter forwards it to onFindLocation.
                presenter.refreshLocation();
                break;
        }
    }

    @Override
    public void showFindLocationPermissionDeniedAlert() {
        AlertHelper.showOkCancelAlertNoTitle(this, getString(R.string.alert_not_found_location), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //세팅화면으로 이동
                isReqLocationPermission = true;
                // Opens this app's page in system settings, where the location permission can be
                // granted by hand.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
    }


    @Override
    public void onFindLocation(double lat, double lng) {
        // The coordinates are not used here; getUrl reads the last location from LocationHelper
        // when building the reloaded list URL.
        loadUrl(presenter.getUrl());
    }

    @Override
    public void goToLocationServiceOn(boolean isAlert) {
        // isAlert true asks the user first, false opens location settings at once; both use
        // REQ_LOCATION_ENABLE so onActivityResult refreshes location on return.
        if (isAlert)
            AlertHelper.showOkCancelAlertNoTitle(this, getString(R.string.alert_not_found_location), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQ_LOCATION_ENABLE);
                }
            });
        else
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQ_LOCATION_ENABLE);
    }

    @Override
    public void showFindLocationPermissionAlert() {
        // The answer arrives in onRequestPermissionsResult under
        // REQ_PERMISSION_ACCESS_FINE_LOCATION.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_PERMISSION_ACCESS_FINE_LOCATION);
    }

    @Override
    public void onSelected(String martName, String martSeqNo) {
        // The caller reads martName and martSeqNo from these extras; either may be an empty string
        // when the page left it out.
        Intent data = new Intent();
        data.putExtra("martName", martName);
        data.putExtra("martSeqNo", martSeqNo);
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onChanged() {
        // Receivers in this app registered for this action are told to refresh before this screen
        // closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.zentabex.groupMart.mainDataRefresh"));
        finish();
    }

    @Override
    public void retryByNetworkFailure() {
        // The URL is rebuilt through the presenter, so a position found since the first load is
        // included.
        loadUrl(initializeUrl());
    }
}

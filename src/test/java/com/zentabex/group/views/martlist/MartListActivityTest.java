/*
 * Checks the mart list web screen in its signed-out and signed-in forms, how its web commands end
 * the screen, and how the current location enters the page address. The location comes from
 * LocationHelper's last location, which the tests set directly. Before that, they use the shadow
 * app and LocationManager to put permission and provider state in the case under test. Addresses
 * are compared whole, so parameter order and the six-decimal coordinate format are both part of
 * what is checked.
 */
package com.zentabex.group.views.martlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.LocationHelper;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MartListActivityTest {

    private final App app = App.getInstance();
    /**
     * Base of every expected page address, from the host system property.
     */
    private final String web = System.getProperty("ymart.host") + "shop-front/";

    @Test
    public void signedOutTheListOpensWithoutALocationAndAPickedMartGoesBackToTheCaller() {
        MartListActivity list = Ui.start(MartListActivity.buildIntent(app, app.getString(R.string.title_search_mart)));
        // With no one signed in and no location, list.do gets only martGroupNo.
        assertEquals(web + "web/location/list.do?martGroupNo=1", shadowOf(list.getWebView()).getLastLoadedUrl());

        // selMart finishes the screen with RESULT_OK and hands back the mart name and number as
        // string extras, for a caller that started it for a result.
        Ui.command(list.getWebView(), "ymart://selMart?martname=Station&martseqno=2");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("Station", shadowOf(list).getResultIntent().getStringExtra("martName"));
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("martSeqNo"));
    }

    @Test
    public void signedInTheChangeMartPageOpensAndAChangeReloadsTheMainScreen() {
        MainActivity main = Ui.mainScreen();
        TextView martName = main.findViewById(R.id.front_card).findViewById(R.id.tv_mart_name);
        Ui.click(main.findViewById(R.id.bt_change_mart));
        MartListActivity list = Ui.start(Ui.next(main));
        assertEquals(web + "web/location/changeMart.do?userKey=" + UserManager.getInstance(app).getUserKey() + "&martGroupNo=1",
                shadowOf(list.getWebView()).getLastLoadedUrl());

        // The test changes server data the way the page would before sending changeUserMart. The
        // main screen can only show the new mart name if it reloads.
        Ui.setField(((List<?>) Ui.serverData("users")).get(0), "martSeqno", 2);   // what the page does
        Ui.command(list.getWebView(), "ymart://changeUserMart");
        assertTrue(list.isFinishing());
        // Polled because the main screen updates its card asynchronously after the list finishes.
        Async.until(() -> martName.getText().toString().equals("행복마트 역전점"));
    }

    @Test
    public void goGpsSettingAsksForThePermissionThenForLocationAndTheListThenUsesIt() {
        LocationHelper.getInstance().buildGoogleApiClient(app);   // as the start screen does
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off and no permission is granted, so goGPSsetting must first ask for
        // fine location.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ActivityController<MartListActivity> controller = Robolectric.buildActivity(MartListActivity.class,
                MartListActivity.buildIntent(app, app.getString(R.string.title_search_mart))).setup();
        MartListActivity list = controller.get();

        Ui.command(list.getWebView(), "ymart://goGPSsetting");
        ShadowActivity.PermissionsRequest request = shadowOf(list).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // A denial brings up the not-found-location alert. Its positive button opens the app's
        // details settings page.
        list.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Ui.awaitAlert(app.getString(R.string.alert_not_found_location));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Ui.next(list).getAction());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);   // in the settings
        // Coming back with the permission granted but both providers still off, resume opens the
        // location source settings instead.
        controller.pause().resume();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Ui.next(list).getAction());

        // With GPS on and a last location set, a freshly started list adds searchLat and searchLon
        // to list.do.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.57);
        here.setLongitude(126.98);
        LocationHelper.getInstance().setLastLocation(here);   // a fix from Play services, which has none here
        MartListActivity near = Ui.start(MartListActivity.buildIntent(app, app.getString(R.string.title_search_mart)));
        // Coordinates are written with six decimals, so 37.57 becomes 37.570000 and 126.98 becomes
        // 126.980000.
        assertEquals(web + "web/location/list.do?searchLat=37.570000&searchLon=126.980000&martGroupNo=1",
                shadowOf(near.getWebView()).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "de")
    public void underACommaLocaleBothListsSendTheCoordinatesWithDots() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.57);
        here.setLongitude(126.98);
        LocationHelper.getInstance().setLastLocation(here);
        String at = "searchLat=37.570000&searchLon=126.980000&martGroupNo=1";

        MartListActivity list = Ui.start(MartListActivity.buildIntent(app, app.getString(R.string.title_search_mart)));
        assertEquals(web + "web/location/list.do?" + at, shadowOf(list.getWebView()).getLastLoadedUrl());
        // Signing in between the two starts turns the second screen into changeMart.do, with the
        // user key placed before the same coordinates.
        SignedIn.member();
        MartListActivity change = Ui.start(MartListActivity.buildIntent(app, app.getString(R.string.title_change_mart)));
        assertEquals(web + "web/location/changeMart.do?userKey=" + UserManager.getInstance(app).getUserKey() + "&" + at,
                shadowOf(change.getWebView()).getLastLoadedUrl());
    }
}

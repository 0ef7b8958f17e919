/*
 * Keeps one shared LocationHelper that connects to the fused location provider of Google Play
 * services and reports a position fix to a registered IFindLocation callback. buildGoogleApiClient
 * stores the context and request settings and starts connecting. onConnected, or a later
 * refreshLocation, then asks for updates, and onLocationChanged saves the fix, cancels updates and
 * notifies the callback. lastLocation and the listener live in the singleton, so every caller of
 * getInstance sees the same values, and the latest setOnFindLocation wins. Separate checks report
 * whether location providers are on and whether permission is granted.
 */
package com.zentabex.group.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

public class LocationHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LocationHelper instance;

    /**
     * Only one listener is held: setting a new one replaces the previous one, and null turns
     * notification off.
     */
    private IFindLocation iFindLocation;

    public void setOnFindLocation(IFindLocation iFindLocation) {
        this.iFindLocation = iFindLocation;
    }

    //싱글톤 객체 반환
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    public Location getLastLocation() {
        // Never returns null: with no fix yet, it stores and returns a new blank Location.
        if (lastLocation == null)
            lastLocation = new Location("");
        return lastLocation;
    }

    private GoogleApiClient googleApiClient; //위치 서비스 연결 인터페이스
    private LocationRequest mLocationRequest; //위치 요청 서비스 관련 정보를 저장하는 클래스
    private Location lastLocation;
    /**
     * Updates are requested every 30 000 ms but accepted as often as every 5 000 ms.
     */
    private static final long POLLING_FREQ = 1000 * 30; //(MS)
    private static final long FASTEST_UPDATE_FREQ = 1000 * 5; //(MS)
    private Context context;

    /**
     * Must run before refreshLocation, onConnected or isLocationPermission, because they use the
     * stored context and request. Calling it again replaces the client without calling disconnect() on the
     * previous one.
     */
    public synchronized void buildGoogleApiClient(Context context) {
        this.context = context;
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // 높은 정확도
        mLocationRequest.setInterval(POLLING_FREQ); //Location 가져오는 텀(MS)
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_FREQ); //가장 빠른 Location 업데이트 시간 형식(MS)
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }

    /**
     * Disconnects the current client but keeps it and its settings. A later refreshLocation then
     * finds isConnected() false and does nothing until buildGoogleApiClient runs again.
     */
    public void release() {
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    public void refreshLocation() {
        // Asks for updates when the SDK is above M, when context is null, or when either location
        // permission is granted, and only with a built client whose isConnected() is true. Any exception
        // from the request is dropped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M || context == null || android.support.v4.app.ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.app.ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (googleApiClient != null && googleApiClient.isConnected()) {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * 위치변경시 해당 함수가 실행됩니다.
     **/
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        // Updates stop after this fix until refreshLocation or a new connection requests them
        // again.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        if (iFindLocation != null) {
            iFindLocation.onFind(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Same permission gate as refreshLocation, without the null check. context is set here
        // because buildGoogleApiClient stores it before connecting.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M || android.support.v4.app.ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || android.support.v4.app.ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (googleApiClient != null && googleApiClient.isConnected()) {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Suspension and connection failure are ignored: no reconnect is tried and no callback fires,
     * so onFind is not called.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * GPS, 네트워크 위치 제공자가 모두 꺼져 있는지 여부
     *
     * @return 모두 꺼져 있으면 true
     */
    public static boolean isDisableLocationProvider(Context context) {

        // A null context reports the providers as not disabled.
        if (context == null)
            return false;

        LocationManager locationProvider = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean GPS_Enabled = false;
        boolean NETWORK_Enabled = false;

        // An exception from either provider query leaves that flag false, so that provider counts
        // as off.
        try {
            GPS_Enabled = locationProvider.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            NETWORK_Enabled = locationProvider.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (GPS_Enabled || NETWORK_Enabled) {
            return false;
        }
        return true;
    }

    /**
     * 위치조회를 허용하였는지를 판단합니다.
     */
    public boolean isLocationPermission() {
        // Below M this returns true without checking. From M on, only fine location counts, so
        // coarse permission alone gives false. It needs the context stored by
        // buildGoogleApiClient.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED : true;

    }

    public boolean isUseLocation(Context context) {

        if (context == null)
            return false;

        boolean isDisableLocationProvider = isDisableLocationProvider(context);

        // Up to and including M, only provider state matters; above M the fine-location permission
        // must also be granted. For example, SDK 23 with GPS on and the permission denied still
        // returns true.
        if (Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            return !isDisableLocationProvider;
        }

        int permissionLocation = context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionLocation == PackageManager.PERMISSION_GRANTED && !isDisableLocationProvider;
    }

    public interface IFindLocation {
        void onFind(double latitude, double longitude);
    }
}

/*
 * Reads the phone's line number, a derived device UUID and device details (model, OS version,
 * carrier, Firebase push token, app version) into strings or a Device object. It also compares a
 * server Device with a local one field by field, and uploads the local details through DeviceApi.
 * getSystemDevice builds the Device that checkDevice sends for a logged-in user, and that isEquals
 * can compare against the server's copy. Reads of the line number, model, OS version and carrier
 * are wrapped so that a failure gives an empty string rather than an exception.
 */
package com.zentabex.group.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zentabex.group.BuildConfig;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Device;
import com.zentabex.group.network.api.DeviceApi;

import java.util.UUID;

import timber.log.Timber;

/**
 * 디바이스 정보 전송 전에 로컬의 정보와 서버와의 정보가 일치하는지에 대한 정보
 */
public class DeviceHelper {

    private static final String[] UUID_TEST_PHONE = {
            "D2DABC1286D676DBDEC65F4A03C945631D25E2CC506CF97162B1A8C3B99D77",
            "126CBC8F3D20ECF9976AE3758A12AFF31E6E907D3D476BD8423133586A57DB5",
            "897887F7FA504F9CC55A679C1727E959E6AF5D6BD64D1BB4F6ABC748AFE9BB8",
    };

    private static final String[] CEL_TEST_PHONE = {
            "01012341111",
            "01012342222",
            "01012343333",
    };

    @SuppressLint("HardwareIds")
    public static String getSystemPhoneNumber(Context context) {
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber;
        try {
            phoneNumber = tManager.getLine1Number();
            if (phoneNumber != null && phoneNumber.length() > 3 && phoneNumber.substring(0, 3).equals("+82")) {
                phoneNumber = "0" + phoneNumber.substring(3, phoneNumber.length());
            }

        } catch (Exception e) {
            e.printStackTrace();
            phoneNumber = "";
        }
        return getTestPhoneNumber(context, phoneNumber);
    }

    /**
     * Builds an identifier from the telephony device id, the SIM serial and ANDROID_ID, so the
     * same three values always give the same UUID string. Without READ_PHONE_STATE it returns ""
     * rather than reaching the TelephonyManager calls.
     */
    @SuppressLint("HardwareIds")
    public static String getUUID(Context context) {

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) !=PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Prefixing with "" turns a null return into the text "null", so hashCode() below never
        // runs on a null reference.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

        // The high 64 bits come from the sign-extended ANDROID_ID hash. The low 64 bits hold the
        // device-id hash in the upper half and the SIM-serial hash in the lower half. The
        // 0xffffffffL mask stops a negative serial hash from sign-extending and overwriting the
        // device-id bits in the OR.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String deviceId = deviceUuid.toString();

        return deviceId;
    }

    /**
     * 디바이스 정보 생성
     */
    public static Device getSystemDevice(Context context) {
        // A new Device is filled on each call. The OS code is fixed to "A" and the app version
        // comes from the build, so only model, OS version, carrier and push token vary at runtime.
        Device params = new Device();
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = null;
        try {
            phoneNumber = tManager.getLine1Number();
            if (phoneNumber != null && phoneNumber.length() > 3 && phoneNumber.substring(0, 3).equals("+82")) {
                phoneNumber = "0" + phoneNumber.substring(3, phoneNumber.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String modelName;
        try {
            modelName = Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            modelName = "";
        }
        String osVersion;
        try {
            osVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
            osVersion = "";
        }
        String Telecom;
        try {
            Telecom = tManager.getNetworkOperatorName(); // 이동통신 사업자 이름
            // A null or empty carrier name is stored as "", so the telecom field is never null.
            if (TextUtils.isEmpty(Telecom))
                Telecom = "";
        } catch (Exception e) {
            e.printStackTrace();
            Telecom = "";
        }
        String appVersion = BuildConfig.VERSION_NAME;
        params.setModelName(modelName);
        params.setOs("A"); // A = 안드로이드
        params.setOsVersion(osVersion);
        params.setTelecom(Telecom);
        params.setPushTokenId(FirebaseInstanceId.getInstance().getToken());
        params.setAppVersion(appVersion);
        Timber.d("getSystemDevice : %s", params.toString());
        Timber.d("modelName = %s, osVersion = %s, Telecom = %s, appVersion = %s", modelName, osVersion, Telecom, appVersion);
        return params;
    }

    /**
     * 빌드번호나, OS 버전이 변경되었는지 여부 판단
     */
    public static boolean isEquals(Device serverDevice, Device localDevice) {
        // Fields are checked in the order app version, model, OS, OS version, push token, carrier,
        // stopping at the first mismatch. A field that is empty on either side counts as a
        // mismatch, so two devices that both lack a carrier name compare as different. Returning
        // true needs all six fields present and equal.
        boolean isResult;
        if (serverDevice == null || localDevice == null)
            return false;

        if (TextUtils.isEmpty(serverDevice.getAppVersion()) || TextUtils.isEmpty(localDevice.getAppVersion())) {
            isResult = false;
        } else if (!serverDevice.getAppVersion().equals(localDevice.getAppVersion())) {
            isResult = false;
        } else if (TextUtils.isEmpty(serverDevice.getModelName()) || TextUtils.isEmpty(localDevice.getModelName())) {
            isResult = false;
        } else if (!serverDevice.getModelName().equals(localDevice.getModelName())) {
            isResult = false;
        } else if (TextUtils.isEmpty(serverDevice.getOs()) || TextUtils.isEmpty(localDevice.getOs())) {
            isResult = false;
        } else if (!serverDevice.getOs().equals(localDevice.getOs())) {
            isResult = false;
        } else if (TextUtils.isEmpty(serverDevice.getOsVersion()) || TextUtils.isEmpty(localDevice.getOsVersion())) {
            isResult = false;
        } else if (!serverDevice.getOsVersion().equals(localDevice.getOsVersion())) {
            isResult = false;
        } else if (TextUtils.isEmpty(serverDevice.getPushTokenId()) || TextUtils.isEmpty(localDevice.getPushTokenId()) || !serverDevice.getPushTokenId().equals(localDevice.getPushTokenId())) {
            isResult = false;
        } else if (TextUtils.isEmpty(serverDevice.getTelecom()) || TextUtils.isEmpty(localDevice.getTelecom())) {
            isResult = false;
        } else if (!serverDevice.getTelecom().equals(localDevice.getTelecom())) {
            isResult = false;
        } else {
            isResult = true;
        }
        return isResult;
    }

    /**
     * Device 업데이트 처리
     */
    public static void checkDevice(final Context context) {
        // Nothing is sent for a logged-out user. Otherwise a fresh Device is always uploaded
        // without consulting isEquals, and both listener callbacks are empty, so success or
        // failure has no effect on the caller.
        if (!UserManager.getInstance(context).isLoggedIn()) {
            return;
        }
        new DeviceApi(context, new DeviceApi.Listener() {
            @Override
            public void onUpdateComplete() {
            }

            @Override
            public void onUpdateFailure() {
            }
        }).update(getSystemDevice(context));
    }

    /**
     * TEST 디바이스
     */
    private static String getTestPhoneNumber(Context context, String text) {
        String result = text;
        return result;
    }
}

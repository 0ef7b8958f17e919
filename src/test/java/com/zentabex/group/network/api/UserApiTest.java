/*
 * Exercises the sign-in, device and push-setting API classes against the mart server, then reads
 * back what each left behind in the app's stores and on the server. Login is expected to keep the
 * user in UserManager and then, on its own, send the device and read the push setting. That test
 * therefore waits on both the server's device record and the marketing preference. serverDevice
 * reads the server's record through the same Api the app uses, so the tests can compare the device
 * fields sent with what the server stored.
 */
package com.zentabex.group.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Device;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Encryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** LoginApi, DeviceApi and PushNotificationSettingApi against the mart server. */
@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    private final App app = App.getInstance();
    /**
     * Listener calls are kept as strings in call order, which the setting test compares as a
     * whole.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void loginKeepsTheUserThenSendsTheDeviceAndReadsThePushSetting() throws IOException {
        new LoginApi(app, new LoginApi.Listener() {
            @Override
            public void onLoggedIn(LoginResponse response) {
                // Records the user key from the reply, to be compared with the one UserManager
                // keeps.
                calls.add(response.getResultData().getUserKey());
            }

            @Override
            public void onLoginFailure(int errorCode, String resultMsg) {
                calls.add(resultMsg);
            }
        }).login("01012345678", "1234");
        Async.until(() -> !calls.isEmpty());
        UserManager users = UserManager.getInstance(app);
        assertEquals(calls.get(0), users.getUserKey());
        assertEquals("김행복", users.getUser().getUserName());
        assertEquals("01012345678", users.getPhoneNum());
        // The password is kept as its SHA-256 hash, not as typed.
        assertEquals(Encryptor.sha256String("1234"), users.getPassword());
        // The device upload and the setting read follow the login by themselves, so both are
        // awaited: a device on the server and the marketing setting on.
        Async.until(() -> serverDevice() != null && GroupMartPreferences.getInstance(app).getMarketingPushSetting());
        assertEquals("20190228", serverDevice().getAppVersion());
    }

    @Test
    public void deviceApiChecksTheDeviceAndUpdatesTheServer() throws IOException {
        SignedIn.member();
        new DeviceApi(app, new DeviceApi.Listener() {
            @Override
            public void onUpdateComplete() {
                calls.add("complete");
            }

            @Override
            public void onUpdateFailure() {
                calls.add("failure");
            }
        }).checkDeviceInfo();
        Async.until(() -> !calls.isEmpty());
        // checkDeviceInfo ends in onUpdateComplete, and the server then holds this device's model
        // name.
        assertEquals("complete", calls.get(0));
        assertEquals(Build.MODEL, serverDevice().getModelName());
    }

    @Test
    public void pushSettingChangesOnTheServerAndIsReadBack() {
        SignedIn.member();
        PushNotificationSettingApi.Listener listener = new PushNotificationSettingApi.Listener() {
            @Override
            public void onPushNotificatonSettingInfo(boolean useMarketingInfo, boolean useDoNotDisturb) {
                calls.add("marketing " + useMarketingInfo + ", do not disturb " + useDoNotDisturb);
            }

            @Override
            public void onChanged(String resultMessage) {
                calls.add(resultMessage);
            }

            @Override
            public void onChangeFailuer(int errorCode, String errorMessage) {
                calls.add("failure " + errorMessage);
            }
        };
        // Each request is awaited before the next starts, so the three replies are recorded in
        // order.
        new PushNotificationSettingApi(app, listener).setDoNotDisturb(true);
        Async.until(() -> calls.size() == 1);
        new PushNotificationSettingApi(app, listener).setMarketing(false);
        Async.until(() -> calls.size() == 2);
        new PushNotificationSettingApi(app, listener).getNotificationSettingInfo();
        Async.until(() -> calls.size() == 3);
        // The two change messages come from the server; the read-back then shows marketing off and
        // do-not-disturb on.
        assertEquals("[방해 금지 시간을 설정했습니다., 쿠폰/쇼핑 알림을 받지 않습니다., marketing false, do not disturb true]",
                calls.toString());
        // The local preferences follow the server's answers too.
        assertFalse(GroupMartPreferences.getInstance(app).getMarketingPushSetting());
        assertTrue(GroupMartPreferences.getInstance(app).getDoNotDisturbSetting());
    }

    /** The device the server keeps for the signed-in user, read through the app's own Api. */
    private Device serverDevice() throws IOException {
        // body() is null for a non-2xx reply, so on such a reply this chain throws
        // NullPointerException instead of returning.
        return RestClient.getInstance().getApi().requestDeviceInfo(Url.getMartGroupNo(),
                UserManager.getInstance(app).getUserKey()).execute().body().getResultData().getDevice();
    }
}

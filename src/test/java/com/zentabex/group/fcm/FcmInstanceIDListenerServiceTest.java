/*
 * Checks that the instance-ID service, started the way the push host starts it, registers the
 * current FirebaseInstanceId token with the mart server. When a member is signed in, it must also
 * write that token into the device record the server keeps for the member. Both tests inspect the
 * server's state: one reads its pushTokens set, the other calls requestDeviceInfo through
 * RestClient.
 */
package com.zentabex.group.fcm;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Device;
import com.zentabex.group.network.Api;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Set;

/** A new push token goes to the server, and with a user signed in, the device with it. */
@RunWith(RobolectricTestRunner.class)
public class FcmInstanceIDListenerServiceTest {

    private final App app = App.getInstance();
    /**
     * Read once per test instance; each refresh is expected to pass on this same value, so every
     * check compares against it.
     */
    private final String token = FirebaseInstanceId.getInstance().getToken();

    @Test
    public void aNewTokenIsRegistered() {
        refreshToken();
        // The set is fetched once and then polled, so the registration can finish after
        // refreshToken returns.
        Set<?> tokens = (Set<?>) Ui.field(Ui.field(TestApp.server(), "service"), "pushTokens");
        Async.until(() -> tokens.contains(token));
    }

    @Test
    public void withAUserSignedInTheDeviceIsSentWithTheNewToken() throws IOException {
        SignedIn.member();
        Async.until(() -> token.equals(deviceToken()));   // the sign-in sends the device
        String key = UserManager.getInstance(app).getUserKey();
        // Puts a different token on the server first, so the final wait can only pass if the
        // refresh itself sends the new token.
        RestClient.getInstance().getApi().updateDeviceInfo(Url.getMartGroupNo(), key, "old-token", "A", "15", "", "robo", "20190228").execute();
        assertEquals("old-token", deviceToken());

        refreshToken();
        Async.until(() -> token.equals(deviceToken()));
    }

    /** What the push host does when the token changes: it starts the app's instance-ID service. */
    private void refreshToken() {
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(FcmInstanceIDListenerService.class).create().startCommand(0, 1);
    }

    private String deviceToken() throws IOException {
        Api api = RestClient.getInstance().getApi();
        Device device = api.requestDeviceInfo(Url.getMartGroupNo(), UserManager.getInstance(app).getUserKey())
                .execute().body().getResultData().getDevice();
        // Null when the server holds no device for the user yet, which is why the waits call
        // token.equals on this result rather than a method on it.
        return device == null ? null : device.getPushTokenId();
    }
}

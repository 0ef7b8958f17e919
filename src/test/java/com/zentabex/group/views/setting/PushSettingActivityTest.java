/*
 * Tests of the push settings screen's marketing and do-not-disturb switches. With the server up
 * the switches show the server's settings, and a turn is saved both locally and on the server.
 * With the server stopped they show the locally saved settings. A turn then fails with a
 * connection toast, and the switch flips back.
 */
package com.zentabex.group.views.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.SwitchCompat;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.PushNotificationSettingInfo;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The two push switches: what they show, a turn sent to the server, and a turn that fails. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest {

    private final App app = App.getInstance();
    /**
     * The locally saved settings, which sign-in fills from the server.
     */
    private final GroupMartPreferences preferences = GroupMartPreferences.getInstance(app);

    @Test
    public void theSwitchesShowTheServersSettingsAndATurnIsSentAndSaved() throws IOException {
        SignedIn.member();
        // Polls until sign-in has stored marketing as on.
        Async.until(preferences::getMarketingPushSetting);   // the sign-in saved the server's settings
        // Turning the saved value off means a checked switch can only come from the server's
        // answer.
        preferences.saveMarketingPushSetting(false);
        PushSettingActivity activity = Ui.start(PushSettingActivity.buildIntent(app));
        SwitchCompat marketing = activity.findViewById(R.id.sc_marketing);
        SwitchCompat doNotDisturb = activity.findViewById(R.id.sc_do_not_disturb);
        Async.until(marketing::isChecked);
        assertFalse(doNotDisturb.isChecked());

        Ui.click(doNotDisturb);
        // The toast shows once the server has taken the change.
        Async.until(() -> "방해 금지 시간을 설정했습니다.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(preferences.getDoNotDisturbSetting());
        assertTrue(serverSettings().useDoNotDisturb());
    }

    @Test
    public void withTheServerDownTheSwitchesShowTheSavedSettingsAndATurnFailsAndTurnsBack() {
        SignedIn.member();
        Async.until(preferences::getMarketingPushSetting);
        // With the server down, the screen can only show the saved settings, where marketing is
        // on.
        TestApp.server().stop();
        PushSettingActivity activity = Ui.start(PushSettingActivity.buildIntent(app));
        SwitchCompat marketing = activity.findViewById(R.id.sc_marketing);
        assertTrue(marketing.isChecked());

        Ui.click(marketing);
        // The switch flips at once, before the server call fails.
        assertFalse(marketing.isChecked());
        Async.until(() -> app.getString(R.string.alert_server_connection).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(marketing.isChecked());
        // The failed turn leaves the saved setting as it was.
        assertTrue(preferences.getMarketingPushSetting());
    }

    private PushNotificationSettingInfo serverSettings() throws IOException {
        // Reads the settings back from the server through the app's API.
        return RestClient.getInstance().getApi().getPushNotificationSettingInfo(Url.getMartGroupNo(),
                UserManager.getInstance(app).getUserKey()).execute().body().getResultData().getPushNotificationSettingInfo();
    }
}

/*
 * Launches SplashActivity through Robolectric's full setup and checks where it leads, reading the
 * next Intent through Ui.next. It covers the first-run permission info, auto-login to the main
 * screen, a failed auto-login back to the sign screen, a forced update from the server's minimum
 * version, and going on after a version-check error. The stored hasShownPermissionInfo flag
 * decides whether the info dialog shows, so the tests that are not about that dialog set the flag
 * before launching. SignedIn.member() leaves a member whose key and password UserManager holds.
 */
package com.zentabex.group.views.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Encryptor;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final App app = App.getInstance();

    private SplashActivity launch() {
        // setup() takes the activity through create, start and resume; each call builds a new
        // instance, so the update test can launch twice.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static String screen(Intent intent) {
        // Reads the explicit component, so it suits only intents that name a class; the store
        // intent is checked by action and data instead.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsThePermissionInfoThenTheIntro() {
        SplashActivity splash = launch();
        // The info dialog appears later under the tag "dlg", so the test waits for the fragment
        // before reaching its dialog.
        Async.until(() -> splash.getSupportFragmentManager().findFragmentByTag("dlg") != null);
        DialogFragment info = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dlg");
        info.getDialog().findViewById(R.id.bt_yes).performClick();

        assertTrue(GroupMartPreferences.getInstance(app).hasShownPermissionInfo());
        // No user is saved, so after the info the splash goes to the sign screen and finishes
        // itself.
        assertEquals(SignActivity.class.getName(), screen(Ui.next(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedLoginSignsInAgainAndOpensTheMainScreen() {
        SignedIn.member();
        // The key is taken before launch; a different key afterwards shows the splash really
        // signed in again rather than keeping the saved key.
        String firstKey = UserManager.getInstance(app).getUserKey();
        GroupMartPreferences.getInstance(app).setHasShownPermissionInfo();

        SplashActivity splash = launch();
        assertEquals(MainActivity.class.getName(), screen(Ui.next(splash)));
        assertNotEquals(firstKey, UserManager.getInstance(app).getUserKey());
    }

    @Test
    public void failedAutoLoginToastsTheServersMessageAndForgetsTheUser() throws Exception {
        SignedIn.member();
        GroupMartPreferences.getInstance(app).setHasShownPermissionInfo();
        UserManager users = UserManager.getInstance(app);
        // the password is changed elsewhere, so the saved one no longer signs in
        RestClient.getInstance().getApi().changePassword(Url.getMartGroupNo(), users.getUserKey(),
                users.getPassword(), Encryptor.sha256String("9999")).execute();

        // The saved password no longer matches, so the server's message is toasted, the user is
        // sent to the sign screen, and the auto-login and logged-in flags are both cleared.
        SplashActivity splash = launch();
        assertEquals(SignActivity.class.getName(), screen(Ui.next(splash)));
        assertEquals("비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(users.isAutoLogin());
        assertFalse(users.isLoggedIn());
    }

    @Test
    public void versionBelowTheMinimumForcesAnUpdate() {
        GroupMartPreferences.getInstance(app).setHasShownPermissionInfo();
        // Raises minVer on the server's appVer entry "A" so this build is below it.
        Ui.setField(((Map<?, ?>) Ui.serverData("appVer")).get("A"), "minVer", "20190301");

        SplashActivity splash = launch();
        Ui.awaitAlert(app.getString(R.string.alert_force_update));
        // The positive button opens the store page for this application id with ACTION_VIEW.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Intent store = Ui.next(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());

        SplashActivity again = launch();
        Ui.awaitAlert(app.getString(R.string.alert_force_update));
        // The negative button only finishes the splash, so the test waits for finishing and then
        // finds no started screen.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        Async.until(again::isFinishing);
        assertNull(Ui.started(again));
    }

    @Test
    public void versionErrorToastsAndGoesOn() {
        GroupMartPreferences.getInstance(app).setHasShownPermissionInfo();
        // With the server stopped, the version request fails; the splash toasts the error and
        // still goes on to the sign screen.
        TestApp.server().stop();

        SplashActivity splash = launch();
        assertEquals(SignActivity.class.getName(), screen(Ui.next(splash)));
        assertEquals(app.getString(R.string.msg_version_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkOpenedSignedOutGoesThroughTheSplashOnAFreshTask() {
        LinkActivity link = Ui.start(LinkActivity.buildIntent(app, new Link(1, ""), false));
        Intent splash = Ui.next(link);
        assertEquals(SplashActivity.class.getName(), screen(splash));
        // assertEquals on the whole flag set means the splash intent carries exactly these two
        // flags, starting it on a fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }
}

/*
 * Checks the sign-in screen against the test server. A good phone and password pair stores the
 * member and goes to the main screen. A wrong password shows the server's message, bad input is
 * caught with local alerts, and the links open other screens. login fills both fields and taps the
 * button. Each test runs on the sign-in activity that the field starts for that test's instance.
 */
package com.zentabex.group.views.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Encryptor;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.password.FindPasswordActivity;
import com.zentabex.group.views.signup.SignupForNewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private final App app = App.getInstance();
    private final SignInActivity signIn = Ui.start(SignInActivity.buildIntent(app));

    private void login(String phoneNo, String password) {
        Ui.type(signIn, R.id.et_phone_num, phoneNo);
        Ui.type(signIn, R.id.et_pw, password);
        Ui.click(signIn.findViewById(R.id.bt_login));
    }

    @Test
    public void goodPairSignsInReportsTheDeviceAndOpensTheMainScreen() {
        // Phone 01012345678 with password 1234 is the pair the server accepts.
        login("01012345678", "1234");

        Intent main = Ui.next(signIn);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only the two task flags are masked out, so other flags on the intent do not fail the
        // check.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, main.getFlags() & newTask);
        assertEquals("김행복님, 환영합니다.", ShadowToast.getTextOfLatestToast());
        UserManager users = UserManager.getInstance(app);
        assertEquals("01012345678", users.getPhoneNum());
        // The stored password equals the SHA-256 string of 1234 rather than the typed text.
        assertEquals(Encryptor.sha256String("1234"), users.getPassword());
        assertEquals("김행복", users.getUser().getUserName());
        // then the device goes to the server and the push settings come back
        Async.until(() -> RestClient.getInstance().getApi().requestDeviceInfo(Url.getMartGroupNo(), users.getUserKey())
                .execute().body().getResultData().getDevice() != null);
        // Both conditions are polled because the device report and the push setting arrive
        // asynchronously after sign-in.
        Async.until(() -> GroupMartPreferences.getInstance(app).getMarketingPushSetting());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("01012345678", "0000");
        // The alert text comes from the server's reply, and the user key stays empty.
        Ui.awaitAlert("비밀번호가 일치하지 않습니다.");
        assertEquals("", UserManager.getInstance(app).getUserKey());
    }

    @Test
    public void eachMissingOrBadFieldHasItsAlert() {
        // Each bad input gets its own alert, in this order: an empty phone number, a number that
        // fails the phone check, then an empty password.
        login("", "1234");
        assertEquals(app.getString(R.string.msg_empty_login_phone_num), Ui.alert());
        login("0212345678", "1234");
        assertEquals(app.getString(R.string.msg_not_phone_num), Ui.alert());
        login("01012345678", "");
        assertEquals(app.getString(R.string.msg_empty_login_password), Ui.alert());
        assertNull(Ui.started(signIn));
    }

    @Test
    public void linksOpenSignUpFindPasswordAndTheChangedNumberAlert() {
        Ui.opens(signIn, R.id.tv_signup, SignupForNewUserActivity.class);
        Ui.opens(signIn, R.id.tv_forgot_pw, FindPasswordActivity.class);
        // The changed-number link opens an alert, not a screen.
        Ui.click(signIn.findViewById(R.id.tv_change_phone_num));
        assertEquals(app.getString(R.string.alert_change_phone_number), Ui.alert());
    }
}

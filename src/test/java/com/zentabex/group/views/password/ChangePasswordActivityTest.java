/*
 * Tests of the change-password screen. change fills the current, new and confirmation fields and
 * taps the button. On success the screen finishes with a toast and stores the new password's hash,
 * and a fresh login with the old password is refused by the server. Each wrong entry raises its
 * own alert and changes nothing.
 */
package com.zentabex.group.views.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.util.Encryptor;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    private final App app = App.getInstance();

    /**
     * Fills the three fields in screen order, then taps change; the screen's checks and any server
     * call follow that tap.
     */
    private static void change(ChangePasswordActivity screen, String current, String changed, String confirm) {
        Ui.type(screen, R.id.et_current_password, current);
        Ui.type(screen, R.id.et_change_password, changed);
        Ui.type(screen, R.id.et_confirm_password, confirm);
        Ui.click(screen.findViewById(R.id.bt_change_password));
    }

    @Test
    public void newPasswordIsSavedAndTheOldOneNoLongerSignsIn() {
        SignedIn.member();
        ChangePasswordActivity screen = Ui.start(ChangePasswordActivity.buildIntent(app));
        // The signed-in member's password is "1234", so this passes the current-password check.
        change(screen, "1234", "abcd", "abcd");

        // The change goes to the server, so the test polls until the screen finishes.
        Async.until(screen::isFinishing);
        assertEquals(app.getString(R.string.label_success_changed_password), ShadowToast.getTextOfLatestToast());
        // The stored password is the SHA-256 string of the new one, never the plain text.
        assertEquals(Encryptor.sha256String("abcd"), UserManager.getInstance(app).getPassword());
        // A one-element array lets the anonymous listener pass its message back, since a captured
        // local must be effectively final.
        String[] failure = new String[1];
        new LoginApi(app, new LoginApi.Listener() {
            @Override
            public void onLoggedIn(LoginResponse response) {
            }

            @Override
            public void onLoginFailure(int errorCode, String resultMsg) {
                failure[0] = resultMsg;
            }
        }).login("01012345678", "1234");
        Async.until(() -> failure[0] != null);
        assertEquals("비밀번호가 일치하지 않습니다.", failure[0]);
    }

    @Test
    public void eachFailedCheckHasItsAlert() {
        SignedIn.member();
        ChangePasswordActivity screen = Ui.start(ChangePasswordActivity.buildIntent(app));
        // Wrong current password, checked first.
        change(screen, "4321", "abcd", "abcd");
        assertEquals(app.getString(R.string.msg_change_pw_not_matched_current_pw), Ui.alert());
        // "abc" is refused for length while the four-letter "abcd" is accepted above.
        change(screen, "1234", "abc", "abc");
        assertEquals(app.getString(R.string.msg_change_pw_length_error), Ui.alert());
        // Confirmation differs from the new password by one letter.
        change(screen, "1234", "abcd", "abce");
        assertEquals(app.getString(R.string.msg_change_pw_confirm_error), Ui.alert());
        assertFalse(screen.isFinishing());
        // After three refused attempts the stored hash is still that of "1234".
        assertEquals(Encryptor.sha256String("1234"), UserManager.getInstance(app).getPassword());
    }
}

/*
 * Checks the common handling screens give failed server calls, using a password change on
 * ChangePasswordActivity as the request. The changePassword helpers fill the three password fields
 * and tap the button, either on a freshly started screen or on one the test already holds. The
 * tests share the TestApp server and UserManager: they end the member's key on the server, stop
 * and restart the server, or destroy a screen while the error dialog shows. The sign-in screen is
 * checked to answer a stopped server with an alert instead of that dialog.
 */
package com.zentabex.group.views.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Encryptor;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.sign.SignActivity;
import com.zentabex.group.views.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Resolves string resources and is the context for intents and UserManager.
     */
    private final App app = App.getInstance();

    private ChangePasswordActivity changePassword() {
        return changePassword(Ui.start(ChangePasswordActivity.buildIntent(app)));
    }

    /**
     * The current password "1234" is the one the seed member signs in with, and the confirm field
     * matches the new one.
     */
    private static ChangePasswordActivity changePassword(ChangePasswordActivity screen) {
        Ui.type(screen, R.id.et_current_password, "1234");
        Ui.type(screen, R.id.et_change_password, "abcd");
        Ui.type(screen, R.id.et_confirm_password, "abcd");
        Ui.click(screen.findViewById(R.id.bt_change_password));
        return screen;
    }

    @Test
    public void endedKeyShowsTheServersMessageClearsTheUserAndOpensSignIn() throws Exception {
        SignedIn.member();
        // a sign-in on another phone ends this one's key
        RestClient.getInstance().getApi().login(Url.getMartGroupNo(), "01012345678", Encryptor.sha256String("1234")).execute();

        // The password change is the first request made with the key that the login above has
        // ended.
        ChangePasswordActivity screen = changePassword();
        Ui.awaitAlert("로그인 정보가 만료되었습니다. 다시 로그인해 주세요.");
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // Two screens are started and their order is not asserted, so their class names are
        // compared as a set.
        Set<String> opened = new HashSet<>();
        opened.add(Ui.next(screen).getComponent().getClassName());
        opened.add(Ui.next(screen).getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(SignActivity.class.getName(), SignInActivity.class.getName())), opened);
        // Both the signed-in state and auto-login are cleared, so the next start does not sign the
        // member in again.
        assertFalse(UserManager.getInstance(app).isLoggedIn());
        assertFalse(UserManager.getInstance(app).isAutoLogin());
    }

    @Test
    public void unreachableServerShowsTheErrorDialogWhoseRetryTriesAgain() {
        SignedIn.member();
        // With the server stopped, the password request fails to connect.
        TestApp.server().stop();
        ChangePasswordActivity screen = changePassword();
        // The retry tap below needs the dialog's view, so the wait is for the fragment and for its
        // view to exist.
        Async.until(() -> errorDialog(screen) != null && errorDialog(screen).getView() != null);

        // the server is back (with fresh state, so the user signs in to it again)
        TestApp.startServer();
        // The restarted server has fresh state, so signing in again gives a new key; waiting until
        // the stored key changes makes the retry go out after that sign-in.
        String endedKey = UserManager.getInstance(app).getUserKey();
        SignedIn.member();
        Async.until(() -> !endedKey.equals(UserManager.getInstance(app).getUserKey()));
        // layout_ned is the dialog's retry area; the repeated request succeeds, the screen
        // finishes and shows the success toast.
        errorDialog(screen).getView().findViewById(R.id.layout_ned).performClick();
        Async.until(screen::isFinishing);
        assertEquals(app.getString(R.string.label_success_changed_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aScreenClosedUnderTheErrorDialogLetsTheNextScreenShowIt() {
        SignedIn.member();
        TestApp.server().stop();
        // Built with a controller so that the test can take it through pause, stop and destroy
        // while its dialog is up.
        ActivityController<ChangePasswordActivity> first = Robolectric.buildActivity(ChangePasswordActivity.class,
                ChangePasswordActivity.buildIntent(app)).setup();
        changePassword(first.get());
        Async.until(() -> errorDialog(first.get()) != null && errorDialog(first.get()).getView() != null);
        // The first screen goes away with its dialog still showing; the next screen's failure must
        // still bring up its own dialog.
        first.pause().stop().destroy();

        ChangePasswordActivity next = changePassword();
        Async.until(() -> errorDialog(next) != null && errorDialog(next).getView() != null);
    }

    /**
     * Null when no fragment with this tag is attached, which the sign-in test relies on.
     */
    private static Fragment errorDialog(BaseActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("NetworkErrorDialog");
    }

    @Test
    public void signInShowsTheConnectionAlertInstead() {
        // Started before the server stops, so only the login request fails.
        SignInActivity signIn = Ui.start(SignInActivity.buildIntent(app));
        TestApp.server().stop();
        Ui.type(signIn, R.id.et_phone_num, "01012345678");
        Ui.type(signIn, R.id.et_pw, "1234");
        Ui.click(signIn.findViewById(R.id.bt_login));
        Ui.awaitAlert(app.getString(R.string.alert_server_connection));
        assertNull(errorDialog(signIn));
    }
}

/*
 * Tests withdrawal. With a reason typed and the confirmation accepted, the screen opens the intro,
 * clears the local login, and the server no longer knows the member's phone number.
 */
package com.zentabex.group.views.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.sign.SignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Leaving the mart group: the reason, the confirmation, and the intro after. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    private final App app = App.getInstance();

    @Test
    public void aConfirmedWithdrawalRemovesTheMemberAndOpensTheIntro() {
        SignedIn.member();
        WithdrawalActivity activity = Ui.start(WithdrawalActivity.buildIntent(app));
        // A reason is typed before tapping withdraw.
        Ui.type(activity, R.id.et_reason, "이사를 갑니다");
        Ui.click(activity.findViewById(R.id.bt_withdraw));
        // Withdrawal waits for this confirmation; the positive button carries it out.
        Ui.awaitAlert(app.getString(R.string.alert_withdraw));
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(SignActivity.class.getName(), Ui.next(activity).getComponent().getClassName());
        assertFalse(UserManager.getInstance(app).isLoggedIn());
        // The listener fills the array on either outcome. A success writes "signed in", so the
        // assertion below fails instead of the wait never ending.
        String[] failure = new String[1];
        new LoginApi(app, new LoginApi.Listener() {
            @Override
            public void onLoggedIn(LoginResponse response) {
                failure[0] = "signed in";
            }

            @Override
            public void onLoginFailure(int errorCode, String resultMsg) {
                failure[0] = resultMsg;
            }
        }).login("01012345678", "1234");
        Async.until(() -> failure[0] != null);
        // The server refuses the number as not registered.
        assertEquals("가입되지 않은 휴대폰 번호입니다.", failure[0]);   // the server let the member go
    }
}

/*
 * Tests the settings menu. The version row shows the newest-version image once the check ends, and
 * each row opens its screen. Logout asks first, opens sign-in, clears the local login and ends the
 * user key on the server.
 */
package com.zentabex.group.views.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.ResponseCode;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.policy.PolicyActivity;
import com.zentabex.group.views.profile.MyProfileActivity;
import com.zentabex.group.views.signin.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The settings menu: the version row, the rows' screens and the logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final App app = App.getInstance();

    @Test
    public void theRowsOpenTheirScreensAndLogoutSignsTheUserOut() throws IOException {
        SignedIn.member();
        SettingActivity activity = Ui.start(SettingActivity.buildIntent(app));
        ViewGroup update = activity.findViewById(R.id.bt_update);
        // The version row's last child becomes an ImageView drawn from bt_ver_recent once the
        // check ends; the shadow reports which resource the drawable came from.
        Async.until(() -> update.getChildAt(update.getChildCount() - 1) instanceof ImageView && shadowOf(((ImageView)
                update.getChildAt(update.getChildCount() - 1)).getDrawable()).getCreatedFromResId() == R.drawable.bt_ver_recent);   // this build is the newest

        // Each call taps the row and expects the named screen to start.
        Ui.opens(activity, R.id.bt_my_profile, MyProfileActivity.class);
        Ui.opens(activity, R.id.bt_change_mart, MartListActivity.class);
        Ui.opens(activity, R.id.bt_change_password, ChangePasswordActivity.class);
        Ui.opens(activity, R.id.bt_policy, PolicyActivity.class);
        Ui.opens(activity, R.id.bt_withdraw, WithdrawalActivity.class);
        Ui.opens(activity, R.id.bt_push_setting, PushSettingActivity.class);

        // The key is read before logout, which clears the local login.
        String key = UserManager.getInstance(app).getUserKey();
        Ui.click(activity.findViewById(R.id.bt_logout));
        // Logout asks for confirmation, and nothing happens until its positive button is pressed.
        Ui.awaitAlert(app.getString(R.string.alert_logout));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(SignInActivity.class.getName(), Ui.next(activity).getComponent().getClassName());
        assertFalse(UserManager.getInstance(app).isLoggedIn());
        // Querying with the old key shows the server no longer accepts it.
        assertEquals(ResponseCode.EXPIRE_TOKEN, RestClient.getInstance().getApi()
                .getUserInfo(Url.getMartGroupNo(), key).execute().body().getResultCode());   // the server ended the key
    }
}

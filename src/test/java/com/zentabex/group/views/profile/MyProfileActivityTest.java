/*
 * Tests of the profile screen. It fills its fields from the server's user record, and it edits the
 * birthday and address through a date picker and a postal-code search. Save checks the e-mail and
 * address, then sends the profile and finishes. The first test reads the user back from the server
 * to see what was stored. The second walks the save checks.
 */
package com.zentabex.group.views.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Address;
import com.zentabex.group.model.User;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.address.daum.DaumPostalcodeActivity;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The member's profile: what it shows from the server, its pickers, its checks and its save. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    private final App app = App.getInstance();

    @Test
    public void theProfileShowsTheUserAndSavesABirthdayAndAddressFromThePickers() throws IOException {
        SignedIn.member();
        MyProfileActivity activity = Ui.start(MyProfileActivity.buildIntent(app));
        // The profile comes from the server asynchronously; the birthday showing is taken as the
        // sign that every field is filled.
        Async.until(() -> "1985-03-15".equals(text(activity, R.id.tv_profile_birthday)));
        assertEquals("김행복", text(activity, R.id.tv_profile_name));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_profile_female)).isChecked());
        assertEquals("happy", text(activity, R.id.et_profile_email_id));
        // The e-mail is split at the @ into an id field and a domain field.
        assertEquals("example.com", text(activity, R.id.et_profile_email_corp));
        assertEquals("03154", text(activity, R.id.et_profile_postal_code));
        assertEquals("서울특별시 종로구 세종대로 175", text(activity, R.id.et_profile_address));
        assertEquals("101호", text(activity, R.id.et_profile_address_detail));

        Ui.click(activity.findViewById(R.id.tv_profile_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker starts from the birthday already shown.
        assertEquals(1985, activity.datePicker.getYear());
        // Month is zero-based here, so 2 is March and the field shows 1990-03-05.
        activity.datePicker.updateDate(1990, 2, 5);
        Ui.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1990-03-05", text(activity, R.id.tv_profile_birthday));

        Ui.click(activity.findViewById(R.id.btn_profile_search_address));
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DaumPostalcodeActivity.class.getName(), search.intent.getComponent().getClassName());
        Address address = new Address();
        address.setZip("04524");
        address.setAddr("서울특별시 중구 세종대로 110");
        // The search's result carries an Address with zip and first line only.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("address", address));
        assertEquals("04524", text(activity, R.id.et_profile_postal_code));
        // A new address empties the detail field, so a new detail must be typed.
        assertEquals("", text(activity, R.id.et_profile_address_detail));
        Ui.type(activity, R.id.et_profile_address_detail, "3층");

        Ui.click(activity.findViewById(R.id.bt_save));
        Async.until(activity::isFinishing);
        assertEquals("회원정보가 변경되었습니다.", ShadowToast.getTextOfLatestToast());
        // Reads the user back through the app's own API to check what the server stored.
        User user = RestClient.getInstance().getApi().getUserInfo(Url.getMartGroupNo(), UserManager.getInstance(app).getUserKey())
                .execute().body().getResultData().getUser();
        // The server keeps the birthday as yyyyMMdd, the gender as F and the e-mail joined as
        // id@domain.
        assertEquals("19900305 F happy@example.com 04524 서울특별시 중구 세종대로 110 3층", user.getBirth() + " " + user.getGender() + " "
                + user.getEmail() + " " + user.getPostalCode() + " " + user.getAddr1() + " " + user.getAddr2());
    }

    @Test
    public void saveWantsAWholeEmailAndAnAddressWithItsDetail() {
        SignedIn.member();
        MyProfileActivity activity = Ui.start(MyProfileActivity.buildIntent(app));
        Async.until(() -> "happy".equals(text(activity, R.id.et_profile_email_id)));

        // Both an empty domain and one without a dot fail the e-mail pattern.
        Ui.type(activity, R.id.et_profile_email_corp, "");
        assertSaveAlerts(activity, R.string.alert_not_email_pattern);
        Ui.type(activity, R.id.et_profile_email_corp, "example");
        assertSaveAlerts(activity, R.string.alert_not_email_pattern);
        Ui.type(activity, R.id.et_profile_email_corp, "example.com");
        // An address without its detail is refused.
        Ui.type(activity, R.id.et_profile_address_detail, "");
        assertSaveAlerts(activity, R.string.alert_not_address);
        Ui.type(activity, R.id.et_profile_address, "");
        Ui.type(activity, R.id.et_profile_email_id, "");
        Ui.type(activity, R.id.et_profile_email_corp, "");
        // With e-mail and address all empty, save goes through: both are optional when wholly
        // blank.
        Ui.click(activity.findViewById(R.id.bt_save));   // no e-mail and no address
        Async.until(activity::isFinishing);
    }

    /**
     * Taps save, expects the given alert, dismisses it and checks the screen stayed open.
     */
    private void assertSaveAlerts(MyProfileActivity activity, int message) {
        Ui.click(activity.findViewById(R.id.bt_save));
        assertEquals(app.getString(message), Ui.alert());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(activity.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

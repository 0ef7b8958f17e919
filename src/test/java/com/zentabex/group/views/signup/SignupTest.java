/*
 * Drives the signup screens under Robolectric against the test server: each form is started from
 * its intent, fields are typed and buttons clicked through Ui, and the outcome is read from the
 * alert, a toast, the next Intent the screen hands to Ui.next, or the stored user. The full-path
 * test chains three screens. The mart list and the postal-code page each return to the form
 * through Ui.result, which is given the same request Intent that started them. The agreement
 * page's command then leads to the main screen. Other tests cover the phone lookup, the order of
 * the form's checks, the single-mart case and the welcome screen's two forms.
 */
package com.zentabex.group.views.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.TestApp;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.User;
import com.zentabex.group.views.address.daum.DaumPostalcodeActivity;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.martlist.MartListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignupTest {

    /**
     * Expected messages are built from this app's string resources rather than literals, so they
     * follow the resource text.
     */
    private final App app = App.getInstance();

    /**
     * The cast means the id must name a TextView or a subclass such as EditText; any other view
     * throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every call types all four fields, passing "" for a field meant to be blank, so each step of
     * the ordered-check test sets the whole form again.
     */
    private static void fill(Activity form, String phoneNo, String name, String password, String confirm) {
        Ui.type(form, R.id.et_phone, phoneNo);
        Ui.type(form, R.id.et_name, name);
        Ui.type(form, R.id.et_password, password);
        Ui.type(form, R.id.et_password_confirm, confirm);
    }

    @Test
    public void newUserSignsUpWithAMartFromTheListAndAnAddressAndIsSignedIn() throws Exception {
        // The new-user form is held as SignupActivity; the mart-user form started from the welcome
        // screen is also a SignupActivity, which lets both share these helpers.
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));

        Ui.click(form.findViewById(R.id.bt_search_mart));
        // The request is kept so Ui.result can hand the mart list's answer back to the form for
        // that same request.
        Intent request = Ui.next(form);
        MartListActivity marts = Ui.start(request);
        // The command carries the mart's name and its seq number 2, which later comes back from
        // getMartNo() on the stored user.
        Ui.command(marts.getWebView(), "ymart://selMart?martname=행복마트 역전점&martseqno=2");
        Ui.result(form, request, marts);
        assertEquals("행복마트 역전점", text(form, R.id.et_mart));

        Ui.click(form.findViewById(R.id.bt_pastal_code));
        request = Ui.next(form);
        DaumPostalcodeActivity postal = Ui.start(request);
        // The postal page exposes a JavaScript interface named "ZentaBex"; the test takes it from
        // the WebView's shadow and calls setAddress by reflection, as the page's script would.
        Object page = shadowOf(postal.getWebView()).getJavascriptInterface("ZentaBex");
        Method setAddress = page.getClass().getMethod("setAddress", String.class, String.class, String.class);
        // Lets the reflective call through even if the interface object's class is not public.
        setAddress.setAccessible(true);
        // The first two arguments reach et_postal_code and et_address; no assert here reads back
        // the third.
        setAddress.invoke(page, "03154", "서울특별시 종로구 세종대로 175", "1111010100");
        Ui.result(form, request, postal);
        assertEquals("03154", text(form, R.id.et_postal_code));
        assertEquals("서울특별시 종로구 세종대로 175", text(form, R.id.et_address));

        Ui.type(form, R.id.et_detail_address, "101호");
        // The name is typed with a space, yet the stored user name is expected without it.
        fill(form, "01055556666", "홍 길동", "5678", "5678");
        ((CheckBox) form.findViewById(R.id.ck_policy1)).setChecked(true);
        // The policy box is checked first; without it the click stops at the terms alert instead
        // of opening the agreement screen.
        Ui.click(form.findViewById(R.id.bt_signup));

        SignupAgreementActivity agreement = Ui.start(Ui.next(form));
        Ui.command(agreement.getWebView(), "ymart://agreement?marketingYn=Y");
        assertEquals(MainActivity.class.getName(), Ui.next(agreement).getComponent().getClassName());
        // The expected toast is formatted from the same date-format resource and the current date,
        // so it matches whatever day the test runs.
        String today = new SimpleDateFormat(app.getString(R.string.date_format_year_month_day)).format(new Date());
        assertEquals(app.getString(R.string.label_signup_marketing_agreement_msg, today), ShadowToast.getTextOfLatestToast());
        // Checks that the mart number from the list, the postal code and the detail address all
        // reach the signed-in user.
        User user = UserManager.getInstance(app).getUser();
        assertEquals("홍길동", user.getUserName());
        assertEquals(2, user.getMartNo());
        assertEquals("03154", user.getPostalCode());
        assertEquals("101호", user.getAddr2());
    }

    @Test
    public void typingATakenNumberSaysSo() {
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));
        // Typing the number alone, with no click, starts the lookup; the test server already knows
        // this number, so the form reports it as taken.
        Ui.type(form, R.id.et_phone, "01012345678");
        Ui.awaitAlert("이미 가입된 휴대폰 번호입니다. 로그인해 주세요.");
    }

    @Test
    public void aFailedNumberCheckSaysSo() throws Exception {
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));
        // While this 500-answering server runs, the lookup fails; the finally block stops it and
        // restarts TestApp's server even if the await fails.
        HttpServer errors = Ui.answering(500, () -> { });
        try {
            Ui.type(form, R.id.et_phone, "01055556666");
            Ui.awaitAlert(app.getString(R.string.api_failure));
        } finally {
            errors.stop(0);
            TestApp.startServer();
        }
    }

    @Test
    public void checksRunInOrderEachWithItsAlert() {
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));
        View signup = form.findViewById(R.id.bt_signup);
        // With every field empty, the first check to fail is the phone-and-name one.
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_empty_signup_phone_and_name_for_not_mart_user), Ui.alert());
        fill(form, "0212345678", "", "", "");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_not_phone_num), Ui.alert());
        // A number the form accepts still brings back the phone-and-name message while the name is
        // empty.
        fill(form, "01055556666", "", "", "");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_empty_signup_phone_and_name_for_not_mart_user), Ui.alert());
        fill(form, "01055556666", "홍길동", "", "");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_empty_signup_mart_for_not_mart_user), Ui.alert());

        // Clicking the fake mart view makes a request; the test answers it directly with the
        // martName and martSeqNo extras instead of starting the list. The seq number is given as
        // the String "1".
        Ui.click(form.findViewById(R.id.et_mart_fake_view));
        shadowOf(form).receiveResult(Ui.next(form), Activity.RESULT_OK,
                new Intent().putExtra("martName", "행복마트 본점").putExtra("martSeqNo", "1"));
        // A three-character password fails the length check; the later "1234" passes it.
        fill(form, "01055556666", "홍길동", "123", "123");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_signup_password_length_error), Ui.alert());
        // Same length, different order, so only the match check fails.
        fill(form, "01055556666", "홍길동", "1234", "1243");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_signup_password_not_matched), Ui.alert());
        fill(form, "01055556666", "홍길동", "1234", "1234");
        Ui.click(signup);
        assertEquals(app.getString(R.string.msg_signup_agree_terms_for_not_mart_user), Ui.alert());
        // None of the rejected clicks leaves a started screen for Ui.started to report.
        assertNull(Ui.started(form));
    }

    @Test
    public void theOnlyMartIsPresetAndItsFieldHidden() {
        ((List<?>) Ui.serverData("marts")).subList(1, 3).clear();
        // The line above clears indices 1 and 2 of the server's mart list, so a three-mart list
        // keeps only its first entry before the form loads.
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));
        // The mart field is hidden only after the form has loaded the list, so the test waits for
        // GONE before going on.
        Async.until(() -> form.findViewById(R.id.mart_selected_layout).getVisibility() == View.GONE);
        fill(form, "01055556666", "홍길동", "1234", "1234");
        Ui.click(form.findViewById(R.id.bt_signup));
        // No mart was chosen, yet the click passes the mart check and stops at the terms alert.
        assertEquals(app.getString(R.string.msg_signup_agree_terms_for_not_mart_user), Ui.alert());
    }

    @Test
    public void welcomeOpensBothFormsAndTheMartUserFormHasItsOwnWords() {
        SignupWelcomeActivity welcome = Ui.start(SignupWelcomeActivity.buildIntent(app));
        Ui.opens(welcome, R.id.bt_new_user, SignupForNewUserActivity.class);
        Ui.click(welcome.findViewById(R.id.bt_old_user));
        // The old-user button leads to the mart-user variant of the form.
        SignupActivity form = Ui.start(Ui.next(welcome));
        assertEquals(SignupForMartUserActivity.class, form.getClass());

        // This variant has its own description and messages, the for_mart_user resources, in place
        // of the for_not_mart_user ones.
        assertEquals(app.getString(R.string.label_signup_description_for_mart_user), text(form, R.id.tv_description));
        Ui.click(form.findViewById(R.id.bt_signup));
        assertEquals(app.getString(R.string.msg_empty_signup_phone_and_name_for_mart_user), Ui.alert());
        fill(form, "01055556666", "홍길동", "1234", "1234");
        Ui.click(form.findViewById(R.id.bt_signup));
        // With all four fields valid, the missing mart is the next check to fail.
        assertEquals(app.getString(R.string.msg_empty_signup_mart_for_mart_user), Ui.alert());
    }
}

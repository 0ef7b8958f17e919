/*
 * Runs QnAActivity's question form against the test server. Photos arrive as results for the
 * picker activity, the form is sent, and the inquiry stored for the member is read back. open()
 * starts the screen for a question type and waits until both the form fragment and the answers web
 * fragment are attached. pick() and photo() answer the picker, and inquiry() flattens a stored
 * inquiry into one comparable string. Every helper reads the shared activity field, so open() or
 * the test itself must set it first.
 */
package com.zentabex.group.views.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** A question to the mart: the form, its photos from the picker, the sending and the answers page. */
@RunWith(RobolectricTestRunner.class)
public class QnAActivityTest {

    /**
     * Context for intents, strings, permissions and the external files directory that photo()
     * writes into.
     */
    private final App app = App.getInstance();
    /**
     * Set by open() or by the rotation test. fragment(), send() and pick() all read it.
     */
    private QnAActivity activity;

    @Test
    public void aQuestionWithPhotosIsSentAndTheAnswersPageReloads() throws IOException {
        open("qna");
        // The answers page lives in QnAWebFragment. Its last loaded address is compared again
        // after sending, to show the page was reloaded.
        WebView answers = ((QnAWebFragment) fragment(QnAWebFragment.class)).getWebView();
        String page = Url.getWebViewUrl(WebViewUrl.getQnA(UserManager.getInstance(app).getUserKey()));
        assertEquals(page, shadowOf(answers).getLastLoadedUrl());

        Ui.click(activity.findViewById(R.id.iv_image1));
        // On the first photo tap, the screen asks for permissions instead of opening the picker.
        // The test grants them on the shadow app and delivers the result by hand. new int[n] fills
        // every result with 0, which is PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Only after the granted result does the picker start, so pick() finds it as the next
        // activity started for result.
        pick(photo("shelf.jpg"));
        Ui.click(activity.findViewById(R.id.iv_image2));
        pick(photo("receipt.jpg"));

        // Moving the web view away means the later address check can only pass if sending reloads
        // the answers page.
        answers.loadUrl("about:blank");   // the user followed a link on the answers page
        Ui.type(activity, R.id.et_title, "배송 문의");
        Ui.type(activity, R.id.et_content, "언제 도착하나요?");
        Ui.click(activity.findViewById(R.id.bt_reg));
        Ui.awaitAlert(app.getString(R.string.alert_cs_inquire_success));
        // The string reads board number 3 for the "qna" type, then title, content and file names
        // in slot order: slot 1 then slot 2.
        assertEquals("3 배송 문의 언제 도착하나요? [shelf.jpg, receipt.jpg]", inquiry(0));
        // A successful send clears the title field.
        assertEquals("", ((TextView) activity.findViewById(R.id.et_title)).getText().toString());
        assertEquals(page, shadowOf(answers).getLastLoadedUrl());
    }

    @Test
    public void theFormWantsATitleAndFiveCharactersAndAFilledSlotOffersChangeOrDelete() throws IOException {
        open("qnaGoods");
        // Granted before the first photo tap, so that tap opens the picker at once without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both fields empty, the title alert is the one that shows.
        Ui.click(activity.findViewById(R.id.bt_reg));
        assertEquals(app.getString(R.string.alert_request_title), Ui.alert());
        Ui.type(activity, R.id.et_title, "상품 문의");
        // Three characters of content are too few, so the content alert follows even though the
        // title is set.
        Ui.type(activity, R.id.et_content, "있나요");
        Ui.click(activity.findViewById(R.id.bt_reg));
        assertEquals(app.getString(R.string.alert_request_content), Ui.alert());

        Ui.click(activity.findViewById(R.id.iv_image1));
        pick(photo("old.jpg"));
        // A tap on a filled slot asks whether to change or delete, instead of starting the picker.
        Ui.click(activity.findViewById(R.id.iv_image1));
        assertEquals(app.getString(R.string.alert_cs_image_remove_or_modify), Ui.alert());
        // The negative button deletes the photo. Idling the main looper then runs the queued work,
        // so the next tap sees an empty slot and starts the picker.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);   // delete
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(activity.findViewById(R.id.iv_image1));
        pick(photo("new.jpg"));
        send("딸기 있나요?");
        // Board number 4 belongs to "qnaGoods". Only new.jpg is listed because old.jpg was
        // deleted.
        assertEquals("4 상품 문의 딸기 있나요? [new.jpg]", inquiry(0));

        // After a sent question the slots are empty: a tap picks anew and the next question has no photos.
        Ui.click(activity.findViewById(R.id.iv_image1));
        // Cancelling the picker leaves slot 1 empty, so the question after it is stored with an
        // empty file list.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        send("사과도 있나요?");
        // Index 1 is the member's second stored question, sent after the one at index 0.
        assertEquals("4 상품 문의 사과도 있나요? []", inquiry(1));
    }

    @Test
    public void afterThePhoneTurnsTheAnswerButtonOpensTheAnswers() {
        SignedIn.member();
        // Built through a controller so the test can recreate the activity the way a configuration
        // change does.
        ActivityController<QnAActivity> controller = Robolectric.buildActivity(QnAActivity.class, QnAActivity.buildIntent(app, "qna")).setup();
        activity = controller.get();
        // The test waits for the form fragment before recreating. After recreate() the activity
        // must be read again from the controller, because the old instance is replaced.
        Async.until(() -> fragment(QnAFragment.class) != null);
        controller.recreate();
        activity = controller.get();
        Ui.click(activity.findViewById(R.id.bt_answer));
        // The button's selected state shows that the tap took effect on the recreated instance.
        assertTrue(activity.findViewById(R.id.bt_answer).isSelected());
    }

    /**
     * Both fragments attach asynchronously, and the tests look them up right after this returns.
     */
    private void open(String type) {
        SignedIn.member();
        activity = Ui.start(QnAActivity.buildIntent(app, type));
        Async.until(() -> fragment(QnAFragment.class) != null && fragment(QnAWebFragment.class) != null);
    }

    /**
     * Returns the first attached fragment of the given class, subclasses included. It returns null
     * while none is attached, which the Async.until polls rely on.
     */
    private Fragment fragment(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Always uses the goods title. It waits for the success alert and closes it with the positive
     * button, so the next step starts with no dialog showing.
     */
    private void send(String content) {
        Ui.type(activity, R.id.et_title, "상품 문의");
        Ui.type(activity, R.id.et_content, content);
        Ui.click(activity.findViewById(R.id.bt_reg));
        Ui.awaitAlert(app.getString(R.string.alert_cs_inquire_success));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
    }

    /** Hands back the photo at path as the picker screen does. */
    private void pick(String path) {
        // The picker must be the next activity started for result. Taking it removes it from the
        // shadow's queue, so each picker start needs exactly one pick() or receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The chosen path goes back as a one-element list under the "select_result" extra.
        Intent result = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(path)));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /**
     * Writes a small fixed four-byte file into the app's external files directory and returns its
     * full path. inquiry() later shows only the bare name, such as shelf.jpg.
     */
    private String photo(String name) throws IOException {
        File file = new File(app.getExternalFilesDir(null), name);
        Files.write(file.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        return file.getPath();
    }

    /** The member's question number index on the server: "board title content [file names]". */
    private static String inquiry(int index) {
        // Finds the member by the test phone number among the server's users, then takes the
        // inquiry at that position in their list.
        for (Object user : (List<?>) Ui.serverData("users")) {
            if ("01012345678".equals(Ui.field(user, "phoneNo"))) {
                Object inquiry = ((List<?>) Ui.field(user, "inquiries")).get(index);
                List<String> files = new ArrayList<>();
                for (Object file : (List<?>) Ui.field(inquiry, "files")) {
                    files.add((String) Ui.field(file, "name"));
                }
                // Joins board number, title and content with single spaces, then appends the names
                // in List.toString form, such as "[new.jpg]" or "[]".
                return Ui.field(inquiry, "bbsSeqno") + " " + Ui.field(inquiry, "title") + " " + Ui.field(inquiry, "cntnt") + " " + files;
            }
        }
        // Reached only when no server user has that phone number.
        throw new IllegalStateException("no such member");
    }
}

package com.zentabex.group.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.common.ImageViewerActivity;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.views.sign.SignActivity;
import com.zentabex.group.views.signin.SignInActivity;
import com.zentabex.group.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The commands and links every web screen shares, here on the points page. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebViewClientTest {

    private final App app = App.getInstance();

    @Test
    public void pageCommandsAndLinksOpenTheirScreens() {
        SignedIn.member();
        PointActivity page = Ui.start(PointActivity.buildIntent(app));
        WebView web = page.getWebView();

        // startLoad shows the loading dialog and endLoad hides it again.
        Ui.command(web, "ymart://startLoad");
        assertTrue(LoadingDialog.getInstance(page).isShowing());
        Ui.command(web, "ymart://endLoad");
        assertFalse(LoadingDialog.getInstance(page).isShowing());

        // img holds several URLs joined by '@'; they arrive in the viewer as the imgUrl string
        // list in their given order, with idx as an int.
        Ui.command(web, "ymart://clickPhoto?idx=1&img=http://host/a.png@http://host/b.png");
        Intent viewer = Ui.next(page);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("idx", 0));
        assertEquals(Arrays.asList("http://host/a.png", "http://host/b.png"), viewer.getStringArrayListExtra("imgUrl"));
        Ui.command(web, "ymart://clickPhoto?idx=&img=http://host/a.png");
        // The default here is -1, so reading 0 means an empty idx is sent as 0 rather than left
        // out.
        assertEquals(0, Ui.next(page).getIntExtra("idx", -1));

        Ui.command(web, "ymart://link?action=4&param=");
        Intent link = Ui.next(page);
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        // action=4 arrives as the action of the Link parcel under "linkData"; the empty param is
        // allowed.
        assertEquals(4, link.<Link>getParcelableExtra("linkData").getAction());

        Ui.command(web, "ymart://browserOpen?url=http://www.example.com/event");
        assertView("http://www.example.com/event", Ui.next(page));
        Ui.command(web, "sms:01012345678");
        assertEquals(Intent.ACTION_SENDTO, Ui.next(page).getAction());
        Ui.command(web, "tel:0212345678");
        // tel: opens the dialer with ACTION_DIAL, which places no call by itself.
        assertEquals(Intent.ACTION_DIAL, Ui.next(page).getAction());
        Ui.command(web, "market://details?id=com.example");
        assertView("market://details?id=com.example", Ui.next(page));

        // The login command signs the user out, clearing both flags, and starts two screens,
        // SignInActivity first and then SignActivity.
        Ui.command(web, "ymart://login");
        assertFalse(UserManager.getInstance(app).isLoggedIn());
        assertFalse(UserManager.getInstance(app).isAutoLogin());
        assertEquals(SignInActivity.class.getName(), Ui.next(page).getComponent().getClassName());
        assertEquals(SignActivity.class.getName(), Ui.next(page).getComponent().getClassName());
    }

    @Test
    public void pageAlertsAndConfirmsShowTheMessageDialogAndHandTheAnswerBack() {
        SignedIn.member();
        PointActivity page = Ui.start(PointActivity.buildIntent(app));
        WebView web = page.getWebView();
        // A one-slot array lets the lambda store the answer; it stays null until the receiver
        // runs.
        Boolean[] answer = new Boolean[1];
        JsResult result = new JsResult(r -> answer[0] = r.getResult());

        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Saved", result);
        assertEquals("Saved", ((TextView) shown().findViewById(R.id.tv_mdlg_msg)).getText().toString());
        Ui.click(shown().findViewById(R.id.btn_mdlg_confirm));
        // The confirm button of the alert's dialog reports true to the page.
        assertEquals(true, answer[0]);

        JsResult confirm = new JsResult(r -> { });
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "Delete?", confirm);
        assertEquals("Delete?", ((TextView) shown().findViewById(R.id.tv_mdlg_msg)).getText().toString());
        Ui.click(shown().findViewById(R.id.btn_mdlg_cancel));
        // Cancel on a confirm hands a cancelled result back to the page and closes the dialog.
        assertTrue(shadowOf(confirm).wasCancelled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The latest dialog once it is on the screen (a tap before that is lost to ButterKnife's debounce). */
    private static Dialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void assertView(String uri, Intent intent) {
        // Checks both the ACTION_VIEW action and that the data string equals the given URI
        // exactly.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}

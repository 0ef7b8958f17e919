/*
 * Checks the web page handling of a fragment on the QnA screen: the loading dialog follows the
 * page's start and finish, tel: links open the dialer, and a script alert from a page not in view
 * is answered at once. Each test starts the screen, idles the main looper so the pager's fragments
 * attach, and finds the web fragment among the fragment manager's fragments. The shadow WebView
 * loads nothing, so the tests call the page's client callbacks themselves.
 */
package com.zentabex.group.views.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.views.cs.QnAActivity;
import com.zentabex.group.views.cs.QnAWebFragment;
import com.zentabex.group.widget.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void webPageInAFragmentShowsItsLoadingAndOpensPhoneLinks() {
        SignedIn.member();
        // The next line selects the pager's second page, which holds the web fragment that this
        // test works with.
        QnAActivity qna = Ui.start(QnAActivity.buildIntent(App.getInstance(), "qna"));
        ((ViewPager) qna.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Runs the pending fragment work so the web fragment exists before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if no QnAWebFragment is attached, and the shadowOf calls below then fail.
        WebView web = null;
        for (Fragment fragment : qna.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QnAWebFragment) {
                web = ((QnAWebFragment) fragment).getWebView();
            }
        }
        WebViewClient client = shadowOf(web).getWebViewClient();

        // The loading dialog is the activity's single LoadingDialog instance, so its showing state
        // can be read right after each callback.
        client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(LoadingDialog.getInstance(qna).isShowing());
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(LoadingDialog.getInstance(qna).isShowing());

        // true means the WebView does not load the link itself; the client starts a dial intent
        // for the same number instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:0212345678"));
        Intent dial = Ui.next(qna);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0212345678", dial.getDataString());
    }

    @Test
    public void anAlertFromAPageNotInViewIsAnsweredSoItsScriptGoesOn() {
        SignedIn.member();
        // Unlike the first test the pager stays on its first page, so the web fragment's page is
        // not the one in view.
        QnAActivity qna = Ui.start(QnAActivity.buildIntent(App.getInstance(), "qna"));
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = null;
        for (Fragment fragment : qna.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QnAWebFragment) {
                web = ((QnAWebFragment) fragment).getWebView();
            }
        }
        // A bare JsResult is enough here, since its shadow records whether it was confirmed or
        // cancelled.
        JsResult result = new JsResult(null);
        shadowOf(web).getWebChromeClient().onJsAlert(web, shadowOf(web).getLastLoadedUrl(), "알림", result);
        // Cancelling answers the alert without showing it, so the page's script is not left
        // waiting.
        assertTrue(shadowOf(result).wasCancelled());
    }
}

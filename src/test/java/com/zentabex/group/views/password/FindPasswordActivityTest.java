/*
 * Tests of the two password-recovery web screens. The first loads the find-password page and, on
 * the page's findPasswordEx command, opens the changed-number screen and finishes itself. The
 * second opens the mart list on searchMart and passes the picked mart to the page's setMart
 * script. After each page finish it passes the device's phone number to setPhoneNo, but only with
 * READ_PHONE_STATE granted.
 */
package com.zentabex.group.views.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebViewClient;

import com.zentabex.group.App;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    private final App app = App.getInstance();

    @Test
    public void findPasswordPageOpensTheChangedNumberPage() {
        FindPasswordActivity find = Ui.start(FindPasswordActivity.buildIntent(app));
        assertTrue(shadowOf(find.getWebView()).getLastLoadedUrl().endsWith("/shop-front/web/login/findPassword.do?martGroupNo=1"));
        Ui.command(find.getWebView(), "ymart://findPasswordEx");
        assertEquals(FindPwExActivity.class.getName(), Ui.next(find).getComponent().getClassName());
        assertTrue(find.isFinishing());
    }

    @Test
    public void changedNumberPageGetsTheMartPickedAndThePhoneNumberWhenAllowed() {
        FindPwExActivity page = Ui.start(FindPwExActivity.buildIntent(app));
        Ui.command(page.getWebView(), "ymart://searchMart");
        Intent request = Ui.next(page);
        assertEquals(MartListActivity.class.getName(), request.getComponent().getClassName());
        // Robolectric delivers the mart list's result as if the user had picked a mart.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("martName", "행복마트 역전점").putExtra("martSeqNo", "2"));
        // Both extras are passed to the script as double-quoted strings.
        assertEquals("javascript:setMart(\"행복마트 역전점\", \"2\")", shadowOf(page.getWebView()).getLastLoadedUrl());

        // The number carries the +82 country code; the expected script argument below shows it
        // sent as 010… with a leading 0.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821012345678");
        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        client.onPageFinished(page.getWebView(), WebViewUrl.getFindPasswordExUrl());
        // Without READ_PHONE_STATE the page finish injects nothing, so the last URL is still the
        // setMart call.
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("javascript:setMart"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        client.onPageFinished(page.getWebView(), WebViewUrl.getFindPasswordExUrl());
        // Once the permission is granted, the same page finish sends the number to the page.
        assertEquals("javascript:setPhoneNo('01012345678')", shadowOf(page.getWebView()).getLastLoadedUrl());
    }
}

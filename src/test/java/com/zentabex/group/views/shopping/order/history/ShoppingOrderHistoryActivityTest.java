/*
 * Checks that the order list reloads only when an order detail page asks for it. The list loads
 * using the member's user key. An order detail URL sent to its page starts the detail activity,
 * whose page loads that URL. Two detail activities are started from the same request: one is
 * closed with back alone, and one after a webRefresh command. The list's reload count is read
 * after each result comes back.
 */
package com.zentabex.group.views.shopping.order.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.shopping.order.detail.ShoppingOrderDetailActivity;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingOrderHistoryActivityTest {

    private final App app = App.getInstance();

    @Test
    public void cancelledOrderReloadsTheOrderList() {
        SignedIn.member();
        ShoppingOrderHistoryActivity history = Ui.start(ShoppingOrderHistoryActivity.buildIntent(app));
        String userKey = UserManager.getInstance(app).getUserKey();
        assertTrue(shadowOf(history.getWebView()).getLastLoadedUrl().endsWith(
                "/shop-front/web/mypage/smartOrder/list.do?userKey=" + userKey + "&martGroupNo=1"));
        // The detail URL for order 7 is built the way the list page would send it.
        String detailUrl = Url.getWebViewUrl(WebViewUrl.ORDER_DETAIL + "?userKey=" + userKey + "&orderSeqno=7");
        Ui.command(history.getWebView(), detailUrl);
        Intent request = Ui.next(history);
        assertEquals(ShoppingOrderDetailActivity.class.getName(), request.getComponent().getClassName());

        // Back alone leaves the list as it is.
        ShoppingOrderDetailActivity detail = Ui.start(request);
        assertEquals(detailUrl, shadowOf(detail.getWebView()).getLastLoadedUrl());
        detail.onBackPressed();
        Ui.result(history, request, detail);
        // A plain back leaves the reload count at 0.
        assertEquals(0, shadowOf(history.getWebView()).getReloadInvocations());

        ShoppingOrderDetailActivity cancelled = Ui.start(request);
        // Sending webRefresh before back is what makes the returned result reload the list, so the
        // count goes from 0 to 1.
        Ui.command(cancelled.getWebView(), "ymart://webRefresh");
        cancelled.onBackPressed();
        Ui.result(history, request, cancelled);
        assertEquals(1, shadowOf(history.getWebView()).getReloadInvocations());
    }
}

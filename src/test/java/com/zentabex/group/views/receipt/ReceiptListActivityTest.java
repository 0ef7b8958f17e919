/*
 * Tests the receipt list screen. It loads the member's list page, opens a receipt's detail link in
 * a separate receipt screen that loads the same URL, and that screen closes on the page's close
 * command.
 */
package com.zentabex.group.views.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.receipt.detail.ReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiptListActivityTest {

    @Test
    public void listLoadsAndADetailLinkOpensTheReceiptWhoseCloseCommandClosesIt() {
        SignedIn.member();
        App app = App.getInstance();
        // web is the host plus shop-front/, the base of both pages; key is the member's user key.
        String web = System.getProperty("ymart.host") + "shop-front/", key = UserManager.getInstance(app).getUserKey();
        ReceiptListActivity list = Ui.start(ReceiptListActivity.buildIntent(app));
        assertEquals(web + "web/receipt/list.do?userKey=" + key + "&martGroupNo=1", shadowOf(list.getWebView()).getLastLoadedUrl());

        String detail = web + "web/receipt/detail.do?receiptSeqno=7&userKey=" + key;
        // The detail URL reaches the list's web view as a navigation. The list opens it in a new
        // screen instead of loading it itself.
        Ui.command(list.getWebView(), detail);
        Intent next = Ui.next(list);
        assertEquals(ReceiptActivity.class.getName(), next.getComponent().getClassName());
        ReceiptActivity receipt = Ui.start(next);
        // The receipt screen loads the URL unchanged.
        assertEquals(detail, shadowOf(receipt.getWebView()).getLastLoadedUrl());
        Ui.command(receipt.getWebView(), "ymart://close");
        assertTrue(receipt.isFinishing());
    }
}

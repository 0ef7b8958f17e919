/*
 * Starts the notice list and checks its page address, which carries the user key and
 * martGroupNo=1. It then feeds the web view a detail address. The next intent must name
 * NtcDetailActivity, and once started, its web view must load that same address unchanged.
 */
package com.zentabex.group.views.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @Test
    public void listLoadsAndADetailLinkOpensTheNotice() {
        SignedIn.member();
        App app = App.getInstance();
        String web = System.getProperty("ymart.host") + "shop-front/", key = UserManager.getInstance(app).getUserKey();
        NoticeActivity list = Ui.start(NoticeActivity.buildIntent(app));
        assertEquals(web + "web/notice/list.do?userKey=" + key + "&martGroupNo=1", shadowOf(list.getWebView()).getLastLoadedUrl());

        // ntcSeqno=2 selects a notice. The address carries no martGroupNo, and the detail screen
        // must load it exactly as given.
        String detail = web + "web/notice/detail.do?userKey=" + key + "&ntcSeqno=2";
        Ui.command(list.getWebView(), detail);
        Intent next = Ui.next(list);
        assertEquals(NtcDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail, shadowOf(((NtcDetailActivity) Ui.start(next)).getWebView()).getLastLoadedUrl());
    }
}

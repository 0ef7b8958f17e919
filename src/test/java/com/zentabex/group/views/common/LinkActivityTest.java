/*
 * Checks how LinkActivity routes a Link's action code to a screen and then finishes. follow starts
 * the link screen for one Link, takes the screen it starts, checks its class and that the link
 * screen is finishing. Signed out, a link goes to the splash screen, which signs the member in and
 * starts the main screen with the link again on top, and that second link then opens its target.
 */
package com.zentabex.group.views.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.coupon.CouponStorageActivity;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.notice.NtcDetailActivity;
import com.zentabex.group.views.notification.NtfcDetailActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.views.receipt.ReceiptListActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.views.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    private final App app = App.getInstance();

    @Test
    public void eachActionOpensItsScreen() {
        // Every link in this test is followed while signed in, so each opens its target directly.
        SignedIn.member();
        follow(new Link(1, ""), MainActivity.class);
        follow(new Link(2, ""), LeafletActivity.class);
        follow(new Link(3, ""), MartInfoActivity.class);
        follow(new Link(4, ""), PointActivity.class);
        follow(new Link(5, ""), NoticeActivity.class);
        // The notice link's parameter string is appended to a URL built from the host, the
        // member's key and group number 1.
        assertEquals(System.getProperty("ymart.host") + "shop-front/web/notice/detail.do?userKey=" + UserManager.getInstance(app).getUserKey()
                + "&ntcSeqno=2&martGroupNo=1", follow(new Link(5, "ntcSeqno=2"), NtcDetailActivity.class).getStringExtra("url"));
        // The four-argument Link carries a number, 3 here, that reaches the detail screen as the
        // "msgNo" extra.
        assertEquals(3, follow(new Link(6, 3, "", "Spring sale"), NtfcDetailActivity.class).getIntExtra("msgNo", 0));
        follow(new Link(7, ""), SettingActivity.class);
        follow(new Link(8, ""), ShoppingOrderHistoryActivity.class);
        follow(new Link(10, ""), CouponStorageActivity.class);
        follow(new Link(26, ""), ReceiptListActivity.class);
        follow(new Link(42, ""), MainActivity.class);
    }

    @Test
    public void signedOutTheLinkWaitsForTheStartScreensLogin() {
        SignedIn.member();
        UserManager.getInstance(app).clearUserKey();   // as leaving the main screen does
        // The start screen runs with the permission info already marked as shown.
        GroupMartPreferences.getInstance(app).setHasShownPermissionInfo();

        Intent splash = follow(new Link(4, ""), SplashActivity.class);
        SplashActivity start = Ui.start(splash);
        Intent link = Ui.next(start);   // the newest first: the link over the main screen
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        // Under the link, the second started intent is the main screen, and by then the member is
        // signed in again.
        assertEquals(MainActivity.class.getName(), Ui.next(start).getComponent().getClassName());
        assertTrue(UserManager.getInstance(app).isLoggedIn());
        // Started again while signed in, the link opens the points screen, the same target that
        // action 4 opened in the first test.
        assertEquals(PointActivity.class.getName(), Ui.next(Ui.start(link)).getComponent().getClassName());
    }

    /**
     * Each call starts a new link screen, so the intents of earlier calls do not mix in.
     */
    private Intent follow(Link link, Class<?> screen) {
        LinkActivity activity = Ui.start(LinkActivity.buildIntent(app, link, false));
        Intent next = Ui.next(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next;
    }
}

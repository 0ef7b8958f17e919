/*
 * Robolectric tests of the message detail screen, which loads a message's web page and, once the
 * page finishes, updates the badge, refreshes the message list and removes that message's system
 * notification. Setup signs a member in, posts notifications 1 and 2, and starts gathering badge
 * and refresh broadcasts. Each test builds the screen for a message number and checks the URL its
 * web view was given. It then plays the web view's part with load, which fetches that URL and
 * fires onPageFinished. Notification ids equal message numbers, so a test can check that only the
 * opened message's notification is gone.
 */
package com.zentabex.group.views.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.webkit.WebView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** A message's page: it reads the message, updates the badge and the list, and clears its notification. */
@RunWith(RobolectricTestRunner.class)
public class NtfcDetailActivityTest {

    private final App app = App.getInstance();
    /**
     * The notification manager seen through its Robolectric shadow; notifyMessage posts here and
     * the tests look notifications up by id.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private List<Intent> broadcasts;

    @Before
    public void signInWithTwoMessagesNotified() {
        SignedIn.member();
        notifyMessage(1);
        notifyMessage(2);
        // The tests read this list only after the screen has acted, so they rely on it gathering
        // broadcasts sent after this point.
        broadcasts = Ui.broadcasts(ReceiverAction.MAIN_BADGE_COUNT, ReceiverAction.NOTIFICATION_REFRESH);
    }

    @Test
    public void anUnreadMessageIsReadUpdatesTheBadgeRefreshesTheListAndClearsItsNotification() throws IOException {
        // setup() runs the activity through create, start and resume, so by the next line the web
        // view has already been told to load message 1.
        NtfcDetailActivity activity = Robolectric.buildActivity(NtfcDetailActivity.class, NtfcDetailActivity.buildIntent(app, 1, "봄맞이 행사 안내")).setup().get();
        WebView web = activity.getWebView();
        assertEquals(Url.getWebViewUrl(WebViewUrl.getNotificationDetail(UserManager.getInstance(app).getUserKey(), 1)), shadowOf(web).getLastLoadedUrl());

        load(web);
        // The badge broadcast comes asynchronously, so this polls until one carries 2.
        Async.until(() -> received(ReceiverAction.MAIN_BADGE_COUNT, 2));   // 3 unread before
        // The refresh broadcast is matched with -1, which is what received reads when the intent
        // has no badgeCount extra.
        assertTrue(received(ReceiverAction.NOTIFICATION_REFRESH, -1));
        // Only the opened message's notification is removed; number 2 must stay.
        assertNull(shadowOf(manager).getNotification(1));
        assertNotNull(shadowOf(manager).getNotification(2));
    }

    @Test
    public void aReadMessageLeavesTheBadgeAndANewIntentClearsTheNewMessagesNotification() throws IOException {
        // The extra true makes message 1 count as already read, so finishing its page must send
        // neither broadcast.
        ActivityController<NtfcDetailActivity> controller = Robolectric.buildActivity(NtfcDetailActivity.class,
                NtfcDetailActivity.buildIntent(app, 1, "봄맞이 행사 안내", true)).setup();
        WebView web = controller.get().getWebView();
        load(web);
        // Draining the main looper first delivers any broadcast the page finish posted, so the
        // empty check below is meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts.isEmpty());
        assertNull(shadowOf(manager).getNotification(1));

        // newIntent reuses the same activity and web view, so the next check reads the URL the
        // screen reloaded for message 2.
        controller.newIntent(NtfcDetailActivity.buildIntent(app, 2, "3,000원 할인 쿠폰이 도착했습니다"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("searchMsgSeqno=2"));
        load(web);
        assertNull(shadowOf(manager).getNotification(2));
        Async.until(() -> received(ReceiverAction.MAIN_BADGE_COUNT, 1));   // messages 1 and 2 read
    }

    /** Whether action came with this badgeCount (-1: none). */
    private boolean received(String action, int badgeCount) {
        // getIntExtra returns -1 when the extra is absent, so a badgeCount of -1 matches
        // broadcasts that carry no count.
        return broadcasts.stream().anyMatch(b -> action.equals(b.getAction()) && b.getIntExtra("badgeCount", -1) == badgeCount);
    }

    /** Does the web view's part: fetches the page it was given, then reports it finished. */
    private static void load(WebView web) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        // Reading the whole body before onPageFinished ensures the server has served the page
        // first, as it would for a real web view.
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        }
        // Calls the client the activity installed on its web view, which is where the screen
        // reacts to a finished page.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** The system notification a push of this message left. */
    private void notifyMessage(int msgNo) {
        // The notification id is the message number; the screen is expected to cancel by that id.
        manager.notify(msgNo, new NotificationCompat.Builder(app, "normal")
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle("message " + msgNo).build());
    }
}

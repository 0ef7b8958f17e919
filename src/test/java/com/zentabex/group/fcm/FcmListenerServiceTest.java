/*
 * Hands FcmListenerService data messages shaped the way the push host delivers them, then checks
 * what follows. The checks cover which popup activity starts, the notification posted with the
 * push's num as its id, where tapping it leads, and the launcher and main badge counts. A push's
 * action picks its popup. Every test goes through receive, which pairs its varargs into the
 * message data, and badge counts carry across the pushes within one test.
 */
package com.zentabex.group.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.model.Push;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.notification.NtfcDetailActivity;
import com.zentabex.group.views.push.CouponPushActivity;
import com.zentabex.group.views.push.PushPopupActivity;
import com.zentabex.group.views.push.ReceiptPushPopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A push as the push host hands it to the app: its popup, its system notification and the badges. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    private final App app = App.getInstance();
    /**
     * The shadow of this manager keeps each posted notification by id, which is how the tests find
     * the one for a push's num.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void aPushShowsItsPopupAndNotificationAndCountsTheLauncherBadge() {
        // content2 and content3 arrive URL-encoded (%20 and +), and the checks below expect them
        // decoded to "Coupon day" and "Two coupons" in both the popup and the notification.
        receive("num", "7", "action", "6", "param1", "2", "content2", "Coupon%20day", "content3", "Two+coupons");

        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(PushPopupActivity.class.getName(), popup.getComponent().getClassName());
        // The popup intent is started for real, to prove its extras reach the title view.
        TextView popupTitle = Robolectric.buildActivity(PushPopupActivity.class, popup).setup().get().findViewById(R.id.tv_title);
        assertEquals("Coupon day", popupTitle.getText().toString());
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("Coupon day", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Two coupons", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent opens LinkActivity, not the popup, so the routing to a
        // target screen is left to LinkActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LinkActivity.class.getName(), tap.getComponent().getClassName());
        // With no one signed in, the launcher badge counts pushes locally: 1 after this push, 2
        // after the next.
        assertEquals(1, GroupMartPreferences.getInstance(app).getLauncherBadgeCount());

        receive("num", "8", "action", "6", "content2", "Again");
        assertEquals(2, GroupMartPreferences.getInstance(app).getLauncherBadgeCount());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the latest broadcast is checked, and it must carry the new total of 2 under
        // badge_count.
        Intent badge = broadcasts.get(broadcasts.size() - 1);
        assertEquals(ReceiverAction.LAUNCHER_BADGE, badge.getAction());
        assertEquals(2, badge.getIntExtra("badge_count", 0));
    }

    @Test
    public void withAUserSignedInThePushUpdatesTheMainBadgeAndItsNotificationOpensTheMessage() {
        SignedIn.member();
        // Taken before receive, since the test then waits for this list to fill.
        List<Intent> badges = Ui.broadcasts(ReceiverAction.MAIN_BADGE_COUNT);

        receive("num", "3", "action", "6", "param1", "3", "content2", "Leaflet");
        Async.until(() -> !badges.isEmpty());
        assertEquals(3, badges.get(0).getIntExtra("badgeCount", -1));   // the member's unread messages on the server
        // Signed in, the push updates the main badge from the server rather than counting the
        // launcher badge, so the launcher count stays 0.
        assertEquals(0, GroupMartPreferences.getInstance(app).getLauncherBadgeCount());

        Intent tap = shadowOf(shadowOf(manager).getNotification(3).contentIntent).getSavedIntent();
        // Starting LinkActivity with the saved intent shows where the tap leads: with param1 3 it
        // opens NtfcDetailActivity for message 3, titled with the push's content2.
        LinkActivity link = Robolectric.buildActivity(LinkActivity.class, tap).setup().get();
        Intent detail = shadowOf(link).getNextStartedActivity();
        assertEquals(NtfcDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("msgNo", 0));
        assertEquals("Leaflet", detail.getStringExtra("title"));
    }

    @Test
    public void eachKindOfPushHasItsOwnPopupAndAnAliveCheckShowsNothing() {
        // assertPopup uses the same string as both num and action, so each kind gets its own
        // notification id: 26, 10 and 8.
        assertPopup("26", ReceiptPushPopupActivity.class);
        assertPopup("10", CouponPushActivity.class);
        assertPopup("8", null);   // a delivery

        // Action 99 posts nothing and starts nothing, and the badge stays at 3, counting only the
        // three pushes above.
        receive("num", "99", "action", "99", "content2", "Alive");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(manager).getNotification(99));
        assertEquals(3, GroupMartPreferences.getInstance(app).getLauncherBadgeCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = NativeMemoryChunkShadow.class)
    public void aPushWithAThumbShowsItsPictureFromTheFileHost() {
        receive("num", "5", "action", "6", "content2", "Sale", "content3", "Today", "thumb", "/1.png");
        // The notification is awaited rather than read at once, since it follows the fetch of the
        // thumb.
        Async.until(() -> shadowOf(manager).getNotification(5) != null);
        Notification notification = shadowOf(manager).getNotification(5);
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        // With a picture, content3 is expected as the summary text beside it.
        assertEquals("Today", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
    }

    @Test
    public void aPushWhoseThumbIsNotOnTheFileHostStillShowsItsNotification() {
        // A thumb the file host lacks must not drop the push: the notification still shows with
        // its title.
        receive("num", "6", "action", "6", "content2", "Sale", "content3", "Today", "thumb", "/gone.png");
        Async.until(() -> shadowOf(manager).getNotification(6) != null);
        assertEquals("Sale", shadowOf(manager).getNotification(6).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aPushNumberAboveTheIntRangeIsKept() {
        // 3000000001 is above Integer.MAX_VALUE (2147483647), so the notification id is its int
        // cast, 3000000001 − 4294967296 = -1294967295, while Push keeps the full long.
        receive("num", "3000000001", "action", "6", "content2", "Big");
        assertNotNull(shadowOf(manager).getNotification((int) 3000000001L));
        assertEquals(3000000001L, new Push(new Intent().putExtra("num", "3000000001")).getNum());
    }

    private void assertPopup(String action, Class<?> popup) {
        receive("num", action, "action", action, "content2", "Push " + action);
        Intent started = shadowOf(app).getNextStartedActivity();
        // Class names are compared, with null standing for no started activity, so a kind that
        // shows no popup, such as action 8, passes with popup null.
        assertEquals(popup == null ? null : popup.getName(), started == null ? null : started.getComponent().getClassName());
        // Integer.parseInt works because every action passed in fits an int.
        assertNotNull(shadowOf(manager).getNotification(Integer.parseInt(action)));
    }

    /** Hands the service a message of data, as the push host does. */
    private void receive(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Keys and values alternate, so an odd count would throw ArrayIndexOutOfBoundsException at
        // the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        // setupService creates the service before onMessageReceived is called, as the host would.
        Robolectric.setupService(FcmListenerService.class).onMessageReceived(new RemoteMessage(data));
    }
}

/*
 * Runs MainActivity against the test server's user records. Tests change those records in place
 * with Ui.setField and then push them to the screen through one of its reload paths. The screen
 * fills in asynchronously, so each check after a start or reload polls with Async.until rather
 * than asserting at once. text(), last() and count() read the card without throwing when a view is
 * missing or of another type, so the polls can run before the card is built. refresh() sends the
 * local broadcast that triggers a data reload.
 */
package com.zentabex.group.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Mart;
import com.zentabex.group.views.allmenu.AllMenuActivity;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.notification.NotificationActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.widget.dialog.BarcodeExpandDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The main screen: the point card by the member's status, its badges, its reloads and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final App app = App.getInstance();

    @Test
    public void cardShowsTheMembersNamePointsMartAndBarcodeAndTurnsOverOnATap() {
        SignedIn.member();
        MainActivity main = Ui.start(MainActivity.buildIntent(app));
        View front = main.findViewById(R.id.front_card), back = main.findViewById(R.id.back_card);
        // The name text stays empty until the first load fills the card, so a non-empty length
        // marks that the data has arrived.
        Async.until(() -> text(front, R.id.tv_user_name).length() > 0);

        assertEquals(app.getString(R.string.label_card_user_name, "김행복"), text(front, R.id.tv_user_name));
        assertEquals(app.getString(R.string.point, 12500), text(front, R.id.tv_point));
        assertEquals("행복마트 본점", text(front, R.id.tv_mart_name));
        // The barcode number is read from the layout's "barcode" field through Ui.field, not from
        // a text view.
        assertEquals("8800001000011", Ui.field(front.findViewById(R.id.barcode_layout), "barcode"));
        // The back card's barcode is polled for rather than asserted, so it may be set after the
        // front one.
        Async.until(() -> "8800001000011".equals(Ui.field(back.findViewById(R.id.barcode_layout), "barcode")));

        // Tapping the front container shows the back and makes the front INVISIBLE rather than
        // GONE. Tapping the back container turns the card over again.
        Ui.click(front.findViewById(R.id.card_container));
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.INVISIBLE, front.getVisibility());
        Ui.click(back.findViewById(R.id.card_container));
        assertEquals(View.VISIBLE, front.getVisibility());
    }

    @Test
    public void martlessSyncingAndSyncedMembersEachGetTheirCard() {
        // Signs in as the second server user, who has no mart. Their card must end with the
        // not-mart-user text, with the name view GONE.
        SignedIn.as("01087654321", "5678");
        MainActivity main = Ui.start(MainActivity.buildIntent(app));
        ViewGroup card = main.findViewById(R.id.front_card).findViewById(R.id.card_container);
        // text() gives "" for a view that is not a TextView, so the poll keeps waiting while
        // another kind of view is last.
        Async.until(() -> app.getString(R.string.label_not_mart_user).equals(text(last(card))));
        assertEquals(View.GONE, card.findViewById(R.id.tv_user_name).getVisibility());

        // The member joins mart 1, which has not matched them yet, then does.
        Object user = ((List<?>) Ui.serverData("users")).get(1);
        // Index 1 is the user signed in above. A mart with synced false must put a SyncingView at
        // the end of the card and make UserManager report syncing.
        Ui.setField(user, "martSeqno", 1);
        Ui.setField(user, "synced", false);
        refresh();
        Async.until(() -> last(card) instanceof SyncingView);
        assertTrue(UserManager.getInstance(app).isMartSyncing());
        // count() confirms the reload added a single SyncingView.
        assertEquals(1, count(card, SyncingView.class));

        // Once synced, the next reload must replace the syncing view with the full card: name
        // visible, mart name shown, and no SyncingView left.
        Ui.setField(user, "synced", true);
        refresh();
        Async.until(() -> text(card, R.id.tv_user_name).equals(app.getString(R.string.label_card_user_name, "이소망")));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_user_name).getVisibility());
        assertEquals("행복마트 본점", text(card, R.id.tv_mart_name));
        assertEquals(0, count(card, SyncingView.class));
    }

    @Test
    public void badgesCountUnreadMessagesAndCouponsAndEveryReloadFetchesThemAgain() {
        SignedIn.member();
        // Built through a controller so the test can drive pause and resume later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, MainActivity.buildIntent(app)).setup();
        MainActivity main = controller.get();
        TextView badge = main.findViewById(R.id.main_badge_view), points = main.findViewById(R.id.front_card).findViewById(R.id.tv_point);
        View coupon = main.findViewById(R.id.tv_coupon_new_badge);
        // For the default member the message badge reads 3 and the coupon badge is visible.
        Async.until(() -> "3".equals(badge.getText().toString()) && coupon.getVisibility() == View.VISIBLE);

        Object user = ((List<?>) Ui.serverData("users")).get(0);
        // The map is keyed by message number, so adding an entry for message 2 marks that message
        // as read on the server.
        @SuppressWarnings("unchecked") Map<Integer, Long> viewed = (Map<Integer, Long>) Ui.field(user, "viewed");
        viewed.put(2, 1L);   // the coupon message is read
        // Each reload path gets its own point value, so the point text shows which path ran: 100
        // from the refresh button, 200 from the swipe listener, 300 from resume, 400 from the
        // broadcast.
        Ui.setField(user, "point", 100);
        Ui.click(main.findViewById(R.id.bt_refresh));
        Async.until(() -> points.getText().toString().equals(app.getString(R.string.point, 100)));
        // With message 2 read, the badge falls from 3 to 2 and the coupon badge becomes GONE.
        Async.until(() -> "2".equals(badge.getText().toString()) && coupon.getVisibility() == View.GONE);

        // The swipe listener is taken from SwipeRefreshLayout's private mListener field and called
        // directly, in place of a pull gesture.
        Ui.setField(user, "point", 200);
        ((SwipeRefreshLayout.OnRefreshListener) Ui.field(main.findViewById(R.id.swipe_container), "mListener")).onRefresh();
        Async.until(() -> points.getText().toString().equals(app.getString(R.string.point, 200)));

        Ui.setField(user, "point", 300);
        // Pausing and resuming alone must trigger a reload.
        controller.pause().resume();
        Async.until(() -> points.getText().toString().equals(app.getString(R.string.point, 300)));

        Ui.setField(user, "point", 400);
        refresh();
        Async.until(() -> points.getText().toString().equals(app.getString(R.string.point, 400)));
    }

    @Test
    public void buttonsOpenTheDrawerTheAllMenuThePointsTheNotificationsAndTheBarcode() {
        MainActivity main = Ui.mainScreen();

        Ui.click(main.findViewById(R.id.bt_home_menu));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Polls until the drawer reports open at the start edge.
        Async.until(() -> {
            drawer.computeScroll();   // the frames that slide it in
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        Ui.click(main.findViewById(R.id.nav_view).findViewById(R.id.bt_barcode));
        // The barcode dialog is found by the tag "dlg" and must already be showing. Its barcode
        // field fills later, so that is polled.
        BarcodeExpandDialog barcode = (BarcodeExpandDialog) main.getSupportFragmentManager().findFragmentByTag("dlg");
        assertTrue(barcode.getDialog().isShowing());
        Async.until(() -> "8800001000011".equals(Ui.field(barcode.getView().findViewById(R.id.barcode_layout), "barcode")));

        // Ui.opens returns the intent, so the "mart" Parcelable extra can be checked for the
        // member's mart.
        Intent allMenu = Ui.opens(main, R.id.bt_bottom_menu, AllMenuActivity.class);
        assertEquals("행복마트 본점", allMenu.<Mart>getParcelableExtra("mart").getMartName());
        Ui.opens(main, R.id.bt_point_history, PointActivity.class);
        Ui.opens(main, R.id.main_badge_view, NotificationActivity.class);
    }

    /**
     * The same broadcast is used in two tests to make the screen reload after server data changes.
     */
    private void refresh() {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(ReceiverAction.MAIN_DATA_REFRESH));
    }

    /**
     * Finds id under root and returns its text, or "" when the view is absent or not a TextView.
     */
    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        // instanceof is false for null, so a missing view also gives "".
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    /**
     * On an empty group the index is -1, and ViewGroup.getChildAt returns null for an out-of-range
     * index. text() and instanceof checks then treat that as no match.
     */
    private static View last(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }

    /**
     * Counts direct children that are instances of type, subclasses included. Nested views are not
     * searched.
     */
    private static int count(ViewGroup group, Class<?> type) {
        int n = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            n += type.isInstance(group.getChildAt(i)) ? 1 : 0;
        }
        return n;
    }
}

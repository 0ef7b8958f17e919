/*
 * Checks the message list against the test server: the default member's four messages, with unread
 * titles in black and read ones grey, and a member of no mart with none. The tap is sent as real
 * touch events to the RecyclerView, so the list's own touch handling opens the detail screen.
 * Ui.broadcasts collects the badge-count broadcasts, and the last one must carry the new unread
 * count.
 */
package com.zentabex.group.views.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The message list: its rows from the server, its empty and error states, and a tap on a row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private final App app = App.getInstance();

    @Test
    public void theListShowsTheMessagesAndATapOpensOneMarksItReadAndUpdatesTheBadge() {
        SignedIn.member();
        // Collected before the activity starts, so no badge broadcast sent from it is missed.
        List<Intent> badges = Ui.broadcasts(ReceiverAction.MAIN_BADGE_COUNT);
        NotificationActivity activity = Ui.start(NotificationActivity.buildIntent(app));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rows are bound asynchronously, so four children means every message is laid out.
        Async.until(() -> list.getChildCount() == 4);

        // The newest message is child 0, so the list runs newest first.
        View newest = list.getChildAt(0);   // message 3, unread
        TextView title = newest.findViewById(R.id.tv_title);
        assertEquals("이번 주 전단", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        // The mart line joins the mart name and the message time with " | ".
        assertEquals("행복마트 본점 | 2019.02.27 10:00", ((TextView) newest.findViewById(R.id.tv_mart)).getText().toString());
        int grey = ContextCompat.getColor(app, R.color.text_757575);
        assertEquals(grey, ((TextView) list.getChildAt(3).findViewById(R.id.tv_title)).getCurrentTextColor());   // message 4, read

        tap(list, newest);
        Intent detail = Ui.next(activity);
        assertEquals(NtfcDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("msgNo", 0));
        assertEquals("이번 주 전단", detail.getStringExtra("title"));
        // isRead is false because the message was unread when tapped. The default of true makes a
        // missing extra fail.
        assertFalse(detail.getBooleanExtra("isRead", true));
        // Reading message 3 turns its title grey. The last badge broadcast then carries 2, one
        // fewer than before the tap.
        Async.until(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getCurrentTextColor() == grey);
        assertEquals(2, badges.get(badges.size() - 1).getIntExtra("badgeCount", -1));
    }

    @Test
    public void noMessagesShowTheEmptyImageAndAFailedReloadTheFailureText() {
        SignedIn.as("01087654321", "5678");   // a member of no mart: no messages
        NotificationActivity activity = Ui.start(NotificationActivity.buildIntent(app));
        Async.until(() -> activity.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);

        // With the test server stopped, the reload from this broadcast fails. The failure text
        // must then show and the empty image become GONE.
        TestApp.server().stop();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(ReceiverAction.NOTIFICATION_REFRESH));
        TextView error = activity.findViewById(R.id.tv_error);
        Async.until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.msg_notification_fail), error.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_empty).getVisibility());
    }

    /** A finger's tap on row of list. */
    private static void tap(RecyclerView list, View row) {
        // The centre of the row in the list's coordinates, since getX and getY are relative to the
        // parent view.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN, then UP 50 ms later at the same point, forms a tap. The last argument is the meta
        // state, 0 for no keys held.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

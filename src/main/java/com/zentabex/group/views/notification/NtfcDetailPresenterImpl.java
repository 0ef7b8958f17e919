package com.zentabex.group.views.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.manager.BadgeManager;

/**
 * Presenter for the notification detail page. It keeps the activity for the badge manager and the
 * notification system service.
 */
public class NtfcDetailPresenterImpl implements NtfcDetailPresenter {

    private Activity activity;
    private View view;

    public NtfcDetailPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(boolean updateRead) {
        // The badge update and refresh intent run only once the page of an item that was unread has
        // finished. A false value does nothing.
        if (updateRead) {
            BadgeManager.getInstance(activity).updateMainBadge();
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zentabex.groupMart.notificationRefresh"));
        }
    }

    @Override
    public void notificationCancel(int msgId) {
        // Removes the notification posted under this id. The id must match the one used when it
        // was posted.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(msgId);
    }
}

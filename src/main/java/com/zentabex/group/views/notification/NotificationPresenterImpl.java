/*
 * Fetches the notification list for the mart group and current user, then tells the view which
 * state to show. getNotifications shows loading, enqueues the request and, in the callback, either
 * hands over a non-empty list or shows the empty or failure state. refresh drops the view's
 * adapter first so the list is rebuilt. A tap opens the detail, marks the row read and pushes the
 * remaining unread count to the main badge.
 */
package com.zentabex.group.views.notification;

import android.app.Activity;

import timber.log.Timber;

import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Notification;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.NotificationResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

import java.util.List;

public class NotificationPresenterImpl implements NotificationPresenter {
    private Activity activity;
    private View view;
    /**
     * Set before the first load and cleared once used, so later refreshes do not reopen a detail.
     */
    private boolean toRecent = false;

    public NotificationPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void setToRecent(boolean toRecent) {
        this.toRecent = toRecent;
    }

    @Override
    public void getNotifications() {
        view.showLoading();
        RestClient.getInstance().getApi().getNotificationList(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey()).enqueue(new RestCallback<NotificationResponse>() {
            @Override
            public void onSuccess(NotificationResponse result) {
                handleSuccess(result);
            }

            public void handleSuccess(NotificationResponse response) {
                view.hideLoading();
                List<Notification> items = response.getResultData().getList();
                Timber.d("notification size = %d", items != null ? items.size() : 0);
                // A null list and an empty list both show the empty state.
                if (items == null || items.size() <= 0) {
                    view.showEmptyNotification();
                } else {
                    view.setNotifications(items);
                    // Opens the first entry once, after the first load with a non-empty list, so
                    // index 0 always exists here. isRead is passed as false so that the detail
                    // screen requests a read update when its page loads.
                    if (toRecent) {
                        toRecent = false;
                        Notification notification = items.get(0);
                        view.goToDetail(false, notification.getMsgId(), notification.getTitle());
                    }
                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                view.hideLoading();
                // A result code of 0 is treated as having no notifications rather than as a
                // failure; every other code shows the error text.
                if (baseResponse.getResultCode() == 0) {
                    view.showEmptyNotification();
                } else {
                    view.showFailure();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Must come before getNotifications, so that setNotifications finds no adapter and builds
        // a new one from the fresh list.
        view.setNullListAdapter();
        getNotifications();
    }

    @Override
    public void onClickNotification(int position, Notification notification) {
        // Uses the item's read state from before setRead below changes it, so the detail screen
        // knows whether the item was already read.
        view.goToDetail(notification.isRead(), notification.getMsgId(), notification.getTitle());
        view.setRead(position);
        // The badge gets the adapter's unread count, the tapped row now read.
        int unReadItemCount = view.getNotReadItemCount();
        BadgeManager.getInstance(activity).updateMainBadge(unReadItemCount);
    }

}

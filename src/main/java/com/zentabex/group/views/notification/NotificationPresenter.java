/*
 * Contract for the notification list. The presenter loads, refreshes and handles taps. The view
 * shows the list, empty or failure state, opens details, marks rows read and reports its unread
 * count, and it also receives loading calls through the base presenter view.
 */
package com.zentabex.group.views.notification;

import com.zentabex.group.model.Notification;
import com.zentabex.group.views.base.BasePresenterView;

import java.util.List;

public interface NotificationPresenter {
    void setView(View view);
    void getNotifications();
    void setToRecent(boolean toRecent);
    void onClickNotification(int position, Notification notification);
    void refresh();

    interface View extends BasePresenterView {
        void setNotifications(List<Notification> items);
        void goToDetail(boolean isRead, int msgNo, String title);
        void setRead(int position);
        void showEmptyNotification();
        void showFailure();
        int getNotReadItemCount();
        void clearList();
        void setNullListAdapter();
    }

}

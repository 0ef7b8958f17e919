/*
 * Contract for the notification detail presenter: report the read state after the page loads and
 * cancel the notification for a message number.
 */
package com.zentabex.group.views.notification;

import com.zentabex.group.views.base.BaseView;

public interface NtfcDetailPresenter {
    void setView(View view);

    void onPageFinished(boolean updateRead);
    void notificationCancel(int msgNo);

    interface View extends BaseView {
    }
}

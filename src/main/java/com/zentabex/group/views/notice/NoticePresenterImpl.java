/*
 * Opens a tapped notice's detail screen and, half a second later, reloads the notice list if the
 * device is online.
 */
package com.zentabex.group.views.notice;

import android.app.Activity;
import android.os.Handler;

import com.zentabex.group.util.NetworkHelper;

public class NoticePresenterImpl implements NoticePresenter {
    private Activity activity;
    private View view;

    public NoticePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onNoticeListClicked(String url) {
        view.goToNoticeDetail(url);
        // The 500 ms delay lets the detail screen start first, and the list behind it reloads
        // afterwards. The reload is skipped when NetworkHelper reports no connection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkHelper.isConnected(activity)) {
                    view.reload();
                }
            }
        }, 500);
    }

}

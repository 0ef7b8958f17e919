/*
 * Keeps the main screen's data current by sending four network requests per refresh: main data,
 * badge update, new mark and unread coupon count. Each response is passed to the view from its
 * callback, so results arrive in no fixed order. The refreshing indicator is shown by the
 * refreshMain variants and hidden only when the main request succeeds or fails. setView must be
 * called before any refresh or click method, since every one of them uses the view.
 */
package com.zentabex.group.views.main;

import android.app.Activity;
import android.os.Handler;

import com.zentabex.group.constants.MartSync;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.MainResponse;
import com.zentabex.group.model.response.NewMarkResponse;
import com.zentabex.group.model.response.UnreadCouponCountResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class MainPresenterImpl implements MainPresenter {
    /**
     * Serves as the context for the UserManager and BadgeManager singletons used in each request.
     */
    private Activity activity;
    /**
     * Null until setView is called.
     */
    private MainPresenter.View view;

    public MainPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(MainPresenter.View view) {
        this.view = view;
    }

    @Override
    public void refreshMain() {
        view.showRefreshing();
        refresh();
    }

    /**
     * With isQuiet true, no indicator is shown, but a main response still calls hideRefreshing,
     * which then has nothing visible to hide.
     */
    @Override
    public void refreshMain(boolean isQuiet) {
        if(!isQuiet) {
            view.showRefreshing();
        }

        refresh();
    }

    @Override
    public void refreshMain(int delay) {
        // The indicator appears at once, while the requests wait for delay milliseconds.
        view.showRefreshing();

        // A Handler made with no arguments posts to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        }, delay);
    }

    @Override
    public void badgeClicked() {
        // Only resets the shown count to zero; no request is sent.
        view.showBadgeCount(0);
    }

    @Override
    public void fetchUnreadCouponCount() {
        // Uses the same group number and user key as the main and new-mark requests, and a failure
        // leaves the coupon badge as it was.
        RestClient.getInstance().getApi()
                .getUnreadCouponCount(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                .enqueue(new RestCallback<UnreadCouponCountResponse>() {
            @Override
            public void onSuccess(UnreadCouponCountResponse response) {
                handleCouponCount(response);
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    private void handleCouponCount(UnreadCouponCountResponse response) {
        // A count of 3 shows the badge; a count of 0 or below hides it.
        if(response.getResultData().getCount() > 0) {
            view.showCouponBadge();
        } else {
            view.hideCouponBadge();
        }
    }

    /**
     * The calls only enqueue requests, so their order here does not set the order in which the
     * responses arrive.
     */
    private void refresh() {
        requestMain();
        BadgeManager.getInstance(activity).updateMainBadge();
        requestNewMark();
        fetchUnreadCouponCount();
    }

    private void requestMain() {
        int groupNo = Url.getMartGroupNo();
        String userKey = UserManager.getInstance(activity).getUserKey();
        RestClient.getInstance().getApi()
                .getMain(groupNo, userKey)
                .enqueue(new RestCallback<MainResponse>() {
            @Override
            public void onSuccess(MainResponse response) {
                handleMain(response);
            }

            @Override
            public void onError(BaseResponse response) {
                // Without this, a failed main request would leave the indicator spinning.
                MainPresenterImpl.this.view.hideRefreshing();
            }
        });
    }

    private void handleMain(MainResponse response) {
        view.hideRefreshing();
        // Stores the mart in UserManager before the view shows it.
        UserManager.getInstance(activity).setMart(response.getResultData().getMart());
        view.showMart(response.getResultData().getMart());

        // Exactly one card method is called for a known status; a status that matches none of the
        // four values leaves the card as it was.
        if(response.getResultData().getStatus().equals(MartSync.Status.NORMAL.getValue())) {
            view.showCardForNormar(response);
        } else if(response.getResultData().getStatus().equals(MartSync.Status.SYNC_READY.getValue())) {
            // Only the SYNC_READY branch also stores a syncing flag in UserManager.
            UserManager.getInstance(activity).setMartSyncing(true);
            view.showCardForSync();
        } else if(response.getResultData().getStatus().equals(MartSync.Status.SYNC_FAILURE.getValue())) {
            view.showCardForSyncFailuer();
        } else if(response.getResultData().getStatus().equals(MartSync.Status.NOT_MART_USER.getValue())) {
            view.showCardForNotMartUser();
        }

    }

    private void requestNewMark() {
        int groupNo = Url.getMartGroupNo();
        String userKey = UserManager.getInstance(activity).getUserKey();
        RestClient.getInstance().getApi()
                .requestNewMark(groupNo, userKey)
                .enqueue(new RestCallback<NewMarkResponse>() {
            @Override
            public void onSuccess(NewMarkResponse response) {
                handleNewMark(response);
            }

            @Override
            public void onError(BaseResponse response) {

            }
        });
    }

    private void handleNewMark(NewMarkResponse response) {
        view.showNewMark(response.getResultData().getNewMark());
    }
}

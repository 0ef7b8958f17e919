/*
 * Contract between the home screen and its presenter: View lists what the presenter may ask the
 * screen to show, and the outer methods are the requests the screen can make to load, refresh and
 * update data.
 */
package com.zentabex.group.views.main;

import com.zentabex.group.model.Mart;
import com.zentabex.group.model.NewMark;
import com.zentabex.group.model.response.MainResponse;

public interface MainPresenter {
    interface View {
        void showRefreshing();
        void hideRefreshing();
        void showBadgeCount(int badgeCount);
        void showMart(Mart mart);
        void showCardForSync();
        void showCardForSyncFailuer();
        void showCardForNormar(MainResponse result);
        void showCardForNotMartUser();
        void showNewMark(NewMark newMark);
        void showCouponBadge();
        void hideCouponBadge();
    }

    void setView(View v);
    void refreshMain();
    void refreshMain(boolean isSilent);
    void refreshMain(int syncDelayTime);
    void fetchUnreadCouponCount();
    void badgeClicked();
}

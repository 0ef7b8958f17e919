/*
 * Keeps one card's user, mart, point and sync status and writes them to its view. Each setCardData
 * call redraws the whole card, while setSyncing and setNotMartUser record a status and show an
 * overlay. setView must be called before any other method, since each one uses the view.
 */
package com.zentabex.group.views.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.constants.MartSync;
import com.zentabex.group.model.Mart;
import com.zentabex.group.model.User;

public class PointCardPresenterImpl implements PointCardPresenter {
    private Activity activity;

    private User user;
    private Mart mart;
    private int point;
    /**
     * Holds one of the MartSync status values once set; the two-argument setCardData leaves it as
     * it was.
     */
    private String status;

    private PointCardPresenter.View view;

    public PointCardPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(PointCardPresenter.View view) {
        this.view = view;
    }

    @Override
    public void setCardData(User user, Mart mart, int point, String status) {
        this.user = user;
        this.mart = mart;
        this.point = point;
        this.status = status;

        refreshCard();
    }

    @Override
    public void setCardData(User user, Mart mart) {
        this.user = user;
        this.mart = mart;

        refreshCard();
    }

    @Override
    public boolean isSyncComplete() {
        // True only when the stored status equals the NORMAL value.
        return status.equals(MartSync.Status.NORMAL.getValue());
    }

    @Override
    public void setSyncing() {
        status = MartSync.Status.SYNC_READY.getValue();
        view.showSyncing();
    }

    @Override
    public void setNotMartUser() {
        status = MartSync.Status.NOT_MART_USER.getValue();
        view.showNotMartUser();
    }

    @Override
    public void cardClicked() {
        // Local broadcast asking the host screen to switch the card side
        Intent intent = new Intent("com.zentabex.groupMart.changeCard");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void refreshCard() {
        // showCard runs first, so new card data always removes a syncing or not-mart-user overlay.
        view.showCard();
        // A null user or mart skips its fields, leaving whatever text they showed before.
        if(user != null) {
            view.setName(user.getUserName());
        }

        view.setPoint(point);

        if(mart != null) {
            view.setMartName(mart.getMartName());
            view.setBarcode(mart.getBarcode());
        }
    }
}

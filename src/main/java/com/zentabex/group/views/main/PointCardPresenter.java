/*
 * Pairs a point-card presenter with its view: the presenter holds user, mart, point and sync
 * status and pushes them to the View methods, and the view reports clicks back through
 * cardClicked.
 */
package com.zentabex.group.views.main;

import com.zentabex.group.model.Mart;
import com.zentabex.group.model.User;

public interface PointCardPresenter {
    void setView(View view);

    void setCardData(User user, Mart mart, int point, String status);
    void setCardData(User user, Mart mart);
    boolean isSyncComplete();
    void setSyncing();
    void setNotMartUser();

    void cardClicked();

    /**
     * Implemented by both card faces, which may ignore calls they do not display.
     */
    interface View {
        PointCardPresenter getPresenter();

        void setName(String name);
        void setPoint(int point);
        void setMartName(String martName);
        void setBarcode(String barcode);
        void showSyncing();
        void showNotMartUser();
        void showCard();
    }
}

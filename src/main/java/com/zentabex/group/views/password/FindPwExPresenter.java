/*
 * Contract for the extended recovery page. The View handles the mart search, showing the mart and
 * the phone prefill.
 */
package com.zentabex.group.views.password;

import com.zentabex.group.views.base.BaseView;

public interface FindPwExPresenter {

    interface View extends BaseView {

        void goToSearchMart();
        void refreshMartName(String martName, String martSeqNo);
        void showPhoneNumber(String phoneNumber);
    }

    void setView(View view);
    void searchMartClicked();
    void setMart(String martName, String martSeqNo);
    void onPageFinished();
}

/*
 * Contract for the recovery page. The View handles navigation and the phone prefill, and setView
 * must come first.
 */
package com.zentabex.group.views.password;

import com.zentabex.group.views.base.BaseView;

public interface FindPasswordPresenter {

    interface View extends BaseView {

        void goToFindPwEx();

        void showPhoneNumber(String phoneNumber);
    }

    void setView(View view);
    void findPwExClicked();
    void onPageFinished();
}

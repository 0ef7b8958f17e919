/*
 * Defines the contract between the withdrawal screen and its presenter: the view confirms, shows
 * errors and navigates to sign-in, and the presenter performs the withdrawal.
 */
package com.zentabex.group.views.setting;

import android.content.DialogInterface;

import com.zentabex.group.views.base.BasePresenterView;

public interface WithdrawalPresenter {

    interface View extends BasePresenterView {

        void showAlertForWithdrawal(DialogInterface.OnClickListener okListener);

        void showErrorMessage(int resultCode, String resultMessage);

        void goToSignIn();
    }

    void setView(View view);

    /**
     * The reason text is passed unchanged to the server request.
     */
    void withdraw(String reason);
}

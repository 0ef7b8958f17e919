/*
 * Contract for the settings screen's presenter. It extends the shared settings presenter with
 * logout, and its View adds the logout alert, sign-in navigation and error messages.
 */
package com.zentabex.group.views.setting;

import android.content.DialogInterface;

import com.zentabex.group.views.base.SettingBasePresenter;
import com.zentabex.group.views.base.SettingBaseView;

public interface SettingPresenter extends SettingBasePresenter {

    interface View extends SettingBaseView {
        void showAlertForLogout(DialogInterface.OnClickListener onClickListener);
        void goToSignIn();
        void showErrorMessage(String errorMessage);
    }

    void logout();

    void setView(View view);
}

/*
 * Contract between the password-change screen and its presenter. setView must come before
 * changePassword, which reports every outcome through View.
 */
package com.zentabex.group.views.password;

public interface ChangePasswordPresenter {

    interface View {

        void finishActivity();
        void showSuccessMessage();
        void showAlert(String msg);

        void requestFocusToCurrentPassword();
        void requestFocusToChangePassword();
        void requestFocusToConfirmPassword();
    }

    void setView(ChangePasswordPresenter.View view);
    void changePassword(String currentPassword, String changePassword, String confirmPassword);
}

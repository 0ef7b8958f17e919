/*
 * Contract between the splash screen and its presenter. The activity reports the launch source and
 * back presses, and the presenter drives the activity through View to animate, prompt or navigate
 * away.
 */
package com.zentabex.group.views.splash;

public interface SplashPresenter {

    void setView(View v);
    void setFromPush(boolean isFromPush);
    void delayForLogo();
    void stopDealy();
    void goToPlayStore();
    void checkHasShownAllPermissionInfo();

    interface View{
        void goToSignIn();
        void goToMain();
        void goToMainByPush();
        void showAlertForLoginFailure(int code, String msg);
        void showForceUpdateDialog();
        void showAllPermissionInfo() throws Exception;
        void moveBackground();
    }
}

/*
 * Splash presenter that runs the start-up sequence: optionally show the permission info, then
 * after a delay check the app version, then auto-login or send the user to sign-in. The steps are
 * chained through one Handler with two message codes, so stopDealy can cancel whatever is still
 * queued. VersionApi and LoginApi report back through the listener methods here, which either post
 * the login step or call the view to navigate.
 */
package com.zentabex.group.views.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentabex.group.R;
import com.zentabex.group.config.SplashDelay;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.ResponseCode;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.network.api.VersionApi;
import com.zentabex.group.util.CommonUtils;

public class SplashPresenterImpl implements LoginApi.Listener, VersionApi.Listener, SplashPresenter {

    private SplashPresenter.View view;

    private boolean isFromPush;

    private LoginApi loginApi;

    private final int SPLASH_DELAY = 1000;
    private final int MSG_CHECK_VERSION = 0;
    private final int MSG_LOGIN = 1;

    private Activity activity;

    public SplashPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(SplashPresenter.View v) {
        this.view = v;
    }

    /**
     * Created while the presenter is built, so it handles messages on that thread's looper. The
     * version step reaches the login step only through the listener callbacks below.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CHECK_VERSION) {
                getVersion();
            } else if (msg.what == MSG_LOGIN) {
                // Without saved auto-login the user goes straight to sign-in, with no network
                // call.
                boolean isAutoLogin = UserManager.getInstance(activity).isAutoLogin();
                if (isAutoLogin) {
                    autoLogin();
                } else {
                    view.goToSignIn();
                }
            }
        }
    };


    @Override
    public void setFromPush(boolean isFromPush) {
        this.isFromPush = isFromPush;
    }

    @Override
    public void delayForLogo() {
        BadgeManager.getInstance(activity).updateLauncherBadge(0);
        view.moveBackground();
        // The background slide starts together with the delay, whose length comes from
        // SplashDelay.
        handler.sendEmptyMessageDelayed(MSG_CHECK_VERSION, SplashDelay.getDelay());
    }

    @Override
    public void stopDealy() {
        handler.removeMessages(MSG_CHECK_VERSION);
        handler.removeMessages(MSG_LOGIN);
    }


    @Override
    public void goToPlayStore() {
        CommonUtils.goToPlayStore(activity);
    }

    @Override
    public void checkHasShownAllPermissionInfo() {
        boolean hasShowPermissionInfo = GroupMartPreferences.getInstance(activity).hasShownPermissionInfo();

        if(hasShowPermissionInfo) {
            delayForLogo();
        }else {

            // First launch waits 500 ms before showing the dialog. If showing it throws, start-up
            // continues without saving the shown flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        view.showAllPermissionInfo();
                    }
                    catch (Exception ex){
                        delayForLogo();
                    }
                }
            }, 500);
        }
    }

    private void autoLogin() {
        loginApi = new LoginApi(activity, this);
        loginApi.autoLogin();
    }


    @Override
    public void onLoggedIn(LoginResponse response) {
        if(isFromPush) {
            view.goToMainByPush();
        }else {
            view.goToMain();
        }
    }

    @Override
    public void onLoginFailure(int code, String msg) {
        // -101 and -102 are ignored here
        if (code != ResponseCode.NETWORK_FAIL && code != ResponseCode.CONNECTION_FAIL) {
            view.showAlertForLoginFailure(code, msg);

            UserManager.getInstance(activity).allClear();
            view.goToSignIn();
        }
    }


    private void getVersion() {
        new VersionApi(activity, this).getVersion();
    }

    @Override
    public void onRecently() {
        handler.sendEmptyMessage(MSG_LOGIN);
    }

    @Override
    public void onRequestUpdate() {
        // An optional update is never prompted; start-up continues exactly as for a current
        // version.
        handler.sendEmptyMessage(MSG_LOGIN);
    }

    @Override
    public void onForceUpdate() {
        // No login step is posted, so start-up waits on the dialog.
        view.showForceUpdateDialog();
    }


    @Override
    public void onVersionCheckError(int code, String msg) {
        // A failed version check does not block start-up; login still proceeds and a toast reports
        // the error.
        handler.sendEmptyMessage(MSG_LOGIN);
        Toast.makeText(activity, activity.getString(R.string.msg_version_error), Toast.LENGTH_SHORT).show();
    }
}

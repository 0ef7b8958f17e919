/*
 * Runs the settings screen: it forwards version requests to VersionApi and receives the answers
 * through the Listener callbacks on this same object. Those callbacks record whether the installed
 * version is current in isRecentVersion and update the view, and update() later reads that flag to
 * choose which dialog to show. logout() asks the view for confirmation, then calls the logout
 * endpoint with the group number and stored user key; on success it clears stored user data and
 * sends the user to sign-in. setView must be called before anything that reaches the view,
 * including the version callbacks.
 */
package com.zentabex.group.views.setting;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.network.api.VersionApi;

public class SettingPresenterImpl implements VersionApi.Listener, SettingPresenter {

    private Activity activity;
    private VersionApi versionApi;
    private View view;
    /**
     * Set only by the version callbacks; it stays false until onRecently() arrives, so update()
     * offers the Play Store until then.
     */
    private boolean isRecentVersion;

    public SettingPresenterImpl(Activity activity) {
        this.activity = activity;
        // VersionApi gets this presenter as its Listener, so its results come back to onRecently()
        // and onRequestUpdate() below.
        versionApi = new VersionApi(activity, this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void getVersion() {
        versionApi.getVersion();
    }

    @Override
    public void newestCheck() {
        versionApi.newestCheck();
    }

    @Override
    public void logout() {
        // The request is sent only from the dialog's confirm listener, so dismissing the dialog
        // leaves the session untouched.
        view.showAlertForLogout(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RestClient.getInstance().getApi()
                        .logout(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey())
                        .enqueue(new RestCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleLogoutSuccess(response);
                            }

                            public void handleLogoutSuccess(BaseResponse response) {
                                // Local user data is cleared only after the server confirms the
                                // logout; on error it is kept and only a message is shown.
                                UserManager.getInstance(activity).allClear();
                                view.goToSignIn();
                            }

                            @Override
                            public void onError(BaseResponse response) {
                                view.showErrorMessage(response.getResultMsg());
                            }
                        });
            }
        });
    }

    @Override
    public void update() {
        // The choice rests on the last version callback, so calling getVersion() or newestCheck()
        // first gives a meaningful answer.
        if (isRecentVersion) {
            view.showAlertForRecentVersion();
        } else {
            view.showAlertForUpdate(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    view.goToPlayStore();
                }
            });
        }
    }

    @Override
    public void onForceUpdate() {

    }

    @Override
    public void onRecently() {
        isRecentVersion = true;
        view.setRecently();
    }

    @Override
    public void onRequestUpdate() {
        isRecentVersion = false;
        view.setUpdate();
    }

    @Override
    public void onVersionCheckError(int resultCode, String resultMessage) {

    }
}

/*
 * When Firebase issues a new instance ID token, onTokenRefresh reads it and hands any non-empty
 * token to sendRegistrationToServer. That method queues an asynchronous registration call carrying
 * the group number from Url and the token, then calls DeviceHelper.checkDevice with the App
 * instance without waiting for the server's reply. The success and error callbacks do nothing with
 * the response.
 */
package com.zentabex.group.fcm;

import android.text.TextUtils;

import timber.log.Timber;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zentabex.group.App;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.DeviceHelper;

/**
 * FirebaseInstanceIdService 클래스를 상속받는 클래스.
 */

public class FcmInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // The token can be null or empty here, so the check below skips registration in both
        // cases.
        String token = FirebaseInstanceId.getInstance().getToken();
        Timber.d("firebase token = %s", token);

        //푸시토큰이 있을 때만 서버에 등록
        if (!TextUtils.isEmpty(token)) {
            sendRegistrationToServer(token);
        }
    }


    /**
     * 등록된 토큰이 변경되었을 때를 대비해서, 다시 등록하는 코드가 필요하다.
     */
    private void sendRegistrationToServer(String pushToken) {
        // The cast requires the process Application to be an App.
        final App application = (App) getApplication();

        // enqueue returns at once, so the reply arrives on a later callback.
        RestClient.getInstance().getApi()
                .pushTokenRegistration(Url.getMartGroupNo(), pushToken)
                .enqueue(new RestCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleResponse(response);
                    }

                    // Empty, so a successful registration changes no local state.
                    public void handleResponse(BaseResponse response) {

                    }


                    @Override
                    public void onError(BaseResponse response) {

                    }
                });

        // Runs right after the call is queued, whatever the server later answers.
        DeviceHelper.checkDevice(application);
    }

}

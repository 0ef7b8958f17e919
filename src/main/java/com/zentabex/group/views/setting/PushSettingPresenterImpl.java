/*
 * Talks to PushNotificationSettingApi for the push settings screen and turns its callbacks into
 * view updates. Each request records its kind in callApi. The shared callbacks onChanged and
 * onChangeFailuer read that field to decide which preference to save or which switch to revert, so
 * every result is matched to the most recently started request. Requested values are kept in
 * fields, so a change can be saved on success or replayed by retry.
 */
package com.zentabex.group.views.setting;

import android.app.Activity;

import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.network.api.PushNotificationSettingApi;

public class PushSettingPresenterImpl implements PushNotificationSettingApi.Listener, PushSettingPresenter {

    private View view;
    private PushNotificationSettingApi api;
    private Activity activity;

    private boolean isReceiveMarketingInfo;
    private boolean useDoNotDisturb;

    private final int API_GET_SETTING_INFO = 0;
    private final int API_CHANGE_MARKETING = 1;
    private final int API_CHANGE_DO_NOT_DISTURB = 2;
    /**
     * -1 means no request has started yet, so retry does nothing until one has.
     */
    private int callApi = -1;

    public PushSettingPresenterImpl(Activity activity) {
        this.activity = activity;
        api = new PushNotificationSettingApi(activity, this);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void getPushNotificationInfo() {
        callApi = API_GET_SETTING_INFO;
        api.getNotificationSettingInfo();
    }

    @Override
    public void setMarketing(boolean isReceiveMarketingInfo) {
        callApi = API_CHANGE_MARKETING;
        this.isReceiveMarketingInfo = isReceiveMarketingInfo;
        api.setMarketing(isReceiveMarketingInfo);
    }

    @Override
    public void setDoNotDisturb(boolean useDoNotDisturb) {
        callApi = API_CHANGE_DO_NOT_DISTURB;
        this.useDoNotDisturb = useDoNotDisturb;
        api.setDoNotDisturb(useDoNotDisturb);
    }

    @Override
    public void retry() {
        if (callApi == API_GET_SETTING_INFO) {
            getPushNotificationInfo();
        } else if (callApi == API_CHANGE_MARKETING) {
            view.changeOnOffMarketingSwitch(isReceiveMarketingInfo);
            setMarketing(isReceiveMarketingInfo);
        } else if (callApi == API_CHANGE_DO_NOT_DISTURB) {
            view.changeOnOffDoNotDisturbSwitch(useDoNotDisturb);
            setDoNotDisturb(useDoNotDisturb);
        }
    }

    @Override
    public void onChanged(String message) {
        view.showResultMessage(message);

        // Only change requests are saved; when callApi is the load request, only the message is
        // shown.
        if (callApi == API_CHANGE_MARKETING) {
            GroupMartPreferences.getInstance(activity).saveMarketingPushSetting(isReceiveMarketingInfo);
        } else if (callApi == API_CHANGE_DO_NOT_DISTURB) {
            GroupMartPreferences.getInstance(activity).saveDoNotDisturbSetting(useDoNotDisturb);
        }
    }

    @Override
    public void onChangeFailuer(int code, String errorMessage) {
        view.showResultMessage(errorMessage);

        if (callApi == API_CHANGE_MARKETING) {
            view.revertMaretingSwitch();
        } else if (callApi == API_CHANGE_DO_NOT_DISTURB) {
            view.revertDoNotDisturbSwitch();
        }
    }

    /**
     * Updates the switches only; preferences are written only in onChanged.
     */
    @Override
    public void onPushNotificatonSettingInfo(boolean isReceiveMarketingInfo, boolean useDoNotDisturb) {
        view.changeOnOffMarketingSwitch(isReceiveMarketingInfo);
        view.changeOnOffDoNotDisturbSwitch(useDoNotDisturb);
    }
}

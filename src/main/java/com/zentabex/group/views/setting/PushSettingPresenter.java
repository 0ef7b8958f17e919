/*
 * Contract between the push settings screen and its presenter. The view exposes switch control and
 * messages; the presenter loads settings, sends changes and can retry its last request.
 */
package com.zentabex.group.views.setting;

public interface PushSettingPresenter {

    interface View {
        void showResultMessage(String message);
        void changeOnOffMarketingSwitch(boolean isOnOff);
        void changeOnOffDoNotDisturbSwitch(boolean isOnOff);
        void revertMaretingSwitch();
        void revertDoNotDisturbSwitch();
    }

    void setView(View view);

    void getPushNotificationInfo();
    void setMarketing(boolean isReceiveMarketingInfo);
    void setDoNotDisturb(boolean useDoNotDisturb);

    void retry();
}

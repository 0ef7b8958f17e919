package com.zentabex.group.network.api;

import android.content.Context;

import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.PushNotificationSettingInfoResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class PushNotificationSettingApi extends RestCallback<BaseResponse> {
	public interface Listener {
		void onPushNotificatonSettingInfo(boolean useMarketingInfo, boolean useDoNotDisturb);
		void onChanged(String resultMessage);
		void onChangeFailuer(int errorCode, String errorMessage);
	}

	private Context context;
	private Listener listener;

	public PushNotificationSettingApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void getNotificationSettingInfo() {
		RestClient.getInstance().getApi().getPushNotificationSettingInfo(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(new RestCallback<PushNotificationSettingInfoResponse>() {
			@Override
			public void onSuccess(PushNotificationSettingInfoResponse response) {
				handleSettingInfo(response);
			}

			public void handleSettingInfo(PushNotificationSettingInfoResponse settingInfoResponse) {
				boolean useMarketingInfo = settingInfoResponse.getResultData().getPushNotificationSettingInfo().useMarketingInfo();
				boolean useDoNotDisturb = settingInfoResponse.getResultData().getPushNotificationSettingInfo().useDoNotDisturb();
				GroupMartPreferences.getInstance(context).saveMarketingPushSetting(useMarketingInfo); // true or false
				GroupMartPreferences.getInstance(context).saveDoNotDisturbSetting(useDoNotDisturb); // true or false

				if (listener != null) {
					listener.onPushNotificatonSettingInfo(useMarketingInfo, useDoNotDisturb);
				}
			}

			@Override
			public void onError(BaseResponse response) {

			}
		});
	}

	public void setMarketing(boolean isChecked) {
		RestClient.getInstance().getApi().setPushNotification(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey(), "coupon", isChecked ? "Y" : "N").enqueue(this);
	}

	public void setDoNotDisturb(boolean isChecked) {
		RestClient.getInstance().getApi().setPushNotification(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey(), "manner", isChecked ? "Y" : "N").enqueue(this);
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// 설정 변경 응답 성공
		listener.onChanged(response.getResultMsg());
	}

	@Override
	public void onError(BaseResponse response) {
		// 설정 변경 응답 실패
		if (listener != null)
			listener.onChangeFailuer(response.getResultCode(), response.getResultMsg());
	}
}

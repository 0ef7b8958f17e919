package com.zentabex.group.network.api;

import android.content.Context;

import timber.log.Timber;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Device;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.DeviceInfoResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.DeviceHelper;

public class DeviceApi extends RestCallback<DeviceInfoResponse> {

	public interface Listener {
		void onUpdateComplete();

		void onUpdateFailure();
	}

	private Listener listener;
	private Context context;

	public DeviceApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void checkDeviceInfo() {
		RestClient.getInstance().getApi().requestDeviceInfo(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(this);
	}

	@Override
	public void onSuccess(DeviceInfoResponse response) {
		Device serverInfo = response.getResultData().getDevice();
		Device localInfo = DeviceHelper.getSystemDevice(context);
		boolean equals = DeviceHelper.isEquals(serverInfo, localInfo);
		if (!equals) {
			Timber.d("디바이스 정보 서버와 다름!");
			update(localInfo);
		} else {
			Timber.d("디바이스 정보 서버와 같음!");
			listener.onUpdateComplete();
		}
	}

	@Override
	public void onError(BaseResponse response) {
		Timber.d("디바이스 정보 가져오기 실패 : code - %d, message - %s", response.getResultCode(), response.getResultMsg());
		listener.onUpdateFailure();
	}


	public void update(Device device) { // 고객 디바이스 등록 및 변경
		Timber.d("device info : %s", device.toString());

		RestClient.getInstance().getApi().updateDeviceInfo(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey(),
				FirebaseInstanceId.getInstance().getToken(), "A", device.getOsVersion(), device.getTelecom(), device.getModelName(), device.getAppVersion()).enqueue(new RestCallback<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				handleUpdateResponse(response);
			}

			public void handleUpdateResponse(BaseResponse response) {
				Timber.d("디바이스 정보 업데이트 완료!");
				listener.onUpdateComplete();
			}

			@Override
			public void onError(BaseResponse response) {
				Timber.d("디바이스 정보 업데이트 실패 : code - %d, message - %s", response.getResultCode(), response.getResultMsg());
				listener.onUpdateFailure();
			}
		});
	}

}

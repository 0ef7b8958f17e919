package com.zentabex.group.network.api;

import android.content.Context;
import android.text.TextUtils;

import timber.log.Timber;

import com.crashlytics.android.Crashlytics;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.User;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.DeviceHelper;
import com.zentabex.group.util.Encryptor;

public class LoginApi extends RestCallback<LoginResponse> {

	public interface Listener {
		void onLoggedIn(LoginResponse response);

		void onLoginFailure(int errorCode, String resultMsg);
	}

	private Context context;
	private Listener listener;

	private String phoneNo;
	private String encPw;
	private String systemPhoneNo;

	public LoginApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void login(String phoneNo, String password) {
		this.phoneNo = phoneNo;
		encPw = Encryptor.sha256String(password);
		systemPhoneNo = DeviceHelper.getSystemPhoneNumber(context);

		Timber.d("login - phoneNo[%s] / systemPhoneNO[%s]", phoneNo, systemPhoneNo);
		RestClient.getInstance().getApi().login(Url.getMartGroupNo(), phoneNo, encPw, systemPhoneNo).enqueue(this);
	}

	public void autoLogin() {
		phoneNo = UserManager.getInstance(context).getPhoneNum();
		encPw = UserManager.getInstance(context).getPassword();

		Timber.d("auto login - phoneNo[%s]", phoneNo);
		RestClient.getInstance().getApi().login(Url.getMartGroupNo(), phoneNo, encPw).enqueue(this);
	}

	@Override
	public void onSuccess(LoginResponse response) {
		Timber.d("userKey = %s", response.getResultData().getUserKey());
		UserManager.getInstance(context).saveLoginInfo(TextUtils.isEmpty(systemPhoneNo) ? phoneNo : systemPhoneNo, encPw);
		UserManager.getInstance(context).setUserKey(response.getResultData().getUserKey());
		UserManager.getInstance(context).setUser(response.getResultData().getUser());
		setUserInfoToCrashlytics(response.getResultData().getUser());

		listener.onLoggedIn(response);

		// 디바이스 정보 확인
		DeviceHelper.checkDevice(context);

		getPushSetting();
	}

	@Override
	public void onError(BaseResponse response) {
		listener.onLoginFailure(response.getResultCode(), response.getResultMsg());
	}

	private void getPushSetting() {
		// 푸시 셋팅
		PushNotificationSettingApi api = new PushNotificationSettingApi(context, null);
		api.getNotificationSettingInfo();
	}

	private void setUserInfoToCrashlytics(User user) {
		if ( user == null )
			return;

		Crashlytics.setUserIdentifier(Integer.toString(user.getUserNo()));
		Crashlytics.setUserEmail(UserManager.getInstance(context).getPhoneNum());
		Crashlytics.setUserName(user.getUserName());
	}
}

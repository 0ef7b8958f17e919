package com.zentabex.group.network.api;

import android.content.Context;

import timber.log.Timber;

import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.MainResponse;
import com.zentabex.group.model.resultdata.MainResultData;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class MainApi extends RestCallback<MainResponse> {
	public interface Listener {
		void onSuccess(MainResultData resultData);

		void onFailure(String errorMessage);
	}

	private Context context;
	private Listener listener;

	public MainApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void getMain() {
		RestClient.getInstance().getApi().getMain(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(this);
	}

	@Override
	public void onSuccess(MainResponse response) {
		if (response != null) {
			MainResultData resultData = response.getResultData();
			Timber.d("마트이름 : %s, 마트번호 : %s", resultData.getMart().getMartName(), resultData.getMart().getMartNo());
			UserManager.getInstance(context).setMart(resultData.getMart());
			BadgeManager.getInstance(context).updateMainBadge();
			if (listener != null) {
				listener.onSuccess(response.getResultData());
			}
		}
	}

	@Override
	public void onError(BaseResponse response) {
		if (listener != null && response != null) {
			listener.onFailure(response.getResultMsg());
		}
	}
}

package com.zentabex.group.network.api;

import android.content.Context;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.UnreadMessageCountResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class UnreadMessageApi extends RestCallback<UnreadMessageCountResponse> {
	public interface Listener {
		void onUnreadMessage(int count);
	}

	private Context context;
	private Listener listener;

	public UnreadMessageApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void getCount() {
		RestClient.getInstance().getApi().getUnreadMessageCount(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(this);
	}

	@Override
	public void onSuccess(UnreadMessageCountResponse response) {
		int count = response.getResultData().getCount();
		if (listener != null)
			listener.onUnreadMessage(count);
	}

	@Override
	public void onError(BaseResponse response) {}
}

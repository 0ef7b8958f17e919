package com.zentabex.group.network.api;

import android.content.Context;

import timber.log.Timber;

import com.zentabex.group.model.Mart;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.MartListResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

import java.util.List;

public class MartListApi extends RestCallback<MartListResponse> {

	public interface Listener {
		void onFirstMart(int martCount, String name, String martNo);
	}

	private Listener listener;
	private Context context;

	public MartListApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void fetch() {
		RestClient.getInstance().getApi().getMartList(Url.getMartGroupNo()).enqueue(this);
	}

	@Override
	public void onSuccess(MartListResponse response) {
		Timber.d("마트목록 : " + response.toString());
		List<Mart> marts = response.getResultData().getMartList();
		if (listener != null) {
			if (marts != null && marts.size() > 0) {
				Mart firstMart = marts.get(0);
				listener.onFirstMart(marts.size(), firstMart.getMartName(), firstMart.getMartNo());
			} else {
				listener.onFirstMart(0, "", "");
			}
		}
	}

	@Override
	public void onError(BaseResponse response) {
		Timber.d("마트목록 : " + response.toString());
		if (listener != null) {
			listener.onFirstMart(0, "", "");
		}
	}
}

package com.zentabex.group.network.api;

import android.content.Context;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.NewMarkResponse;
import com.zentabex.group.model.response.VersionResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class VersionApi extends RestCallback<VersionResponse> {

	private Context context;
	private Listener listener;

	public VersionApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void getVersion() {
		RestClient.getInstance().getApi().getVersion(Url.getMartGroupNo(), "A").enqueue(this);
	}

	public void newestCheck() {
		RestClient.getInstance().getApi().requestNewMark(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(new RestCallback<NewMarkResponse>() {
			@Override
			public void onSuccess(NewMarkResponse response) {
				handleNewMark(response);
			}

			public void handleNewMark(NewMarkResponse response) {

				if ( response == null )
					return;

				if ( response.getResultData().getNewMark().isNewUpdate() ) {
					//최신버전 업뎃
					listener.onRequestUpdate();
				}
				else {
					//최신버전
					listener.onRecently();
				}
			}

			@Override
			public void onError( BaseResponse response) {
				listener.onVersionCheckError(response.getResultCode(), response.getResultMsg());
			}
		});
	}

	@Override
	public void onSuccess(VersionResponse response) {
		String recentVersion = response.getResultData().getVersion().getRecentVersion();
		String currentVersion = BuildConfig.VERSION_NAME;

		if (currentVersion.compareTo(response.getResultData().getVersion().getMinVersion()) < 0) {
			// 강제 업데이트
			listener.onForceUpdate();
		} else {
			if ( currentVersion.compareTo(recentVersion) < 0 ) {
				// 권고 업데이트
				listener.onRequestUpdate();
			}
			else {
				// 현재가 최신버전
				listener.onRecently();
			}
		}
	}

	@Override
	public void onError(BaseResponse response) {
		if (listener != null) {
			listener.onVersionCheckError(response.getResultCode(), response.getResultMsg());
		}
	}

	public interface Listener {
		void onForceUpdate();
		void onRequestUpdate();
		void onVersionCheckError(int errorCode, String errorMsg);
		void onRecently();
	}
}

package com.zentabex.group.network.api;

import android.content.Context;

import timber.log.Timber;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.ShoppingCartResponse;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.LocalBroadcaster;

public class CartInfoApi {

	public interface Listener {
		void onCartInfo(ShoppingCartResultData cartInfo);
	}

	private Listener listener;
	private Context context;

	public CartInfoApi(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void fetch() {
		RestClient.getInstance().getApi().getCartInfo(Url.getMartGroupNo(), UserManager.getInstance(context).getUserKey()).enqueue(new RestCallback<ShoppingCartResponse>() {
			@Override
			public void onSuccess(ShoppingCartResponse response) {
				handleCartInfo(response);
			}

			public void handleCartInfo(ShoppingCartResponse response) {
				ShoppingCartResultData cartInfo = response.getResultData();

				LocalBroadcaster.updateCartData(context, cartInfo.getCartCount(), cartInfo.getCartTotalPrice());

				if (listener != null)
					listener.onCartInfo(cartInfo);

				Timber.d("카트정보 - 갯수 : %d, 가격 : %d", cartInfo.getCartCount(), cartInfo.getCartTotalPrice());
			}

			@Override
			public void onError(BaseResponse response) {
				Timber.d("카트정보 오류 : %s", response.getResultMsg());
				if (listener != null)
					listener.onCartInfo(null);
			}
		});
	}
}

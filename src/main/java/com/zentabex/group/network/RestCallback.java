/*
 * Retrofit callback for endpoints whose body extends BaseResponse, routing on the server's result
 * code. SUCCESS goes to onSuccess, EXPIRE_TOKEN sends a local forceLogout broadcast, and any other
 * code goes to onError with the server's own body. A non-2xx status becomes UNKNOWN_ERROR with the
 * api_failure text. A transport failure is retried three times, one second apart, on clones of the
 * call before a connection-failure broadcast and onError.
 */
package com.zentabex.group.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.util.NetworkHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public abstract class RestCallback<T> implements Callback<T> {

  private static final int RETRY_DELAY = 1000;
  private static final int TOTAL_RETRIES = 3;

  private int retryCount = 0;

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    if (response.isSuccessful()) {
      // T must extend BaseResponse and the body must be non-null, because it is cast and read
      // here.
      BaseResponse baseResponse = (BaseResponse) response.body();
      if (baseResponse.getResultCode() == ResponseCode.SUCCESS) {
        onSuccess(response.body());
      } else if (baseResponse.getResultCode() == ResponseCode.EXPIRE_TOKEN) {
        // On an expired token neither onSuccess nor onError runs; this broadcast, carrying the
        // server's message, is the only report.
        Intent intent = new Intent("com.zentabex.groupMart.forceLogout");
        intent.putExtra("message", baseResponse.getResultMsg());
        LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcast(intent);
      } else {
        // For example, a resultCode of 9 reaches onError with the server's body, so the caller
        // receives its resultMsg, and no retry follows.
        setError(response);
      }
    } else {
      Context context = App.getInstance().getApplicationContext();
        onError(new BaseResponse(ResponseCode.UNKNOWN_ERROR, context.getString(R.string.api_failure)));
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    Timber.e(t.getMessage());
    retry(call);
  }

  private void setError(Response<T> response) {
      // 서버가 보낸 에러 응답을 재시도 없이 전달
      onError((BaseResponse)response.body());
  }

  /**
   * Uses the same schedule as PostCallback: counts 0 to 2 each enqueue a clone, so the call is
   * attempted four times before connectionError runs.
   */
  private void retry(final Call call) {
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (retryCount++ < TOTAL_RETRIES) {
          call.clone().enqueue(RestCallback.this);
        } else {
          retryCount = 0;
          connectionError(call);
        }
      }
    }, RETRY_DELAY);
  }

  private void connectionError(Call call) {
    Context context = App.getInstance().getApplicationContext();
    if (!NetworkHelper.isConnected(context)) {      // 네트워크 접속 불가.
      Intent intent = new Intent("com.zentabex.groupMart.connectionFailure");
      intent.putExtra("message", context.getString(R.string.alert_internet_connection));
      LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcast(intent);
      onError(new BaseResponse(ResponseCode.NETWORK_FAIL, context.getString(R.string.alert_internet_connection)));
    } else {      // 서버 접속 불가.
      Intent intent = new Intent("com.zentabex.groupMart.connectionFailure");
      intent.putExtra("message", context.getString(R.string.alert_server_connection));
      LocalBroadcastManager.getInstance(App.getInstance().getApplicationContext()).sendBroadcast(intent);
      onError(new BaseResponse(ResponseCode.CONNECTION_FAIL, context.getString(R.string.alert_server_connection)));
    }
  }

  public abstract void onSuccess(T body);

  public abstract void onError(BaseResponse response);
}

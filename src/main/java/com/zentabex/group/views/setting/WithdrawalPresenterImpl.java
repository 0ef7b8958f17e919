/*
 * Carries out account withdrawal for the view. withdraw() first asks the view to confirm. The
 * confirm listener shows a loading state and sends the withdraw request with the group number, the
 * stored user key and the reason. On success it clears local user data and goes to sign-in; on
 * error it shows the server's code and message. setView must be called before withdraw().
 */
package com.zentabex.group.views.setting;

import android.app.Activity;
import android.content.DialogInterface;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;

public class WithdrawalPresenterImpl implements WithdrawalPresenter {

    private Activity activity;
    private View view;

    public WithdrawalPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void withdraw(final String reason) {
        // The reason is captured as a final parameter so the dialog listener can send it after the
        // user confirms.
        view.showAlertForWithdrawal(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Loading is shown only once the user confirms, and both result paths below hide
                // it again.
                view.showLoading();
                RestClient.getInstance().getApi()
                        .widhdraw(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey(), reason)
                        .enqueue(new RestCallback<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleWithdrawSuccess(response);
                            }

                            public void handleWithdrawSuccess(BaseResponse response) {
                                // User data is cleared before navigating, so the sign-in screen
                                // starts without the old session.
                                UserManager.getInstance(activity).allClear();
                                view.hideLoading();
                                view.goToSignIn();
                            }

                            @Override
                            public void onError(BaseResponse response) {
                                // Loading is hidden before the message, so the user can edit the
                                // reason and press withdraw again.
                                view.hideLoading();
                                view.showErrorMessage(response.getResultCode(), response.getResultMsg());
                            }
                        });
            }
        });
    }
}

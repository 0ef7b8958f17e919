/*
 * Checks a password change on the device and sends it to the server only when every check passes.
 * Both passwords are hashed with SHA-256, and the current one must equal the hash stored by
 * UserManager. The checks run in a fixed order, and the first one that fails focuses its field and
 * shows an alert. On success the stored hash is replaced and the screen closes. On an error,
 * connection and network failures show nothing, and other errors show the server's message.
 */
package com.zentabex.group.views.password;

import android.app.Activity;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.network.ResponseCode;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.Encryptor;

public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    private Activity activity;
    private ChangePasswordPresenter.View view;

    public ChangePasswordPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(ChangePasswordPresenter.View view) {
        this.view = view;
    }

    @Override
    public void changePassword(String currentPassword, String changePassword, String confirmPassword) {
        // Only the hashes are compared and sent, and the raw strings serve just the length and
        // confirmation checks.
        final String _currentPassword = Encryptor.sha256String(currentPassword);
        final String _changePassword = Encryptor.sha256String(changePassword);

        if (!_currentPassword.equals(UserManager.getInstance(activity).getPassword())) {
            view.requestFocusToCurrentPassword();
            view.showAlert(activity.getString(R.string.msg_change_pw_not_matched_current_pw));

        } else if (changePassword.length() < 4) {
            // Reached only after the current password matched, when the raw new password is
            // shorter than 4 chars. For example, "abc" is rejected here and "abcd" passes.
            view.requestFocusToChangePassword();
            view.showAlert(activity.getString(R.string.msg_change_pw_length_error));

        } else if (!changePassword.equals(confirmPassword)) {
            view.requestFocusToConfirmPassword();
            view.showAlert(activity.getString(R.string.msg_change_pw_confirm_error));

        } else {
            // The new hash is final so the callback can save it once the server accepts the
            // change.
            RestClient.getInstance().getApi().changePassword(Url.getMartGroupNo(), UserManager.getInstance(activity).getUserKey()
                    , _currentPassword, _changePassword).enqueue(new RestCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // 저장된 비밀번호 업데이트
                    UserManager.getInstance(activity).savePassword(_changePassword);

                    // The stored hash is already updated, so a later change is checked against the
                    // new password.
                    view.showSuccessMessage();
                    view.finishActivity();
                }

                @Override
                public void onError(BaseResponse baseResponse) {
                    // Only these two result codes are silent, and any other failure alerts with
                    // the server's result message.
                    if (baseResponse.getResultCode() == ResponseCode.CONNECTION_FAIL ||
                            baseResponse.getResultCode() == ResponseCode.NETWORK_FAIL) {
                        // 이 결과 코드들은 alert를 띄우지 않는다.
                    } else {
                        view.showAlert(baseResponse.getResultMsg());
                    }
                }
            });
        }
    }
}

/*
 * Sends the signup request and, when it succeeds, logs the new user in with the same phone number
 * and password. The password is SHA-256 hashed for the signup call, while loginApi gets the
 * unhashed value kept by the callback. Signup errors go to showAlertSignupFailure. Login results
 * come back through the LoginApi.Listener methods, where success shows a dated message and then
 * opens the main screen.
 */
package com.zentabex.group.views.signup;

import android.annotation.SuppressLint;
import android.app.Activity;

import timber.log.Timber;

import com.zentabex.group.R;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.model.response.SignupResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.util.Encryptor;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignupAgreementPresenterImpl implements LoginApi.Listener, SignupAgreementPresenter {
    private Activity activity;
    private View view;
    private LoginApi loginApi;

    public SignupAgreementPresenterImpl(Activity activity) {
        this.activity = activity;
        this.loginApi = new LoginApi(activity, this);
    }

    /**
     * Must be called before signup, since every callback reports through view.
     */
    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void signup(String phoneNo, String userName, String password, String martSeqNo, String postalCode, String address1, String address2, String marketingYn) {
        String encPw = Encryptor.sha256String(password);
        Timber.d("signup - phoneNo[%s]", phoneNo);

        // The fixed arguments "A" and three "Y" values are sent on every signup, alongside the
        // caller's marketing value.
        RestClient.getInstance().getApi().signup(Url.getMartGroupNo(),
                phoneNo,
                userName,
                encPw,
                martSeqNo,
                "A",
                postalCode,
                address1,
                address2,
                "Y",
                "Y",
                "Y",
                marketingYn).enqueue(new RestCallback<SignupResponse>() {
            @Override
            public void onSuccess(SignupResponse response) {
                loginAfterSignup(response);
            }

            private void loginAfterSignup(SignupResponse response) {
                loginApi.login(phoneNo, password);
            }

            @Override
            public void onError(BaseResponse error) {
                view.showAlertSignupFailure(error.getResultCode(), error.getResultMsg());
            }
        });
    }

    @Override
    public void pointPolicyClicked() {
        view.showPointPolicy();
    }

    @Override
    public void onLoggedIn(LoginResponse response) {
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat date = new SimpleDateFormat(activity.getString(R.string.date_format_year_month_day));
        String dateToString = date.format(new Date());
        view.showLoginSuccessMessage(activity.getString(R.string.label_signup_marketing_agreement_msg, dateToString));
        view.goToMain();
    }

    @Override
    public void onLoginFailure(int errorCode, String errorMessage) {
        view.showDialogLoginFailure(errorCode, errorMessage);
    }
}

/*
 * Shows the signup agreement page in a web view and finishes signup from it. buildIntent packs the
 * form's values into extras. When the page issues an "agreement" custom URL,
 * SignupAgreementUrlExecutor calls onSignupClicked, which reads the extras back and passes them,
 * with the page's marketing value, to presenter.signup. An "agreementPoint" URL goes through the
 * presenter back to showPointPolicy. The presenter answers with alerts, a toast or goToMain.
 */
package com.zentabex.group.views.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.policy.PolicyWebViewActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class SignupAgreementActivity extends WebViewActivity implements SignupAgreementPresenter.View, SignupAgreementUrlExecutor.SignupUrlAction {
    private SignupAgreementPresenter presenter;

    /**
     * The extra keys written here must match the ones read back in onSignupClicked; a different
     * key would make that value arrive as null.
     */
    public static Intent buildIntent(Context context,
                                     String phoneNo,
                                     String password,
                                     String userName,
                                     String martSeqNo,
                                     String postalCode,
                                     String address1,
                                     String address2) {
        Intent intent = new Intent(context, SignupAgreementActivity.class);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("password", password);
        intent.putExtra("userName", userName);
        intent.putExtra("martSeqNo", martSeqNo);
        intent.putExtra("postalCode", postalCode);
        intent.putExtra("address1", address1);
        intent.putExtra("address2", address2);
        return intent;
    }

    @Override
    protected String initializeToolbarTitle() {
        return null;
    }

    @Override
    protected int initializeToolbarType() {
        return NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initializePresenter() {
        presenter = new SignupAgreementPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        // retryByNetworkFailure loads this same address again.
        return WebViewUrl.getAgreementForSignup();
    }

    @Override
    protected void setupWebClient() {
        // The client receives this activity twice, once as BaseActivity and once as BaseView. The
        // executor keeps the presenter it is handed here, so this relies on initializePresenter
        // having run first.
        AgreementWebViewClient webViewClient = new AgreementWebViewClient(this, this);
        SignupAgreementUrlExecutor signupUrlExecutor = new SignupAgreementUrlExecutor(presenter);
        signupUrlExecutor.setUrlAction(this);
        // Custom URLs passed on by the client go to the executor's execUrl. The action target is
        // set just before, so an agreement URL can reach onSignupClicked.
        webViewClient.setOnCustomUrlListener(signupUrlExecutor::execUrl);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    public void onSignupClicked(String marketingAgreementSign) {
        // Only the address extras are logged; phone, name and password are not.
        Timber.d("가입주소 : [%s] %s %s"
                , getIntent().getStringExtra("postalCode")
                , getIntent().getStringExtra("address1")
                , getIntent().getStringExtra("address2")
        );
        // marketingAgreementSign is the first parameter of the page's agreement URL, passed
        // through unchanged as the last argument.
        presenter.signup(getIntent().getStringExtra("phoneNo")
                , getIntent().getStringExtra("userName")
                , getIntent().getStringExtra("password")
                , getIntent().getStringExtra("martSeqNo")
                , getIntent().getStringExtra("postalCode")
                , getIntent().getStringExtra("address1")
                , getIntent().getStringExtra("address2")
                , marketingAgreementSign);
    }

    @Override
    public void showPointPolicy() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_ymart_point_merge_terms), 5, true));
    }

    @Override
    public void goToMain() {
        Intent intent = MainActivity.buildIntent(getApplicationContext());
        // NEW_TASK together with CLEAR_TASK ends the existing task, so pressing back on the main
        // screen cannot return to the signup screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showAlertSignupFailure(int resultCode, String resultMessage) {
        AlertHelper.showOkAlertNoTitle(this, resultMessage);
    }

    @Override
    public void showLoginSuccessMessage(String resultMsg) {
        showToastLongMessage(resultMsg);
    }

    @Override
    public void showDialogLoginFailure(int errorCode, String errorMessage) {
        AlertHelper.showOkAlertNoTitle(this, errorMessage);
    }

    @Override
    public void retryByNetworkFailure() {
        // Reloads the agreement page from the start.
        loadUrl(initializeUrl());
    }

    /**
     * Adds nothing to BaseWebViewClient; it only gives the client its own type.
     */
    class AgreementWebViewClient extends BaseWebViewClient {
        public AgreementWebViewClient(BaseActivity baseActivity, BaseView baseView) {
            super(baseActivity, baseView);
        }
    }
}

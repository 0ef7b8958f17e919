/*
 * Web page for recovering the password, built on WebViewActivity. It installs a web view client
 * that calls the presenter after each page load to prefill the device phone number. It also
 * installs a URL executor that turns the page's custom URL calls into presenter actions, and these
 * return here as navigation to the extended recovery screen. setupWebClient hands the presenter to
 * the executor, so initializePresenter must run first.
 */
package com.zentabex.group.views.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class FindPasswordActivity extends WebViewActivity implements FindPasswordPresenter.View, FindPasswordUrlExecutor.FindPasswordUrlAction {

    private FindPasswordPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, FindPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_find_password);
    }

    @Override
    protected void initializePresenter() {
        presenter = new FindPasswordPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getFindPasswordUrl();
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected void setupWebClient() {
        FindPasswordPageWebViewClient webViewClient = new FindPasswordPageWebViewClient(this, this);
        FindPasswordUrlExecutor urlExecutor = new FindPasswordUrlExecutor(presenter);
        urlExecutor.setUrlAction(this);
        // Custom URLs caught by the client go to execUrl, which ignores names it does not handle.
        webViewClient.setOnCustomUrlListener(urlExecutor::execUrl);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    public void goToFindPwEx() {
        startActivity(FindPwExActivity.buildIntent(this));
        // Finishing removes this screen, so going back from the extended screen skips it.
        finish();
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // Calls the page's setPhoneNo function with the number as its one string argument.
        getWebView().loadUrl(String.format("javascript:setPhoneNo('%s')", phoneNumber));
    }

    @Override
    public void retryByNetworkFailure() {
        // Retry reloads the start URL rather than the page currently shown.
        loadUrl(initializeUrl());
    }

    class FindPasswordPageWebViewClient extends BaseWebViewClient {

        public FindPasswordPageWebViewClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after the base handling on every finished load, so the phone prefill is tried
            // again on each reload.
            presenter.onPageFinished();
        }
    }
}

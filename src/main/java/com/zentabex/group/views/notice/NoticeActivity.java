/*
 * Shows the notice list as a web page and sends taps on notice detail links to a separate detail
 * screen. The base web view activity calls the initialize and setup hooks here to get the
 * presenter, starting URL, web client, toolbar title and toolbar type. The inner web client
 * catches detail links and hands them to the presenter, which opens the detail screen through
 * goToNoticeDetail and then asks for a reload.
 */
package com.zentabex.group.views.notice;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class NoticeActivity extends WebViewActivity implements NoticePresenter.View {

    private NoticePresenter presenter;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, NoticeActivity.class);
        return intent;
    }

    @Override
    protected void initializePresenter() {
        presenter = new NoticePresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        // The URL is built from the current user key each time it is called, so the first load and
        // reload() follow the same rule.
        return WebViewUrl.getNoticeList(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        NoticeActivity.NoticeWebViewClient noticeWebViewClient = new NoticeWebViewClient(this, this);
        getWebView().setWebViewClient(noticeWebViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_notice);
    }

    @Override
    public void goToNoticeDetail(String url) {
        startActivity(NtcDetailActivity.buildIntent(this, url));
    }

    @Override
    public void reload() {
        // Reloads from a freshly built list URL instead of refreshing the current page, so any
        // navigation inside the web view is dropped.
        loadUrl(initializeUrl());
    }

    @Override
    public void retryByNetworkFailure() {
        // After a network failure, the list is reloaded from its starting URL.
        reload();
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    class NoticeWebViewClient extends BaseWebViewClient {

        public NoticeWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing the notice detail path is kept out of the web view and opened as
            // its own screen. Returning true stops the web view from loading it. All other URLs
            // get the base client's handling.
            if (url.contains("web/notice/detail.do")) {
                presenter.onNoticeListClicked(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }


}

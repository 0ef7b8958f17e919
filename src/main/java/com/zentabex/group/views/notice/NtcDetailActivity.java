/*
 * Shows one notice as a web page, loading the complete URL it was started with. buildIntent stores
 * that URL under the "url" extra and initializeUrl reads it back. isFullUrl returns true, and a
 * retry goes through loadFullUrl, because the stored value is the whole address captured from a
 * link on the list page.
 */
package com.zentabex.group.views.notice;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;

public class NtcDetailActivity extends WebViewActivity implements NtcDetailPresenter.View {

    private NtcDetailPresenter presenter;

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, NtcDetailActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void initializePresenter() {
        presenter = new NtcDetailPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        // Returns null if the activity was started without the "url" extra.
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void setupWebClient() {
        NtcDetailWebViewClient ntcDetailWebViewClient = new NtcDetailWebViewClient(this, this);
        getWebView().setWebViewClient(ntcDetailWebViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_notice);
    }

    @Override
    public void retryByNetworkFailure() {
        // Retries with the same stored URL taken from the starting intent.
        loadFullUrl(initializeUrl());
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    /**
     * Adds no behaviour over the base web client, so link handling here is entirely the base
     * class's.
     */
    class NtcDetailWebViewClient extends BaseWebViewClient {

        public NtcDetailWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }
    }


}

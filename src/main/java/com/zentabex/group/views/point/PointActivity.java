/*
 * Shows the web page that WebViewUrl.getPoint builds from the current user's key, inside the
 * shared WebViewActivity screen. The class fills in that screen's override methods: it creates a
 * presenter, supplies the URL and toolbar title, installs the web clients, and reloads when a
 * network retry is requested. The toolbar uses the CLOSE type.
 */
package com.zentabex.group.views.point;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class PointActivity extends WebViewActivity implements PointPresenter.View {

    private PointPresenter presenter;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PointActivity.class);
        return intent;
    }

    @Override
    protected void initializePresenter() {
        // The presenter gets this activity twice, once as its Activity and once through setView as
        // its view.
        presenter = new PointPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        // The user key is read from UserManager each time, so a retry builds the URL from the key
        // stored at that moment.
        return WebViewUrl.getPoint(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        // This activity is passed as both the BaseActivity and the BaseView that the client
        // reports to.
        PointWebClient webViewClient = new PointWebClient(this, this);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_point);
    }

    @Override
    public void retryByNetworkFailure() {
        // A retry rebuilds the URL rather than reloading the WebView's current page.
        loadUrl(initializeUrl());
    }

    /**
     * Adds no behaviour of its own; every callback comes from BaseWebViewClient.
     */
    class PointWebClient extends BaseWebViewClient {

        public PointWebClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }
}

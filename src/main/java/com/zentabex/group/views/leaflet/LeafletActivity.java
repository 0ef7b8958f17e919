/*
 * Web screen that loads a leaflet page for the signed-in user. initializeUrl reads the
 * LEAFLET_TYPE2_FOR_WINPLUS extra that buildIntentForWinplusType2 sets and picks the second
 * leaflet URL, otherwise the first; both are built from the user key. A network-failure retry
 * rebuilds the URL the same way and reloads it.
 */
package com.zentabex.group.views.leaflet;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.constants.StringKey;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

/**
 * Web page of the mart's leaflet, or of the second leaflet when LEAFLET_TYPE2_FOR_WINPLUS is set.
 * The URL carries the current user's key.
 */
public class LeafletActivity extends WebViewActivity implements BaseView {

    public static Intent buildIntent(Context context) {
        return new Intent(context, LeafletActivity.class);
    }

    public static Intent buildIntentForWinplusType2(Context context) {
        Intent intent = new Intent(context, LeafletActivity.class);
        intent.putExtra(StringKey.LEAFLET_TYPE2_FOR_WINPLUS, true);
        return intent;
    }

    /**
     * Left empty: this screen has no presenter.
     */
    @Override
    protected void initializePresenter() {}

    @Override
    protected String initializeUrl() {
        // Read on every call, so a retry uses the key stored at that moment.
        String userKey = UserManager.getInstance(this).getUserKey();
        if (getIntent().getBooleanExtra(StringKey.LEAFLET_TYPE2_FOR_WINPLUS, false)) {
            return WebViewUrl.getLeaflet2Url(userKey);
        }
        return WebViewUrl.getLeafletUrl(userKey);
    }

    @Override
    protected void setupWebClient() {
        // The activity is passed both as the context and as the BaseView of the client.
        LeafletWebClient webClient = new LeafletWebClient(this, this);
        getWebView().setWebViewClient(webClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_leaflet);
    }

    @Override
    public void retryByNetworkFailure() {
        // Rebuilds the URL rather than reloading the page, so the same extra still decides which
        // leaflet loads.
        loadUrl(initializeUrl());
    }

    class LeafletWebClient extends BaseWebViewClient {

        public LeafletWebClient(BaseActivity context, BaseView baseView) {
            super(context, baseView);
        }
    }
}

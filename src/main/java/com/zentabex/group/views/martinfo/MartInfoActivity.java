/*
 * Shows mart information in a web view whose start URL carries the current user key, and opens a
 * map popup when the page asks for one. Setup wires a MartInfoUrlExecutor, built around the
 * presenter, into the web view client's custom-URL hook, with this activity as its map listener,
 * so a goMap link from the page reaches showMap. The presenter has to exist before setupWebClient
 * runs, because the executor gets the presenter field as it stands at that moment. A retry after a
 * network failure reloads the URL, built afresh from the user key.
 */
package com.zentabex.group.views.martinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.NormalPopupWebViewActivity;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class MartInfoActivity extends WebViewActivity implements MartInfoPresenter.View, MartInfoUrlExecutor.MartInfoMapListener {
    private MartInfoPresenter presenter;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, MartInfoActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_mart_info);
    }

    @Override
    protected void initializePresenter() {
        presenter = new MartInfoPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getMartInfoUrl(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        MartInfoWebViewClient baseWebViewClient = new MartInfoWebViewClient(this, this);
        MartInfoUrlExecutor urlExcutor = new MartInfoUrlExecutor(presenter);
        urlExcutor.setUrlAction(this);
        // The method reference hands every custom URL the client reports straight to the executor,
        // which checks it against its known calls.
        baseWebViewClient.setOnCustomUrlListener(urlExcutor::execUrl);
        getWebView().setWebViewClient(baseWebViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    public void showMap(String lat, String lon, String martName) {
        // The map page address is built from the coordinates and name, turned into a full web view
        // URL and opened in a popup web view titled with the map string.
        startActivity(NormalPopupWebViewActivity.buildIntent(this, getString(R.string.title_map),Url.getWebViewUrl(WebViewUrl.getGoMap(lat,lon,martName)),false));
    }

    @Override
    public void retryByNetworkFailure() {
        // initializeUrl is called again instead of reusing a stored URL, so a user key that
        // changed since the first load is picked up.
        loadUrl(initializeUrl());
    }

    class MartInfoWebViewClient extends BaseWebViewClient {

        public MartInfoWebViewClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }
    }
}

/*
 * Shows one URL in a WebViewActivity with a close-style toolbar. Its title, URL and swipe-refresh
 * choice come from the Intent extras that buildIntent writes. The activity serves as the BaseView
 * for its web view client and chrome client, so loading indicators and JavaScript dialogs are
 * handled by its own methods.
 */
package com.zentabex.group.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;

public class NormalWebViewActivity extends WebViewActivity implements BaseView{

    /**
     * The getters below read these exact extra keys, so callers should build the Intent here.
     */
    public static Intent buildIntent(Context context, String title, String url, boolean useSwipeRefresh) {
        Intent intent = new Intent(context, NormalWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("useSwipeRefresh", useSwipeRefresh);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void initializePresenter() {
    }

    @Override
    public boolean useSwipeRefresh() {
        // Defaults to true when the extra is absent.
        return getIntent().getBooleanExtra("useSwipeRefresh", true);
    }

    @Override
    protected String initializeUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected String initializeToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected void setupWebClient() {
        // The client is built with the activity constructor, so page-finished handling calls this
        // activity's showWebView.
        NormalWebViewClient webViewClient = new NormalWebViewClient(this, this);
        this.getWebView().setWebViewClient(webViewClient);
        this.getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    /**
     * Adds nothing to BaseWebViewClient.
     */
    class NormalWebViewClient extends BaseWebViewClient {

        public NormalWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }
    }
}

/*
 * Shows one URL in a WebViewActivity styled as a popup that slides up on opening and slides down
 * on closing. Its title, URL and swipe-refresh choice come from the Intent extras written by
 * buildIntent. The activity acts as its own BaseView for both the web view client and the chrome
 * client.
 */
package com.zentabex.group.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;

public class NormalPopupWebViewActivity extends WebViewActivity implements BaseView {

    /**
     * Use this to start the screen, since the getters below read exactly these extra keys.
     */
    public static Intent buildIntent(Context context, String title, String url, boolean useSwipeRefresh) {
        Intent intent = new Intent(context, NormalPopupWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("useSwipeRefresh", useSwipeRefresh);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On entry this screen slides up while the previous one fades out. finish reverses this:
        // the previous screen fades in and this one slides down.
        overridePendingTransition(R.anim.slide_to_up_short, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_to_down_short);
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    public boolean useSwipeRefresh() {
        // If the extra is absent the value defaults to true, so swipe refresh stays on unless the
        // caller passes false.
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
        // Because this activity is also the BaseView, loading indicators and JavaScript dialogs go
        // through its own methods rather than a LoadingDialog.
        PopupWebViewClient webViewClient = new PopupWebViewClient(this,this);
        this.getWebView().setWebViewClient(webViewClient);
        this.getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    /**
     * Adds no behaviour to BaseWebViewClient and uses its activity constructor.
     */
    class PopupWebViewClient extends BaseWebViewClient {

        public PopupWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }
    }
}

/*
 * Loads one policy page in the shared web view screen, chosen by the index extra, and titles the
 * toolbar with the title extra. buildIntent is the only writer of the three extras that the other
 * methods read. With isPopup true, the screen slides up when it opens and slides down when it
 * finishes. With isPopup false, the default transitions apply. Network retries reload the same
 * index.
 */
package com.zentabex.group.views.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class PolicyWebViewActivity extends WebViewActivity implements BaseView {

    /**
     * The extra keys must match the literal strings read in onCreate, finish,
     * initializeToolbarTitle and initializeUrl.
     */
    public static Intent buildIntent(Context context, String title, int idx, boolean isPopup) {
        Intent intent = new Intent(context, PolicyWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("idx", idx);
        intent.putExtra("isPopup", isPopup);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(getIntent().getBooleanExtra("isPopup", false)) {
            // Runs before super.onCreate, while the activity is still starting, so it replaces
            // this screen's enter transition.
            overridePendingTransition(R.anim.slide_to_up_short, android.R.anim.fade_out);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void finish() {
        // overridePendingTransition must follow finish() to take effect, so the exit animation is
        // set after super.finish.
        super.finish();
        if(getIntent().getBooleanExtra("isPopup", false)) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_to_down_short);
        }
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected String initializeUrl() {
        // A missing idx falls back to 1, the same index that PolicyActivity sends for its first
        // button.
        return WebViewUrl.getPolicy(getIntent().getIntExtra("idx", 1));
    }

    @Override
    public void setupWebClient() {
        // This activity is both the BaseActivity and the BaseView the client reports to; it
        // implements BaseView directly because it has no presenter.
        PolicyWebClient webViewClient = new PolicyWebClient(this, this);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    class PolicyWebClient extends BaseWebViewClient {

        public PolicyWebClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }
    }

    @Override
    public void retryByNetworkFailure() {
        // The URL is rebuilt from the same intent extra, so a retry loads the same policy.
        loadUrl(initializeUrl());
    }

}

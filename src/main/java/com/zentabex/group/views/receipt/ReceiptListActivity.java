/*
 * Shows the signed-in user's receipt list in a WebView and opens a separate receipt screen when a
 * page link points at a receipt detail. The base WebView activity calls the initialize and setup
 * hooks, and the list URL is built from the user key held by UserManager. The inner web client
 * catches detail links and passes them to the presenter's onDetail. That call comes back to
 * showDetail, which starts ReceiptActivity with the tapped URL.
 */
package com.zentabex.group.views.receipt;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.receipt.detail.ReceiptActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class ReceiptListActivity extends WebViewActivity implements ReceiptListPresenter.View {

    private ReceiptListPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, ReceiptListActivity.class);
    }

    @Override
    protected void initializePresenter() {
        // The presenter receives the activity in its constructor and again as its View; setView
        // must run before any detail link is tapped, because onDetail calls straight back into the
        // view.
        presenter = new ReceiptListPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getReceiptList(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        ReceiptListWebViewClient webViewClient = new ReceiptListWebViewClient(this, this);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_receipt);
    }

    @Override
    public void showDetail(String url) {
        startActivity(ReceiptActivity.buildIntent(this, url));
    }

    class ReceiptListWebViewClient extends BaseWebViewClient {

        public ReceiptListWebViewClient(BaseActivity baseActivity, BaseView baseView) {
            super(baseActivity, baseView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A substring match, so any URL containing this path, whatever its host or query,
            // counts as a detail link; returning true stops the list WebView from loading it
            // itself.
            if (url.contains("web/receipt/detail.do")) {
                presenter.onDetail(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}

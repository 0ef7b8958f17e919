/*
 * Shows one receipt page in a WebView with no toolbar and closes itself when the page asks it to.
 * buildIntent puts the page URL in an intent extra, and initializeUrl reads it back. In
 * setupWebClient, custom URLs seen by the web client go to a ReceiptUrlExecutor whose UrlAction is
 * this activity. A recognized close call therefore reaches close, which finishes the screen.
 */
package com.zentabex.group.views.receipt.detail;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;

public class ReceiptActivity extends WebViewActivity implements BaseView, ReceiptUrlExecutor.UrlAction {

    private static final String EXTRA_RECEIPT_URL = "receiptUrl";

    public static Intent buildIntent(Context context, String receiptUrl) {
        Intent intent = new Intent(context, ReceiptActivity.class);
        intent.putExtra(EXTRA_RECEIPT_URL, receiptUrl);
        return intent;
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected String initializeUrl() {
        // Returns null if the activity was started without this extra, for example by an intent
        // not built through buildIntent.
        return getIntent().getStringExtra(EXTRA_RECEIPT_URL);
    }

    @Override
    protected void setupWebClient() {
        ReceiptWebViewClient webViewClient = new ReceiptWebViewClient(this, this);
        ReceiptUrlExecutor urlExecutor = new ReceiptUrlExecutor();
        // The action must be set before the listener is registered, because execUrl calls
        // urlAction without a null check.
        urlExecutor.setUrlAction(this);
        webViewClient.setOnCustomUrlListener(urlExecutor::execUrl);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected int initializeToolbarType() {
        return NONE;
    }

    @Override
    protected String initializeToolbarTitle() {
        return null;
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    @Override
    public void close() {
        finish();
    }

    class ReceiptWebViewClient extends BaseWebViewClient {

        public ReceiptWebViewClient(BaseActivity baseActivity, BaseView baseView) {
            super(baseActivity, baseView);
        }
    }
}

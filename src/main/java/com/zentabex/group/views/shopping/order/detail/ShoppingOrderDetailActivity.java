/*
 * Shows an order-detail page in a WebView and reports back whether the order was canceled there.
 * The page URL arrives through the "url" extra that buildIntent sets. Custom URL calls from the
 * page go through ShoppingOrderDetailUrlExecutor, which sets a flag on the presenter.
 * onBackPressed reads that flag to choose between returning RESULT_OK and the normal back
 * behavior.
 */
package com.zentabex.group.views.shopping.order.detail;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;

public class ShoppingOrderDetailActivity extends WebViewActivity
                                         implements BaseView,
                                                    ShoppingOrderDetailPresenter.View {

    private ShoppingOrderDetailPresenter presenter;

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, ShoppingOrderDetailActivity.class);
        // The "url" key must match the one read in initializeUrl.
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A canceled order ends the screen with RESULT_OK so the caller can reload its page;
        // otherwise the default back handling runs and no result is set here.
        if (presenter.isOrderCanceled()) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initializePresenter() {
        this.presenter = new ShoppingOrderDetailPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        String url = getIntent().getStringExtra("url");
        return url;
    }

    @Override
    protected void setupWebClient() {
        BaseWebViewClient webViewClient = new BaseWebViewClient(this, this);
        // 커스텀 URL Scheme
        ShoppingOrderDetailUrlExecutor urlExecutor = new ShoppingOrderDetailUrlExecutor(presenter);
        // The executor keeps the presenter passed to it above, so initializePresenter must have
        // run before this method, or cancel calls will have no presenter to reach.
        webViewClient.setOnCustomUrlListener(urlExecutor::execUrl);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_order_history);
    }
}

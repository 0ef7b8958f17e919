/*
 * Shows the signed-in user's order history in a WebView and opens each order's detail page as a
 * separate screen. The page URL is built from the user key held by UserManager.
 * OrderDetailRedirectWebViewClient catches navigations to the detail path and starts
 * ShoppingOrderDetailActivity for a result. When that screen returns RESULT_OK, which it does
 * after an order was canceled, the history page is reloaded.
 */
package com.zentabex.group.views.shopping.order.history;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.shopping.order.detail.ShoppingOrderDetailActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class ShoppingOrderHistoryActivity extends WebViewActivity
                                          implements BaseView {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ShoppingOrderHistoryActivity.class);
        return intent;
    }

    @Override
    protected void initializePresenter() {
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getOrderHistory(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        // 상세페이지는 ShoppingOrderDetailActivity에서 처리하므로 다른 액티비티가 켜져야함
        OrderDetailRedirectWebViewClient webViewClient = new OrderDetailRedirectWebViewClient(this, this);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_order_history);
    }

    /**
     * 주문상세 페이지로 이동
     * @param url 상세페이지 URL
     */
    private void goToDetail(String url) {
        // onActivityResult does not check request code 0 and reacts to any RESULT_OK.
        startActivityForResult(ShoppingOrderDetailActivity.buildIntent(this, url), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving a detail page without a cancel leaves the result at RESULT_CANCELED, so the page
        // reloads only after a cancel.
        if (resultCode == RESULT_OK) {
            getWebView().reload();
        }
    }

    /**
     * 상세페이지로 이동하기 위한 WebViewClient
     */
    class OrderDetailRedirectWebViewClient extends BaseWebViewClient {
        public OrderDetailRedirectWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the detail URL itself; every other URL
            // goes through the base client's handling.
            if (url.contains("web/mypage/smartOrder/detail.do")) {
                goToDetail(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}

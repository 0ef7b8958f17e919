/*
 * Shows the shopping cart as a web page and turns the page's link requests into native actions.
 * setupWebClient installs a client that sends the order-detail page to a native order screen and
 * passes custom URLs to a ShoppingCartUrlExecutor, which calls back into this activity's
 * CartUrlActions methods. Cart totals from the page go out through LocalBroadcaster, and an OK
 * result from the order screen closes the cart.
 */
package com.zentabex.group.views.shopping.cart;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.LocalBroadcaster;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.shopping.order.ShoppingOrderActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class ShoppingCartActivity extends WebViewActivity implements BaseView, ShoppingCartUrlExecutor.CartUrlActions {

    public static Intent buildIntent(Context context) {
        return new Intent(context, ShoppingCartActivity.class);
    }

    @Override
    protected String initializeUrl() {
        // The cart page is keyed by the user key UserManager reports when the URL is built.
        return WebViewUrl.getShoppingCart(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        ShoppingCartWebViewClient webViewClient = new ShoppingCartWebViewClient(this, this);
        ShoppingCartUrlExecutor urlExcute = new ShoppingCartUrlExecutor(this);
        // The executor's execUrl becomes the client's custom-URL listener, so custom links on the
        // page end up in shoppingContinue, goToMartInfo or setCartInfo below.
        webViewClient.setOnCustomUrlListener(urlExcute::execUrl);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_cart);
    }

    @Override
    protected void initializePresenter() { }

    @Override
    public void shoppingContinue() {
        finish();
    }

    @Override
    public void goToMartInfo() {
        Intent intent = MartInfoActivity.buildIntent(this);
        startActivity(intent);
    }

    @Override
    public void setCartInfo(int cartPrice, int freePrice, int deliveryPrice, int cartCount) {
        // Only the count and total price are passed on; freePrice and deliveryPrice are dropped
        // here.
        LocalBroadcaster.updateCartData(this, cartCount, cartPrice);
    }

    public void goToOrder(String url) {
        Intent intent = ShoppingOrderActivity.buildIntent(this, url);
        // Request code 0 is never checked in onActivityResult, which looks at the result code
        // alone.
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from any activity started for a result closes the cart as well; any other
        // result leaves it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }


    class ShoppingCartWebViewClient extends BaseWebViewClient {
        public ShoppingCartWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the order-detail URL itself; the full
            // URL, query included, goes to the native order screen instead.
            if (url.contains("web/shopping/smartOrder/orderDetail.do")) {
                goToOrder(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }


}

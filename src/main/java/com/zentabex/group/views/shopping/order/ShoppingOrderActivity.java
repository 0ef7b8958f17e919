/*
 * A web screen for placing an order. It loads the URL from its intent and sends custom URLs from
 * the page to ShoppingOrderUrlExecutor, which calls back one of the four navigation methods here.
 * Going to the cart closes the screen, and going to the goods list closes it with RESULT_OK.
 * Delivery history and store information open new screens on top.
 */
package com.zentabex.group.views.shopping.order;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;

/**
 * ShoppingOrderActivity
 */

public class ShoppingOrderActivity extends WebViewActivity implements BaseView,
        ShoppingOrderUrlExecutor.OrderUrlAction {

    /**
     * The "url" extra key must match the one initializeUrl reads.
     */
    public static Intent buildIntent(Context context, String orderUrl) {
        Intent intent = new Intent(context, ShoppingOrderActivity.class);
        intent.putExtra("url", orderUrl);
        return intent;
    }

    /**
     * No presenter is set up; this screen is driven by the page and its custom URLs.
     */
    @Override
    protected void initializePresenter() {

    }

    @Override
    protected String initializeUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void setupWebClient() {
        BaseWebViewClient client = new BaseWebViewClient(this, this);
        ShoppingOrderUrlExecutor executor = new ShoppingOrderUrlExecutor(this);
        // Custom URLs caught by the client go to the executor, which turns them into calls on this
        // activity.
        client.setOnCustomUrlListener(executor::execUrl);
        getWebView().setWebViewClient(client);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_order);
    }

    @Override
    public boolean isFullUrl() {
        return true;
    }

    @Override
    public void goToCart() {
        // Finishes without setting a result, so the caller sees RESULT_CANCELED, unlike
        // goToGoodsList.
        finish();
    }

    @Override
    public void goToDeliveryList() {
        // This screen stays open beneath the history screen.
        startActivity(ShoppingOrderHistoryActivity.buildIntent(this));
    }

    @Override
    public void goToGoodsList() {
        // RESULT_OK tells the caller that the page asked to go back to the goods list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goToMartInfo() {
        startActivity(MartInfoActivity.buildIntent(this));
    }

}

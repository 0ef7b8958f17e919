/*
 * Handles the single detailCart call from the product page: it reads cart totals from the URL's
 * query and passes them to the presenter.
 */
package com.zentabex.group.views.shopping.detail;

import com.zentabex.group.webview.CustomUrlExecutor;
import com.zentabex.group.webview.UrlParamsSplitter;

import java.util.HashMap;

public class ShoppingGoodsDetailUrlExecutor extends CustomUrlExecutor {
    private static final String[] CALL_NAMES = { "detailCart" };
    private ShoppingGoodsDetailPresenter presenter;

    public ShoppingGoodsDetailUrlExecutor(ShoppingGoodsDetailPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams params = checkUrl(url);
        // URLs that checkUrl does not parse, or whose type lies outside this one-name table, are
        // ignored.
        if (params != null && params.getType() < CALL_NAMES.length) {
            String linkBridge = params.getName();
            if (linkBridge.equals(CALL_NAMES[0])) {
                HashMap<String, String> hmp = UrlParamsSplitter.getParams(params.getQuery());

                // Absent keys become 0, so a query holding only cartCount 2 calls setCartInfo(0,
                // 0, 0, 2). Non-numeric values make Integer.valueOf throw NumberFormatException.
                int cartPrice = hmp.containsKey("cartPrice") ? Integer.valueOf(hmp.get("cartPrice")) : 0;
                int freePrice = hmp.containsKey("freePrice") ? Integer.valueOf(hmp.get("freePrice")) : 0;
                int dlvryPrice = hmp.containsKey("dlvryPrice") ? Integer.valueOf(hmp.get("dlvryPrice")) : 0;
                int cartCount = hmp.containsKey("cartCount") ? Integer.valueOf(hmp.get("cartCount")) : 0;
                this.presenter.setCartInfo(cartPrice, freePrice, dlvryPrice, cartCount);
            }
        }

    }

}

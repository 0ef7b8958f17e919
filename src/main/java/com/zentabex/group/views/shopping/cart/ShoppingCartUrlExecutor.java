/*
 * Maps three custom call names from the cart page onto CartUrlActions: continue shopping, open the
 * store info, and report cart totals.
 */
package com.zentabex.group.views.shopping.cart;

import com.zentabex.group.webview.CustomUrlExecutor;
import com.zentabex.group.webview.UrlParamsSplitter;

import java.util.HashMap;

public class ShoppingCartUrlExecutor extends CustomUrlExecutor {
    /**
     * Handed to CustomUrlExecutor for parsing; execUrl then matches on the parsed name, not on its
     * position in this array.
     */
    private static final String[] CALL_NAMES = { "moveToSmartOrderGoodsList", "moveToMartIntro", "detailCart" };
    private CartUrlActions urlAction;

    public ShoppingCartUrlExecutor(CartUrlActions urlAction) {
        super(CALL_NAMES);
        this.urlAction = urlAction;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams params = checkUrl(url);
        // Only a URL that checkUrl parses, and whose type falls within this name table, is acted
        // on; anything else is silently ignored.
        if (params != null && params.getType() < CALL_NAMES.length) {
            String linkBridge = params.getName();
            if (linkBridge.equals(CALL_NAMES[0])) {
                if (urlAction != null) {
                    urlAction.shoppingContinue();
                }

            } else if (linkBridge.equals(CALL_NAMES[1])) {
                if (urlAction != null) {
                    urlAction.goToMartInfo();
                }

            } else if (linkBridge.equals(CALL_NAMES[2])) {
                HashMap<String, String> hmp = UrlParamsSplitter.getParams(params.getQuery());

                // Each missing key becomes 0, so a query holding only cartPrice 12000 and
                // cartCount 3 calls setCartInfo(12000, 0, 0, 3). A value that is not a decimal int
                // makes Integer.valueOf throw NumberFormatException.
                int cartPrice = hmp.containsKey("cartPrice") ? Integer.valueOf(hmp.get("cartPrice")) : 0;
                int freePrice = hmp.containsKey("freePrice") ? Integer.valueOf(hmp.get("freePrice")) : 0;
                int dlvryPrice = hmp.containsKey("dlvryPrice") ? Integer.valueOf(hmp.get("dlvryPrice")) : 0;
                int cartCount = hmp.containsKey("cartCount") ? Integer.valueOf(hmp.get("cartCount")) : 0;
                this.urlAction.setCartInfo(cartPrice, freePrice, dlvryPrice, cartCount);
            }
        }

    }

    interface CartUrlActions {
        void shoppingContinue();
        void goToMartInfo();
        void setCartInfo(int cartPrice, int freePrice, int dlvryPrice, int cartCount);
    }
}

/*
 * Maps custom URLs from the order page to navigation. The base class parses a URL against the four
 * names, and execUrl calls the OrderUrlAction method whose name matches. A URL that does not parse
 * or matches no name does nothing.
 */
package com.zentabex.group.views.shopping.order;

import com.zentabex.group.webview.CustomUrlExecutor;

/**
 * ShoppingOrderUrlExecutor
 */

public class ShoppingOrderUrlExecutor extends CustomUrlExecutor {

    /**
     * execUrl compares against these by index, so index 0 leads to goToCart, 1 to
     * goToDeliveryList, 2 to goToGoodsList and 3 to goToMartInfo.
     */
    private static final String[] CALL_NAMES = {"moveToCart", "moveToSmartOrderDeliveryList", "moveToSmartOrderGoodsList", "moveToMartIntro"};
    private OrderUrlAction urlAction;

    public ShoppingOrderUrlExecutor(OrderUrlAction urlAction) {
        super(CALL_NAMES);
        this.urlAction = urlAction;
    }

    @Override
    public void execUrl(String url) {
        // A null result means the URL was not one of these calls and is ignored.
        UrlExcuteParams params = checkUrl(url);

        // Dispatch is by name; for example, a URL parsed to "moveToMartIntro" fails the first
        // three checks and reaches goToMartInfo.
        if(params != null && params.getType() < CALL_NAMES.length) {
            String name = params.getName();
            if(name.equals(CALL_NAMES[0])) {
                // With no action set, a matched URL is silently dropped.
                if(urlAction != null) {
                    urlAction.goToCart();
                }
            } else if(name.equals(CALL_NAMES[1])) {
                if(urlAction != null) {
                    urlAction.goToDeliveryList();
                }
            } else if(name.equals(CALL_NAMES[2])) {
                if(urlAction != null) {
                    urlAction.goToGoodsList();
                }
            } else if(name.equals(CALL_NAMES[3])) {
                if(urlAction != null) {
                    urlAction.goToMartInfo();
                }
            }
        }
    }

    /**
     * ShoppingOrderActivity implements this, with one method for each entry in CALL_NAMES.
     */
    interface OrderUrlAction {
        void goToCart();
        void goToDeliveryList();
        void goToGoodsList();
        void goToMartInfo();
    }

}

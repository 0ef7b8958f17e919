/*
 * Turns custom URLs from the order-detail page into presenter calls. The base class is given the
 * known call names, and checkUrl parses a URL into a name and a type index; a "webRefresh" call
 * marks the order canceled.
 */
package com.zentabex.group.views.shopping.order.detail;

import com.zentabex.group.webview.CustomUrlExecutor;

public class ShoppingOrderDetailUrlExecutor extends CustomUrlExecutor {
    private static final String CALL_NAMES[] = { "webRefresh" };

    private ShoppingOrderDetailPresenter presenter;

    public ShoppingOrderDetailUrlExecutor(ShoppingOrderDetailPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams execData = checkUrl(url);
        // URLs that checkUrl does not recognize come back as null and are ignored.
        if (execData == null) {
            return;
        }

        if (execData.getType() < CALL_NAMES.length) {
            switch (execData.getName()) {
                case "webRefresh":
                    presenter.onOrderCanceled();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Handles custom URLs from the receipt page. The base class parses a URL against the single
 * registered call name, and a match on close is forwarded to the UrlAction set through
 * setUrlAction.
 */
package com.zentabex.group.views.receipt.detail;

import com.zentabex.group.webview.CustomUrlExecutor;

public class ReceiptUrlExecutor extends CustomUrlExecutor {

    interface UrlAction {
        void close();
    }

    private static final String[] CALL_NAMES = new String[]{"close"};
    private UrlAction urlAction;

    public ReceiptUrlExecutor() {
        super(CALL_NAMES);
    }

    public void setUrlAction(UrlAction urlAction) {
        this.urlAction = urlAction;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams executeParams = checkUrl(url);

        if (executeParams != null) {
            // CALL_NAMES has length 1, so only type 0 passes this check; a type of 1 or more is
            // ignored.
            if (executeParams.getType() < CALL_NAMES.length) {
                String tag = executeParams.getName();
                if (tag.equals("close")) {
                    urlAction.close();
                }
            }
        }
    }
}

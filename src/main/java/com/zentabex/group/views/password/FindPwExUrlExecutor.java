/*
 * Maps custom URLs from the extended recovery page to presenter calls. The only name handled is
 * searchMart, which opens the mart list.
 */
package com.zentabex.group.views.password;

import com.zentabex.group.webview.CustomUrlExecutor;

public class FindPwExUrlExecutor extends CustomUrlExecutor {

    interface FindPwExUrlAction {}

    private static final String[] CALL_NAMES = { "searchMart" };

    private FindPwExPresenter presenter;
    private FindPwExUrlAction urlAction;

    public FindPwExUrlExecutor(FindPwExPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    public void setUrlAction(FindPwExUrlAction urlAction) {
        this.urlAction = urlAction;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams urlParams = checkUrl(url);
        // Null results and types at or beyond the one known name are ignored, so only searchMart
        // reaches the presenter.
        if (urlParams != null && urlParams.getType() < CALL_NAMES.length) {
            if (urlParams.getName().equals(CALL_NAMES[0])) {
                // 마트 검색
                presenter.searchMartClicked();
            }
        }
    }
}

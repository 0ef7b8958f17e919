/*
 * Maps custom URLs from the recovery page to presenter calls. The only name handled is
 * findPasswordEx, which starts the extended recovery screen.
 */
package com.zentabex.group.views.password;

import com.zentabex.group.webview.CustomUrlExecutor;

public class FindPasswordUrlExecutor extends CustomUrlExecutor {

    interface FindPasswordUrlAction {}

    private static final String[] CALL_NAMES = { "findPasswordEx" };

    private FindPasswordPresenter presenter;
    private FindPasswordUrlAction urlAction;

    public FindPasswordUrlExecutor(FindPasswordPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    public void setUrlAction(FindPasswordUrlAction urlAction) {
        this.urlAction = urlAction;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams urlParams = checkUrl(url);
        // A null result, or a type not below the count of known names, is ignored. The name match
        // then makes sure only findPasswordEx reaches the presenter.
        if (urlParams != null && urlParams.getType() < CALL_NAMES.length) {
            if (urlParams.getName().equals(CALL_NAMES[0])) {
                // findPasswordEx 호출
                presenter.findPwExClicked();
            }
        }
    }
}

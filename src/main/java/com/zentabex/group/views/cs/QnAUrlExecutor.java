/*
 * Passes every custom URL straight to CommonUrlExecutor and adds no handling of its own.
 */
package com.zentabex.group.views.cs;

import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.CommonUrlExecutor;

public class QnAUrlExecutor extends CommonUrlExecutor {

    public QnAUrlExecutor(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void execUrl(String url) {
        super.execUrl(url);
    }
}

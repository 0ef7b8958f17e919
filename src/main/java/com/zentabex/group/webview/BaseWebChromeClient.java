/*
 * Routes JavaScript alert and confirm dialogs raised by page scripts to the hosting BaseView,
 * which shows them and completes the JsResult. Returning true from each callback tells WebView not
 * to show its own default dialog.
 */
package com.zentabex.group.webview;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentabex.group.views.base.BaseView;

public class BaseWebChromeClient extends WebChromeClient {

    private BaseView mView;

    public BaseWebChromeClient(BaseView view) {
        mView = view;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        mView.showJsAlert(message, result);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        mView.showJsConfirm(message, result);
        return true;
    }
}

/*
 * Contract of UI operations callers can run on a screen: dialogs, toasts, loading, error reporting
 * and navigation. BaseFragment declares public methods with each of these signatures.
 */
package com.zentabex.group.views.base;

import android.webkit.JsResult;

import com.zentabex.group.widget.MessageDlg;

public interface BaseView<T> {
    void showLoading();

    void showProgress(String msg);

    void hideLoading();

    void moveToImageViewer(int idx, String[] imgUrl);

    /**
     * Implementations may return null when nothing is shown, as BaseFragment does.
     */
    MessageDlg showMessage(String msg);

    // Server network api error callback
    void showApiFailure(String errMsg);

    // Server network api error callback
    void showApiFault(Throwable t);

    void showToastMessage(String msg);

    void showToastMessage(String message, int duration);

    void goToLogin();

    void showJsAlert(String message, final JsResult result);

    void showJsConfirm(String message, final JsResult result);

    void moveToLinkPage(int action, String param);

    void openExternalBrowser(String url);
}

/*
 * Shows a web page in a WebViewFragment and reloads it whenever the inquiry form broadcasts a
 * successful send. The receiver is registered in onResume and unregistered in onPause, so a
 * broadcast sent while the fragment is paused is not received and causes no reload. setupWebClient
 * installs a web client that routes custom URLs to QnAUrlExecutor, together with the shared chrome
 * client.
 */
package com.zentabex.group.views.cs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.views.base.BaseFragment;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewFragment;

import timber.log.Timber;

public class QnAWebFragment extends WebViewFragment implements BaseView {

    private QnARefreshReceiver qnaRefreshReceiver = new QnARefreshReceiver();

    @Override
    public void onResume() {
        super.onResume();
        // The action string must match the one QnAPresenterImpl sends after a successful inquiry.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(qnaRefreshReceiver, new IntentFilter("com.zentabex.groupMart.qnaRefresh"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(qnaRefreshReceiver);
    }

    public static Fragment newInstance(String url, boolean isFullUrl) {
        Fragment fragment = new QnAWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isFullUrl", isFullUrl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setupWebClient() {
        QnAWebViewClient webViewClient = new QnAWebViewClient(this, this);
        // Custom URLs caught by the web client go to a new QnAUrlExecutor bound to this fragment.
        webViewClient.setOnCustomUrlListener(new QnAUrlExecutor(this)::execUrl);
        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    class QnAWebViewClient extends BaseWebViewClient {

        public QnAWebViewClient(BaseFragment baseFragment, BaseView baseView) {
            super(baseFragment, baseView);
        }
    }

    public class QnARefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.d("Q&A webView refresh");
            // Calls the enclosing fragment's refresh each time the send-success broadcast arrives.
            refresh();
        }
    }
}

/*
 * Shows one notification's detail page in a web view. When the page finishes loading, it asks the
 * presenter to report the read state and cancel the matching notification. The message number
 * travels in the "msgNo" extra and becomes a URL together with the user key. isReadItem comes from
 * the "isRead" extra and decides whether a read update is requested. onNewIntent reuses a running
 * instance for another message by replacing the intent and loading that message's URL.
 */
package com.zentabex.group.views.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class NtfcDetailActivity extends WebViewActivity implements NtfcDetailPresenter.View {

    private NtfcDetailPresenter presenter;
    /**
     * True when the list reported the item as already read; onPageFinished then passes false, so
     * no read update is requested.
     */
    private boolean isReadItem;
    /**
     * The intent whose message a retry reloads; onNewIntent keeps it in step with getIntent().
     */
    private Intent intent;

    /**
     * Without the isRead extra the detail is treated as unread, so a finished page load requests a
     * read update.
     */
    public static Intent buildIntent(Context context, int msgNo, String title) {
        Intent intent = new Intent(context, NtfcDetailActivity.class);
        intent.putExtra("msgNo", msgNo);
        intent.putExtra("title", title);
        return intent;
    }

    public static Intent buildIntent(Context context, int msgNo, String title, boolean isRead) {
        Intent intent = new Intent(context, NtfcDetailActivity.class);
        intent.putExtra("msgNo", msgNo);
        intent.putExtra("title", title);
        intent.putExtra("isRead", isRead);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Defaults to false when the extra is absent, as with the three-argument buildIntent.
        isReadItem = intent.getBooleanExtra("isRead", false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.intent = intent;
        // A message that arrives through a new intent is always treated as unread.
        isReadItem = false;
        // Loads the new message's page right away in the existing web view.
        loadUrl(getUrl(intent));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_notification_detail);
    }

    @Override
    protected void initializePresenter() {
        presenter = new NtfcDetailPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return getUrl(getIntent());
    }

    @Override
    protected void setupWebClient() {
        NtfcDetailWebViewClient ntfcDetailWebViewClient = new NtfcDetailWebViewClient(this, this);
        getWebView().setWebViewClient(ntfcDetailWebViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    private String getUrl(Intent intent) {
        String userKey = UserManager.getInstance(this).getUserKey();
        // A missing extra gives message number 0.
        int msgNo = intent.getIntExtra("msgNo", 0);
        return WebViewUrl.getNotificationDetail(userKey, msgNo);
    }

    @Override
    public void retryByNetworkFailure() {
        loadUrl(getUrl(intent));
    }

    class NtfcDetailWebViewClient extends BaseWebViewClient {

        public NtfcDetailWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // updateRead is true only for an item not already read. This runs on every finished
            // page load, including retries and navigation within the web view.
            presenter.onPageFinished(!isReadItem);
            // Reads msgNo from getIntent(), which onNewIntent updates, so the cancel targets the
            // message currently shown.
            presenter.notificationCancel(getIntent().getIntExtra("msgNo", 0));
        }
    }


}

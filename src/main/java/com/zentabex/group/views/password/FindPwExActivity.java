/*
 * Extended recovery web screen that also lets the page choose a mart. A searchMart URL from the
 * page goes through the executor and presenter and opens the mart list for a result. The chosen
 * mart's name and sequence number come back in onActivityResult and go through the presenter into
 * the page's setMart function. As on the first recovery screen, each finished page load may
 * prefill the device phone number.
 */
package com.zentabex.group.views.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.ButterKnife;

import org.json.JSONObject;

import com.zentabex.group.R;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class FindPwExActivity extends WebViewActivity implements FindPwExPresenter.View, FindPwExUrlExecutor.FindPwExUrlAction {

    /**
     * The request code checked in onActivityResult; the mart list is the only activity started for
     * a result here.
     */
    private final int REQ_MART_LIST = 0;

    private FindPwExPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, FindPwExActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_change_phone_no_user);
    }

    @Override
    protected void initializePresenter() {
        presenter = new FindPwExPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getFindPasswordExUrl();
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected void setupWebClient() {
        FindPwExPageWebViewClient webViewClient = new FindPwExPageWebViewClient(this, this);
        FindPwExUrlExecutor urlExecutor = new FindPwExUrlExecutor(presenter);
        urlExecutor.setUrlAction(this);
        webViewClient.setOnCustomUrlListener(urlExecutor::execUrl);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    public void goToSearchMart() {
        // The mart list should return RESULT_OK with martName and martSeqNo extras, which
        // onActivityResult reads.
        startActivityForResult(MartListActivity.buildIntent(this, getString(R.string.title_search_mart)), REQ_MART_LIST);
    }

    /**
     * Unlike showPhoneNumber, both values here pass through JSONObject.quote.
     */
    @Override
    public void refreshMartName(String martName, String martSeqNo) {
        // 값을 JS 문자열 리터럴로 이스케이프해서 넘긴다.
        getWebView().loadUrl(String.format("javascript:setMart(%s, %s)", JSONObject.quote(martName), JSONObject.quote(martSeqNo)));
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        getWebView().loadUrl(String.format("javascript:setPhoneNo('%s')", phoneNumber));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled picks are ignored, so the mart shown in the page stays as it was.
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQ_MART_LIST:
                String martName = data.getStringExtra("martName");
                String martSeqNo = data.getStringExtra("martSeqNo");
                timber.log.Timber.d("mart name[%s] , martSeqNo[%s]", martName, martSeqNo);
                // Goes through the presenter, which calls refreshMartName, instead of writing to
                // the page directly.
                presenter.setMart(martName, martSeqNo);
                break;
        }
    }

    @Override
    public void retryByNetworkFailure() {
        // Retry reloads the start URL, not the page currently shown.
        loadUrl(initializeUrl());
    }

    class FindPwExPageWebViewClient extends BaseWebViewClient {

        public FindPwExPageWebViewClient(BaseActivity activity, BaseView baseView) {
            super(activity, baseView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after the base handling on each finished load, so the phone prefill is repeated
            // on every reload.
            presenter.onPageFinished();
        }
    }
}

/*
 * Web view screen that opens the signed-in user's coupon storage page, its URL built from the user
 * key that UserManager holds. It fills in the hooks WebViewActivity uses: the URL, the toolbar
 * title and the two web clients, with no presenter.
 */
package com.zentabex.group.views.coupon;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;

public class CouponStorageActivity extends WebViewActivity implements BaseView {

    public static Intent buildIntent(Context context) {
        return new Intent(context, CouponStorageActivity.class);
    }

    @Override
    protected void initializePresenter() {}

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getCouponStore(UserManager.getInstance(this).getUserKey());
    }

    @Override
    protected void setupWebClient() {
        // The activity passes itself twice, as the BaseActivity context and as the BaseView the
        // client reports to.
        CouponStorageWebClient webClient = new CouponStorageWebClient(this, this);
        getWebView().setWebViewClient(webClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_coupon);
    }


    /**
     * Adds nothing to BaseWebViewClient yet; it exists so this screen has its own client type.
     */
    class CouponStorageWebClient extends BaseWebViewClient {

        public CouponStorageWebClient(BaseActivity context, BaseView baseView) {
            super(context, baseView);
        }
    }
}

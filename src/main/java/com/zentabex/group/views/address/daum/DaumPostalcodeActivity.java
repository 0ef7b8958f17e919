/*
 * Shows a postal-code search page in the inherited web view and hands the picked address back to
 * the caller as an activity result. JavaScript is turned on and a bridge object is registered
 * under the name "ZentaBex", so the page can call setAddress. That call posts its work through a
 * Handler. The work builds an Address from the zip and address strings, stores it under "address"
 * in the launching intent, sets RESULT_OK and finishes.
 */
package com.zentabex.group.views.address.daum;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

import com.zentabex.group.R;
import com.zentabex.group.model.Address;
import com.zentabex.group.webview.WebViewActivity;

public class DaumPostalcodeActivity extends WebViewActivity {

    /**
     * Adds no extras, so the caller needs to start it for a result to receive the address.
     */
    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, DaumPostalcodeActivity.class);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true clears the disk cache files as well as the in-memory cache, so pages from
        // this screen are not reused later.
        getWebView().clearCache(true);
    }

    @Override
    protected void setupWebClient() {
        // Without JavaScript the page could not reach the bridge registered below.
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().setWebChromeClient(new WebChromeClient());

        // Page script reaches this object through the global name "ZentaBex", so that name has to
        // match what the page calls.
        getWebView().addJavascriptInterface(new JavascriptAddressBridge(), "ZentaBex");
    }

    @Override
    protected String initializeUrl() {
        return "daumPostal.do";
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_address);
    }

    @Override
    protected void initializePresenter() {

    }

    private class JavascriptAddressBridge {

        @JavascriptInterface
        public void setAddress(final String zip, final String addr, final String admCd) {

            Handler h = new Handler();
            h.post(new Runnable() {
                @Override
                public void run() {

                    Address address = new Address();
                    address.setZip(zip);
                    address.setAddr(addr);

                    // The launching intent is reused as the result data, so any extras the caller
                    // put in come back together with "address".
                    Intent intent = getIntent();
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

}

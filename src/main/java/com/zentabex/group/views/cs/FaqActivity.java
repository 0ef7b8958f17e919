/*
 * Web view screen whose URL and toolbar title come from the "url" and "title" extras that
 * buildIntent sets, with no presenter and no web client of its own.
 */
package com.zentabex.group.views.cs;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.webview.WebViewActivity;

public class FaqActivity extends WebViewActivity {

    /**
     * Both extras are read back unchanged, so a null passed here reaches the web view and the
     * toolbar as null.
     */
    public static Intent buildIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void setupWebClient() {

    }

    @Override
    protected String initializeUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected String initializeToolbarTitle() {
        return getIntent().getStringExtra("title");
    }
}

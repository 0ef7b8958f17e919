/*
 * Base screen that hosts a ScrollTrackWebView inside a pull-to-refresh layout under a back-arrow
 * toolbar, and leaves the web client, presenter and start address to subclasses. onCreate finds
 * both views, wires the refresh gesture and JavaScript settings, then calls initializePresenter
 * and setupWebClient, and only then loads the page. isFullUrl decides whether that address is
 * loaded raw or wrapped by Url.getWebViewUrl. The back key walks the page history before leaving
 * the screen. The two move methods turn page requests into image viewer or link screens.
 */
package com.zentabex.group.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.zentabex.group.R;
import com.zentabex.group.model.Link;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.views.common.ImageViewerActivity;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.widget.HorzPassSwpieRefreshLayout;

public abstract class WebViewActivity extends ToolbarActivity {
	protected abstract void setupWebClient();

	protected abstract void initializePresenter();

	protected abstract String initializeUrl();

	ScrollTrackWebView webView;
	private HorzPassSwpieRefreshLayout swipeRefreshLayout;

	@Override
	protected int initializeToolbarType() {
		return BACK;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.webview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView = findViewById(R.id.stwv_fragment);

		swipeRefreshLayout = findViewById(R.id.srl_fragment);
		// Subclasses turn the pull gesture off by overriding useSwipeRefresh; the listener is
		// still attached, but a disabled layout does not react to the gesture.
		swipeRefreshLayout.setEnabled(useSwipeRefresh());

		setupViews();
		setupWebView();

		initializePresenter();

		setupWebClient();

		// The load comes last so the settings and the subclass's web client are already in place
		// for the first page; initializeUrl is called once, on whichever branch runs.
		if (isFullUrl()) {
			loadFullUrl(initializeUrl());
		} else {
			loadUrl(initializeUrl());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page has history, back navigates within it and consumes the key; otherwise the
		// superclass handles the key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void setupViews() {
		// The spinner is cleared at once, and the reload follows 300 ms later on the current
		// thread's looper, so the reload itself is never shown as in progress.
		swipeRefreshLayout.setOnRefreshListener( () -> {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					webView.reload();
				}
			}, 300);
			swipeRefreshLayout.setRefreshing(false);
		});
	}

	private void setupWebView() {
		webView.getSettings().setJavaScriptEnabled(true);
		// Pins text zoom at 100 percent, and does so only on API levels above ICE_CREAM_SANDWICH.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			webView.getSettings().setTextZoom(100);
		}
	}

	public ScrollTrackWebView getWebView() {
		return this.webView;
	}

	/**
	 * Treats url as a relative path and loads what Url.getWebViewUrl builds from it; the wrapped
	 * value is computed twice, once for the log and once for the load.
	 */
	public void loadUrl(String url) {
		timber.log.Timber.d("url = %s", Url.getWebViewUrl(url));
		webView.loadUrl(Url.getWebViewUrl(url));
	}

	public void loadFullUrl(String url) {
		timber.log.Timber.d("url = %s", url);
		webView.loadUrl(url);
	}

	@Override
	public void moveToImageViewer(int seq, String[] images) {
		// A null or empty image array opens nothing.
		if (images != null) {
			if (images.length > 0) {
				startActivity(ImageViewerActivity.buildIntent(this, seq, images));
			}
		}
	}

	@Override
	public void moveToLinkPage(int action, String param) {
        timber.log.Timber.d("moveToLinkPage - action : %d, param : %s", action, param);
		Intent intent = LinkActivity.buildIntent(this, new Link(action, param), false);
		startActivity(intent);
	}

	public void hideWebView() {
		webView.setVisibility(View.GONE);
	}

	public void showWebView() {
		webView.setVisibility(View.VISIBLE);
	}

	/**
	 * Defaults to relative paths; a subclass returns true when initializeUrl gives a complete
	 * address to load unchanged.
	 */
	public boolean isFullUrl() {
		return false;
	}

	public boolean useSwipeRefresh() {
		return true;
	}
}

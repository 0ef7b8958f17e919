/*
 * Fragment counterpart of the web view screen: it inflates the same layout, applies the same
 * refresh gesture and settings, and loads a page named in its arguments. onViewCreated wires the
 * views and calls the subclass's setupWebClient. It then stores getArguments() and loads a page
 * only if arguments exist. refresh reads the "url" string and the "isFullUrl" flag from those
 * stored arguments and picks the raw or Url.getWebViewUrl-wrapped load, so calling it again
 * reloads the argument address rather than the page currently shown.
 */
package com.zentabex.group.webview;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zentabex.group.R;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.BaseFragment;
import com.zentabex.group.widget.HorzPassSwpieRefreshLayout;

public abstract class WebViewFragment extends BaseFragment {
	private Bundle bundle;

	protected abstract void setupWebClient();

	ScrollTrackWebView webView;
	private HorzPassSwpieRefreshLayout swipeRefreshLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.webview, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		webView = view.findViewById(R.id.stwv_fragment);

		swipeRefreshLayout = view.findViewById(R.id.srl_fragment);
		swipeRefreshLayout.setEnabled(useSwipeRefresh());

		setupViews();
		setupWebView();
		setupWebClient();

		// Kept in a field because refresh reads the same arguments again on every later call.
		bundle = getArguments();

		if (bundle != null) {
			refresh();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void setupViews() {
		// As in the activity, the spinner is cleared at once and webView.reload runs 300 ms later.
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
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			webView.getSettings().setTextZoom(100);
		}
	}

	public void loadUrl(String url) {
		timber.log.Timber.d("url = %s", Url.getWebViewUrl(url));
		webView.loadUrl(Url.getWebViewUrl(url));
	}

	public void loadFullUrl(String url) {
		timber.log.Timber.d("url = %s", url);
		webView.loadUrl(url);
	}

	public void refresh() {
		// Requires arguments, since bundle is read without a null check. A missing "isFullUrl"
		// reads as false, so the url is then treated as a relative path.
		String url = bundle.getString("url");

		if (bundle.getBoolean("isFullUrl")) {
			loadFullUrl(url);
		} else {
			loadUrl(url);
		}
	}

	/**
	 * Returned as a plain WebView, so callers do not see the scroll-tracking type.
	 */
	public WebView getWebView() {
		return this.webView;
	}

	public void showWebView() {
		webView.setVisibility(View.VISIBLE);
	}

	public boolean isFullUrl() {
		return false;
	}

	public boolean useSwipeRefresh() {
		return true;
	}
}

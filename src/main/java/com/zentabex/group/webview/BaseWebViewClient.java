/*
 * Drives the page-loading lifecycle of a WebView hosted by a BaseActivity or a BaseFragment. When
 * a page starts it shows a loading indicator. When the page finishes it hides that indicator and
 * the swipe-refresh spinner, and shows the web view unless an offline error was flagged in
 * between. History clearing is requested through one-shot flags that onPageFinished consumes.
 * shouldOverrideUrlLoading sends custom-prefix URLs to a CommonUrlExecutor and falls back to
 * OnCustomUrlListener when nothing was executed. It hands sms, tel and market links to other
 * activities and loads http and file URLs in the same view.
 */
package com.zentabex.group.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentabex.group.network.Url;
import com.zentabex.group.util.NetworkHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseFragment;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.widget.LoadingDialog;

import java.util.Locale;

public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = "BaseWebViewClient";

    /**
     * Set by clearParent or clearHistory and reset after the next onPageFinished acts on them, so
     * each request applies to one page load only.
     */
    private boolean isClearParent = false;
    private boolean isClearHistory;
    /**
     * Set only when an error arrives while the device is offline. Cleared at the next
     * onPageStarted, and while set it stops onPageFinished from revealing the web view.
     */
    private boolean isNetworkError;
    /**
     * Consulted only when mBaseView is null, because a non-null BaseView always takes over the
     * loading indicator.
     */
    private boolean dlgShow = true;

    private LoadingDialog loadingDlg;

    private BaseActivity activity;
    private BaseFragment fragment;

    private BaseView mBaseView;
    /**
     * Separate from the fragment field and set only through setBaseFragment. When present, the
     * loading dialog is shown only while this fragment reports itself visible to the user.
     */
    private BaseFragment mBaseFragment;

    private WebViewListener listener;
    private OnCustomUrlListener onCustomUrlListener;
    private CommonUrlExecutor mCommonUrlExecutor;
    private SwipeRefreshLayout srLayout;


    /**
     * The activity is read from the fragment here, so the fragment must already be attached. A
     * non-null fragment makes onPageFinished cast it to WebViewFragment.
     */
    public BaseWebViewClient(BaseFragment fragment, BaseView view) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();

        loadingDlg = LoadingDialog.getInstance(fragment.getActivity());
        mBaseView = view;
        mCommonUrlExecutor = new CommonUrlExecutor(mBaseView);
    }

    public void setBaseFragment(BaseFragment baseFragment){
        mBaseFragment = baseFragment;
    }

    /**
     * Leaves fragment null, so onReceivedError and onPageFinished cast the activity to
     * WebViewActivity to hide or show the web view.
     */
    public BaseWebViewClient(BaseActivity activity, BaseView view) {
        this.activity = activity;

        loadingDlg = LoadingDialog.getInstance(activity);
        mBaseView = view;
        mCommonUrlExecutor = new CommonUrlExecutor(mBaseView);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout sr) {
      srLayout = sr;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors received while the device still has a connection are ignored here.
        if (activity != null && !NetworkHelper.isConnected(activity)) {
            if (!activity.isFinishing()) {
                isNetworkError = true;
                // Only an activity-hosted view is hidden. A fragment host only gets the network
                // error dialog.
                if (fragment == null) ((WebViewActivity)activity).hideWebView();
                activity.showNetworkErrDlg();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        /**
         * 페이지 로딩이 시작될때 수행
         */
        if (activity != null && !activity.isFinishing()) {
            if (isNetworkError) {
                isNetworkError = false;
            }

            if (mBaseView != null) {
                mBaseView.showLoading();
            } else if (view.isShown() && dlgShow) {
                if (loadingDlg != null && !loadingDlg.isShowing()) {
                    // Shows the dialog when no fragment is tracked or the tracked fragment is
                    // currently visible.
                    if (mBaseFragment == null || (mBaseFragment != null && mBaseFragment.getUserVisibleHint())) {
                        loadingDlg.show();
                    }
                }
            }
            if (listener != null) {
                listener.onPageStarted(url);
            }
        }
        Log.d(TAG, "onPageStarted " + url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity != null && !activity.isFinishing()) {
            if (srLayout != null) {
                srLayout.setRefreshing(false);
            }

            if (mBaseView != null) {
                mBaseView.hideLoading();
            } else if (loadingDlg != null && loadingDlg.isShowing()) {
                loadingDlg.cancel();
            }
            super.onPageFinished(view, url);
            if (isClearParent) {
                //웹뷰 히스토리를 수정하는 부분
                if (view.copyBackForwardList().getCurrentIndex() > 0 || view.canGoBack()) {
                    view.clearHistory();
                }
                isClearParent = false;
            }
            if (isClearHistory) {
                //웹뷰 히스토리를 수정하는 부분
                WebBackForwardList webBackForwardList = view.copyBackForwardList();
                if (webBackForwardList.getCurrentIndex() > 0 || view.canGoBack()) {
                    // Go back to top of history & clear history
                    view.goBackOrForward(-webBackForwardList.getCurrentIndex());
                    view.clearHistory();
                }
                isClearHistory = false;
            }
            if (listener != null) {
                listener.onPageFinished(url);
            }
            // Shows the web view only if no offline error arrived since the last onPageStarted. It
            // picks the activity or the fragment depending on which constructor built this client.
            if (!isNetworkError) {
                if (fragment == null) {
                    ((WebViewActivity)activity).showWebView();
                }
                if (fragment != null) {
                    ((WebViewFragment)fragment).showWebView();
                }
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d(TAG, url);


        // CASE$ custom url
        if (url.toLowerCase().startsWith(Url.getCustomUrlPrefix().toLowerCase())) {
            if (mCommonUrlExecutor != null) {
                mCommonUrlExecutor.execUrl(url);
                if (!mCommonUrlExecutor.isExcutable()) {
                    if (onCustomUrlListener != null) {
                        onCustomUrlListener.onUrlCall(url);
                    }
                }
            }
            return true;
        } else {
            // Zoom is turned off for every other URL and turned back on below only for the .bmp,
            // .png and .jpg suffixes, which are matched case-sensitively.
            view.getSettings().setSupportZoom(false);
            view.getSettings().setBuiltInZoomControls(false);
        }

        // CASE$ 문자
        if (url.startsWith("sms:")) {
            Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            activity.startActivity(i);

            return true;
        }
        // CASE$ 전화
        else if (url.startsWith("tel:")) {
            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            activity.startActivity(i);

            return true;
        }
        // CASE$ Markets (Play Store, ...)
        else if (url.startsWith("market:")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(i);

            return true;
        }
        //컨텐츠 파일 zoom허용
        else if (url.endsWith(".bmp") || url.endsWith(".png") || url.endsWith(".jpg")) {
            view.getSettings().setSupportZoom(true);
            view.getSettings().setBuiltInZoomControls(true);
        }

        // CASE$ generic http?? or similar
        if (url.toLowerCase(Locale.ENGLISH).startsWith("http")
                || url.toLowerCase(Locale.ENGLISH).startsWith("https")
                || url.toLowerCase(Locale.ENGLISH).startsWith("file")) {
            view.loadUrl(url);

            return true;
        }
        // CASE$ NOT EXCUTABLE
        return false;
    }


    /**
     * Takes effect at the next onPageFinished, so call it before loading the page that should
     * become the new start of history.
     */
    public void clearHistory() {
        isClearHistory = true;
    }

    public void clearParent() {
        isClearParent = true;
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.listener = webViewListener;
    }

    public void setDlgShow(boolean dlgShow) {
        this.dlgShow = dlgShow;
    }

    public void setOnCustomUrlListener(OnCustomUrlListener onCustomUrlListener) {
        this.onCustomUrlListener = onCustomUrlListener;
    }


    /**
     * onPageStarted and onPageFinished are called by this client with the page URL. viewDidLoad is
     * not called from this class.
     */
    public interface WebViewListener {
        void onPageStarted(String url);
        void onPageFinished(String url);
        void viewDidLoad();
    }

    public interface OnCustomUrlListener {
        void onUrlCall(String url);
    }

}

/*
 * Base for the app's fragments that wraps dialogs, toasts, progress and loading indicators,
 * permission requests and navigation behind checks on the host activity. Most user-facing calls
 * first check that the host activity exists, is not finishing and that the fragment's visibility
 * hint is set, and otherwise do nothing, so callbacks arriving after the screen has gone are
 * dropped. API errors are handed to the host when it is a BaseActivity and handled here otherwise.
 * mPdlg tracks one progress dialog at a time, replaced by showProgress and closed by hideProgress
 * or onDestroy.
 */
package com.zentabex.group.views.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.widget.Toast;

import com.zentabex.group.R;
import com.zentabex.group.model.Link;
import com.zentabex.group.util.NetworkHelper;
import com.zentabex.group.views.common.ImageViewerActivity;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.widget.LoadingDialog;
import com.zentabex.group.widget.MessageDlg;
import com.zentabex.group.widget.MessageDlgAction;

import java.util.Arrays;

public class BaseFragment extends Fragment {

    /**
     * Set only through setTrackName and read back through getTrackName; it stays null until a
     * subclass sets it.
     */
    protected String mTrackName;
    private ProgressDialog mPdlg;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, so showLoading and hideLoading do nothing before then because both
        // check for null.
        mLoadingDialog = LoadingDialog.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void setTrackName(String trackName) {
        mTrackName = trackName;
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed with the fragment, so its window does not outlive it.
        if (mPdlg != null) {
            mPdlg.dismiss();
        }

        super.onDestroy();
    }

    public MessageDlg showMessage(String message) {
        // Same as the three-argument form with no action and no cancel extension; it returns null
        // when the guard there fails.
        return showMessage(message, null, null);
    }

    /**
     * When the guard fails, nothing is shown and result is cancelled, so the page's script goes on.
     */
    public void showJsAlert(String message, final JsResult result) {
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
            // The dialog receives result, so confirming or cancelling it is left to the dialog's
            // buttons.
            MessageDlg.newInstance(getContext(), message, result).show();
        } else {
            result.cancel();
        }
    }

    public void showJsConfirm(String message, final JsResult result) {
        // Same guard as showJsAlert; when it fails the confirm is cancelled, so the page's script
        // gets a negative answer instead of waiting.
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
            MessageDlg.newInstance(getContext(), message, new MessageDlgAction.CancelAction() {
                @Override
                public void onCancelClicked() {

                }

                @Override
                public void onConfirmClicked() {

                }
            }, result).show();
        } else {
            result.cancel();
        }
    }

    public MessageDlg showMessage(String message, MessageDlgAction action) {
        return showMessage(message, action, null);
    }

    public MessageDlg showMessage(String message, MessageDlgAction action, MessageDlgAction.CancelExtensionAction cancelExtensionAction) {
        // Returns the shown dialog so callers can keep or dismiss it, or null when nothing was
        // shown, which callers must handle.
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
            MessageDlg dlg = MessageDlg.newInstance(getContext(), message, action, cancelExtensionAction, null);
            dlg.show();
            return dlg;
        }

        return null;
    }

    /**
     * Requests the permissions if the given one is not granted yet; otherwise reports them as granted right away.
     */
    public void requestPermission(String permission, String[] permissions, int requestCode) {
        // Only the single permission argument decides the branch; permissions is the array that
        // gets requested or reported.
        if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, requestCode);
        } else {
            // Example: permissions of length 2 gives results {GRANTED, GRANTED}, passed straight
            // to onRequestPermissionsResult, so subclasses handle both paths in that one override
            // and get the callback synchronously on this path.
            int[] results = new int[permissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, permissions, results);
        }
    }

    public boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void showProgress(String message) {
        // Null, empty or whitespace-only messages show nothing, and so does a hidden fragment.
        if (getActivity() != null && !getActivity().isFinishing() && message != null && !message.trim().equals("") && getUserVisibleHint()) {
            // A dialog still showing is cancelled before the new one is created, because mPdlg is
            // overwritten and would otherwise lose track of it.
            if (mPdlg != null && mPdlg.isShowing()) {
                mPdlg.cancel();
            }

            mPdlg = ProgressDialog.show(getActivity(), "", message);
        }
    }

    public void hideProgress() {
        // Unlike showProgress there is no visibility check, so a fragment that became hidden can
        // still close its own dialog.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mPdlg != null && mPdlg.isShowing()) {
                mPdlg.cancel();
            }
        }
    }

    public void showToastMessage(String message, int duration) {
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
            Toast.makeText(getActivity(), message, duration).show();
        }
    }

    public void showToastMessage(String message) {
        showToastMessage(message, Toast.LENGTH_SHORT);
    }

    public void showNetworkDisable() {
        if (getActivity() != null && !getActivity().isFinishing() && getUserVisibleHint()) {
            // The dialog's action finishes the host activity, so accepting this message leaves the
            // screen.
            showMessage(getString(R.string.network_disable), () -> getActivity().finish());
        }
    }

    public void showApiFailure(String errMsg) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The host's own handler takes over entirely; the fallback below runs only for other
            // hosts.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showApiFailure(errMsg);
            } else {
                hideProgress();
                // Example: errMsg "  " trims to empty and falls back to the generic api_failure
                // string.
                if (errMsg != null && !errMsg.trim().equals("")) {
                    showToastMessage(errMsg);
                } else {
                    showToastMessage(getString(R.string.api_failure));
                }
            }
        }
    }

    public void showApiFault(Throwable t) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showApiFault(t);
            } else {
                hideProgress();
                // Connectivity decides the message: offline leads to showNetworkDisable, which can
                // close the activity, while online shows the api_fault toast.
                if (!NetworkHelper.isConnected(getContext())) {
                    showNetworkDisable();
                } else {
                    showToastMessage(getString(R.string.api_fault));
                }
            }
        }
    }

    public String getTrackName() {
        return mTrackName;
    }

    public void showLogin() {
        // Does nothing when the host is not a BaseActivity, exactly like goToLogin.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).goToLogin();
    }

    public void showLoading() {
        // The isShowing check keeps a repeated call from showing the dialog twice.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && getUserVisibleHint()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    public void goToLogin() {
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).goToLogin();
        }
    }

    public void moveToImageViewer(int idx, String[] imgUrl) {
        // Null or empty arrays start nothing; idx is passed on unchecked.
        if (imgUrl != null && imgUrl.length > 0) {
            Intent intent = ImageViewerActivity.buildIntent(getActivity(), idx, imgUrl);
            startActivity(intent);
        }
    }

    public void moveToLinkPage(int action, String param) {
        // The false flag tells LinkActivity not to force the message action, so the link's own
        // action decides the target screen.
        startActivity(LinkActivity.buildIntent(getActivity(), new Link(action, param), false));
    }

    public void openExternalBrowser(String urlStr){
        // Null or empty URLs are ignored.
        if(TextUtils.isEmpty(urlStr)) {
            return;
        }

        // ACTION_VIEW with the parsed URI lets the system choose an app that can open it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(urlStr));
        startActivity(i);
    }
}

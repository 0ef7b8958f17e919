/*
 * Base for the app's screens. It creates the loading and network-error dialogs, handles local
 * broadcasts for forced logout and connection failure, and offers helpers for messages, toasts,
 * progress, permissions and navigation. The logout receiver lives from onCreate to onDestroy; the
 * connection receiver is registered only while the screen is resumed. On splash, settings and
 * sign-in screens a connection failure shows a plain OK alert; anywhere else it shows the retry
 * dialog. Subclasses override retryByNetworkFailure to redo work when retry is tapped. Many show
 * helpers do nothing while the activity is finishing.
 */
package com.zentabex.group.views.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.widget.Toast;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.model.Mart;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.common.ImageViewerActivity;
import com.zentabex.group.views.common.LinkActivity;
import com.zentabex.group.views.common.NetworkErrorDialog;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.setting.PushSettingActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.setting.WithdrawalActivity;
import com.zentabex.group.views.signin.SignInActivity;
import com.zentabex.group.views.splash.SplashActivity;
import com.zentabex.group.widget.LoadingDialog;
import com.zentabex.group.widget.MessageDlg;
import com.zentabex.group.widget.MessageDlgAction;
import com.zentabex.group.widget.dialog.BarcodeExpandDialog;

import java.util.Arrays;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one flag is shared by every activity. While any screen has the network error
     * dialog up, showNetworkErrDlg() on another screen does nothing. The retry and cancel
     * callbacks clear it, and so does onDestroy() of the screen whose dialog it is.
     */
    private static boolean mNetworkErrDlgShowing;

    /**
     * Set only by showProgress with a non-blank message. hideProgress cancels it and onDestroy
     * dismisses it.
     */
    private ProgressDialog mPdlg;
    private NetworkErrorDialog mNetworkErrDlg;
    /**
     * Both receivers are inner classes that hold this activity, so each must be unregistered at
     * the lifecycle step that pairs with its registration.
     */
    private LogoutReceiver logoutReceiver = new LogoutReceiver();
    private ConnectionFailureReceiver connectionReceiver = new ConnectionFailureReceiver();
    private MessageDlg mNetworkDisableMessage;
    /**
     * Per screen, it stops a second connection-failure alert from stacking while one is open.
     * Tapping OK resets it.
     */
    private boolean isShowConnectionFailureAlert;

    private String mTrackName;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with LoadingDialog.release(this) in onDestroy.
        mLoadingDialog = LoadingDialog.getInstance(this);
        mNetworkErrDlg = new NetworkErrorDialog();
        // The listener is set here, before showNetworkErrDlg can first add the dialog.
        mNetworkErrDlg.setRetryListener(new NetworkErrorDialog.RetryListener() {
            public void onRetry() {
                // Clears the shared flag so a later failure on any screen can show the dialog
                // again. The actual retry work comes from the subclass.
                mNetworkErrDlgShowing = false;
                retryByNetworkFailure();
                mNetworkErrDlg.dismiss();
            }

            public void onCancel() {
                mNetworkErrDlgShowing = false;
                // On the main, change-password, withdrawal and push-setting screens, cancel leaves
                // the screen open. On any other screen it also finishes the activity.
                if (BaseActivity.this instanceof MainActivity
                    || BaseActivity.this instanceof ChangePasswordActivity
                    || BaseActivity.this instanceof WithdrawalActivity
                    || BaseActivity.this instanceof PushSettingActivity) {
                    // ignore
                } else {
                    finish();
                }
            }
        });

        // logout
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(logoutReceiver, new IntentFilter("com.zentabex.groupMart.forceLogout"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so only the foreground screen reacts. A
        // paused screen never receives the failure broadcast.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(connectionReceiver, new IntentFilter("com.zentabex.groupMart.connectionFailure"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(connectionReceiver);
    }

    /**
     * 액션바에서 onBackPressed 작동하도록
     *
     * @param item
     * @return
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like back. The item still goes to super, whose
        // result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public void setTrackName(String mTrackName) {
        this.mTrackName = mTrackName;
    }

    public MessageDlg showMessage(String str) {
        return showMessage(str, null, null);
    }

    public void showJsAlert(String str, JsResult jsResult) {
        if (!isFinishing()) {
            MessageDlg messageDlg = MessageDlg.newInstance(this, str, jsResult);
            messageDlg.show();
        }
    }

    public void showJsConfirm(String str, JsResult jsResult) {
        if (!isFinishing()) {
            MessageDlg messageDlg = MessageDlg.newInstance(this, str, new MessageDlgAction.CancelAction() {
                @Override
                public void onConfirmClicked() {

                }

                @Override
                public void onCancelClicked() {

                }
            }, jsResult);
            messageDlg.show();
        }
    }

    public MessageDlg showMessage(String str, MessageDlgAction msgAct) {
        return showMessage(str, msgAct, null);
    }

    /**
     * Returns null while finishing, so callers must null-check the returned dialog.
     */
    public MessageDlg showMessage(String str, MessageDlgAction msgAct, MessageDlgAction.CancelExtensionAction cancelExtentionAction) {
        if (!isFinishing()) {
            MessageDlg messageDlg = MessageDlg.newInstance(this, str, msgAct, cancelExtentionAction, null);
            messageDlg.show();
            return messageDlg;
        }
        return null;
    }

    public MessageDlg showMessage(String str, MessageDlgAction msgAct, MessageDlgAction.CancelExtensionAction cancelExtentionAction, String confirmText, String cancelText) {
        if (!isFinishing()) {
            MessageDlg messageDlg = MessageDlg.newInstance(this, str, msgAct, cancelExtentionAction, null);
            // The labels are set after newInstance and before show, so they are in place when the
            // dialog appears.
            messageDlg.setConfirmText(confirmText);
            messageDlg.setCancelText(cancelText);
            messageDlg.show();
            return messageDlg;
        }
        return null;
    }

    public void showProgress(String message) {
        if (!isFinishing()) {
            // A null, empty or whitespace-only message shows nothing and leaves mPdlg unchanged.
            // For example, showProgress("  ") does nothing.
            if (message != null && !message.trim()
                    .equals("")) {
                mPdlg = ProgressDialog.show(this, "", message);
            }
        }
    }

    public void hideProgress() {
        if (!isFinishing()) {

            if (mPdlg != null && mPdlg.isShowing()) {
                mPdlg.cancel();
            }

        }
    }

    public void showApiFailure(String message) {

    }

    /**
     * Api 호출시 실패
     */
    public void showApiFault(Throwable t) {

    }

    @Override
    protected void onDestroy() {
        if (mPdlg != null)
            mPdlg.dismiss();
        // The shared flag is cleared only if this screen's dialog is attached, so destroying one
        // screen does not unblock another screen's dialog.
        if (mNetworkErrDlg != null && mNetworkErrDlg.isAdded())
            mNetworkErrDlgShowing = false;
        LoadingDialog.release(this);

        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }

    public void goToLogin() {
        // Stored user data is cleared before the sign-in screen opens.
        UserManager.getInstance(getApplicationContext())
                .allClear();
        SignInActivity.goToLogin(this);
    }

    /**
     * Only manifestPermission is checked, but the whole array is requested. If it is already
     * granted, or below API 23, onRequestPermissionsResult is called directly with every entry
     * GRANTED, so subclasses handle both paths in one place. For example, two permissions on API
     * 22 give {GRANTED, GRANTED}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission(String manifestPermission, String[] permission, int requestCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, manifestPermission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, requestCode);
            } else {
                int[] grantResult = new int[permission.length];
                Arrays.fill(grantResult, PackageManager.PERMISSION_GRANTED);
                onRequestPermissionsResult(requestCode, permission, grantResult);
            }
        } else { // granted which not api 23
            int[] grantResult = new int[permission.length];
            Arrays.fill(grantResult, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(requestCode, permission, grantResult);
        }
    }

    /**
     * Shows nothing while the activity is finishing.
     *
     * @param message
     * @param dur
     */
    public void showToastMessage(String message, int dur) {
        if (!isFinishing()) {
            Toast.makeText(this, message, dur)
                    .show();
        }
    }

    /***
     * Shows nothing while the activity is finishing.
     *
     * @param message
     */
    public void showToastMessage(String message) {
        showToastMessage(message, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike showToastMessage, this shows the toast even while the activity is finishing.
     */
    public void showToastLongMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG)
                .show();
    }

    public void showNetworkDisable() {
        if (!isFinishing()) {
            // One network-disabled message is kept. A new one is made only when none exists or the
            // old one is no longer showing, so a second call while it is visible does nothing. Its
            // confirm action finishes the screen.
            if (mNetworkDisableMessage == null) {
                mNetworkDisableMessage = showMessage(getString(R.string.network_disable), () -> BaseActivity.this.finish());
            } else {
                if (mNetworkDisableMessage.isShowing() == false) {
                    mNetworkDisableMessage.dismiss();
                    mNetworkDisableMessage = showMessage(getString(R.string.network_disable), () -> BaseActivity.this.finish());
                }
            }
        }
    }

    public void showNetworkErrDlg() {
        // Shows only if the dialog exists, the screen is not finishing, the fragment is not
        // already added, and no screen has the shared flag set. The flag is set before the commit.
        if (mNetworkErrDlg != null && !isFinishing() && !mNetworkErrDlg.isAdded() && mNetworkErrDlgShowing != true) {
            mNetworkErrDlgShowing = true;
            // If the fragment's old dialog is still on screen, it is dismissed before the fragment
            // is added again.
            if (mNetworkErrDlg.getDialog() != null) {
                if (mNetworkErrDlg.getDialog()
                        .isShowing()) {
                    mNetworkErrDlg.dismiss();
                }
            }
            // When reached through ConnectionFailureReceiver, this commit runs between onResume
            // and onPause.
            getSupportFragmentManager().beginTransaction()
                    .add(mNetworkErrDlg, "NetworkErrorDialog")
                    .commit();
        }
    }

    /**
     * Shows the mart's card barcode enlarged; with no mart yet nothing opens.
     */
    protected void showBarcode(Mart mart) {
        if (mart != null) {
            BarcodeExpandDialog dlg = new BarcodeExpandDialog();
            dlg.setBarcode(mart.getBarcode());
            dlg.show(getSupportFragmentManager(), "dlg");
        }
    }

    public void showLoading() {
        // The isShowing checks make repeated showLoading or hideLoading calls harmless.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    /**
     * Empty hook, called from the retry button before the dialog is dismissed. Subclasses override
     * it.
     */
    public void retryByNetworkFailure() {

    }

    private void login() {
    }

    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message extra is shown in an OK alert, and tapping OK clears user data and opens
            // sign-in.
            forceLogout(intent.getStringExtra("message"));
        }
    }

    public class ConnectionFailureReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Splash, settings and sign-in screens get a one-time OK alert with the broadcast
            // message. Every other screen gets the retry dialog.
            if (BaseActivity.this instanceof SplashActivity
                || BaseActivity.this instanceof SettingActivity
                || BaseActivity.this instanceof SignInActivity) {
                showAlertForConnectionFailure(intent.getStringExtra("message"));
            } else {
                showNetworkErrDlg();
            }
        }
    }

    private void forceLogout(String message) {
        AlertHelper.showOkAlertNoTitle(this, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToLogin();
            }
        });
    }

    private void showAlertForConnectionFailure(String message) {
        if (isShowConnectionFailureAlert == true) {
            return;
        }
        // A null or empty message shows nothing and leaves the flag unset, so a later message can
        // still appear.
        if (!TextUtils.isEmpty(message)) {
            isShowConnectionFailureAlert = true;
            AlertHelper.showOkAlertNoTitle(this, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isShowConnectionFailureAlert = false;
                }
            });
        }
    }

    public void moveToImageViewer(int position, String[] imageUrlList) {
        // A null or empty URL array opens nothing. The position is passed on unchecked.
        if (imageUrlList != null && imageUrlList.length > 0) {
            Intent intent = ImageViewerActivity.buildIntent(this, position, imageUrlList);
            startActivity(intent);
        }
    }

    public void moveToLinkPage(int action, String param) {
        timber.log.Timber.d("moveToLinkPage - action : %d, param : %s", action, param);
        // Builds a Link from action and param and opens LinkActivity with it.
        Link link = new Link(action, param);
        Intent intent = LinkActivity.buildIntent(this, link, false);
        startActivity(intent);
    }


    public void openExternalBrowser(String url) {
        // A null or empty url is ignored. Otherwise ACTION_VIEW hands the URI to whatever app
        // handles it, and startActivity throws ActivityNotFoundException if none does.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}

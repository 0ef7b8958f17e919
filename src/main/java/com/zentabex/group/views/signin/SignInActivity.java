/*
 * Lets a user sign in with a phone number and password, filling in the number from the device when
 * the phone-state permission is granted. User actions go to the presenter, which validates them,
 * calls the login API and reports back through the view methods here: alerts, a success toast and
 * navigation to the main screen. The permission is requested on create and again after the
 * change-number alert. Its result returns to onRequestPermissionsResult, which fills in the number
 * or, on a permanent denial, offers the app's settings page.
 */
package com.zentabex.group.views.signin;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.DeviceHelper;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.password.FindPasswordActivity;
import com.zentabex.group.views.sign.SignActivity;
import com.zentabex.group.views.signup.SignupForNewUserActivity;

public class SignInActivity extends ToolbarActivity implements SignInPresenter.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_pw)
    EditText etPw;
    private SignInPresenter presenter;

    /**
     * Request code passed to the presenter and matched in onRequestPermissionsResult. It must
     * differ from any other request code this activity handles, or those results land in the wrong
     * branch.
     */
    private final int REQ_PERMISSION_READ_PHONE_STATE = 0;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        return intent;
    }

    /**
     * Starts the sign screen as a fresh task root with this sign-in screen on top. Back from
     * sign-in then lands on the sign screen instead of whatever was open before.
     */
    public static void goToLogin(Context ctx) {
        Intent intent = SignInActivity.buildIntent(ctx);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
        stackBuilder.addNextIntent(SignActivity.buildIntentForTopActivity(ctx));
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected String initializeToolbarTitle() {
        // Only the YMART build gets white toolbar title text; the title string is the same for
        // every build.
        if(BuildConfig.MART_CONFIG == MartConfig.YMART) {
            setTitleTextColor(android.R.color.white);
        }
        return getString(R.string.login);
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        presenter = new SignInPresenterImpl(this);
        presenter.setView(this);

        // If the permission is already granted, the presenter fills in the number at once.
        // Otherwise the system dialog opens, and the answer comes back through
        // onRequestPermissionsResult.
        presenter.requestReadPhoneStatePermission(REQ_PERMISSION_READ_PHONE_STATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refills the number on every resume, which picks up a permission granted on the settings
        // page opened by the denial dialog. Without the permission nothing changes.
        presenter.setPhoneNumberFromSystemInfo();
    }

    @Override
    public void goToMain() {
        Intent intent = MainActivity.buildIntent(this);
        // Clears the task so the sign-in and sign screens are gone and back from the main screen
        // cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showDialogLoginFailure(int errorCode, String message) {
        AlertHelper.showOkAlertNoTitle(this, message);
    }

    @Override
    public void showReadPhoneStatePermissionDeniedMessage() {
        AlertHelper.showYesNoAlertNoTitle(this, getString(R.string.msg_read_phone_state_permission),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The yes button opens this app's system details page, where the user can
                        // grant the permission by hand.
                        final Intent i_phone = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + getPackageName()));
                        startActivity(i_phone);
                    }
                });
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        // An empty or null number leaves the field untouched; otherwise the cursor is placed after
        // the last digit.
        if (!TextUtils.isEmpty(phoneNumber)) {
            etPhoneNum.setText(phoneNumber);
            etPhoneNum.setSelection(phoneNumber.length());
        }
    }

    @Override
    public void showAlertEmptyPhoneNum() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_empty_login_phone_num));
    }

    @Override
    public void showAlertNotPhoneNum() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_not_phone_num));
    }

    @Override
    public void showAlertEmptyPassword() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_empty_login_password));
    }

    @Override
    public void showLoginSuccessMessage(String message) {
        showToastMessage(message);
    }


    @OnClick(R.id.bt_login)
    public void onClickLogin() {
        presenter.validateAndLogin(etPhoneNum.getText().toString(), etPw.getText().toString());
    }

    @OnClick(R.id.tv_signup)
    public void onClickSignup() {
        Intent intent = SignupForNewUserActivity.buildIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.tv_forgot_pw)
    public void onClickForgotPassword() {
        Intent intent = FindPasswordActivity.buildIntent(this);
        startActivity(intent);
    }

    @OnClick(R.id.tv_change_phone_num)
    public void onClickChangePhoneNumber() {
        // Once the user confirms the alert, the permission is asked for again. If it is already
        // granted, that call reads the device number directly.
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_change_phone_number), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.requestReadPhoneStatePermission(REQ_PERMISSION_READ_PHONE_STATE);
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_READ_PHONE_STATE:
                // Walks each requested permission together with its result by index. An empty
                // result array, as on a cancelled request, does nothing.
                if (grantResults != null && grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                                // Sets the field directly, so an empty value is written too,
                                // unlike setPhoneNumber, which skips empty values.
                                etPhoneNum.setText(DeviceHelper.getSystemPhoneNumber(this));
                            } else if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            }
                        } else {
                            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                                // When the system no longer offers a rationale after a denial,
                                // further requests won't show the dialog, so the user is pointed
                                // to settings instead.
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                                    showReadPhoneStatePermissionDeniedMessage();
                                }
                            } else if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            }
                        }
                    }
                }
                break;

            default:
                // Results for other request codes go to the superclass handler.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}

/*
 * Screen for changing the password from three fields: current, new and confirm. Clicks hand the
 * raw text to the presenter, which checks and submits it. The presenter then calls back here to
 * focus a field, show an alert, toast success or close the screen. A second button opens the web
 * page for recovering the password, and a retry after a network failure repeats the change request
 * with whatever the fields hold at that moment.
 */
package com.zentabex.group.views.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.base.ToolbarActivity;

public class ChangePasswordActivity extends ToolbarActivity implements ChangePasswordPresenter.View {

    @BindView(R.id.et_current_password)
    EditText etCurrentPassword;
    @BindView(R.id.et_change_password)
    EditText etChangePassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    private ChangePasswordPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the three EditText fields and wires both buttons to the click handlers
        // below, which read those fields.
        ButterKnife.bind(this);

        presenter = new ChangePasswordPresenterImpl(this);
        presenter.setView(this);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_change_password);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @OnClick(R.id.bt_change_password)
    public void onClickChangePassword() {
        // Raw text is passed on, and the presenter does the hashing and all validation.
        presenter.changePassword(etCurrentPassword.getText().toString(), etChangePassword.getText().toString(), etConfirmPassword.getText().toString());
    }

    @OnClick(R.id.bt_find_password)
    public void onClickFindPassword() {
        startActivity(FindPasswordActivity.buildIntent(this));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showSuccessMessage() {
        showToastMessage(getString(R.string.label_success_changed_password));
    }

    @Override
    public void showAlert(String msg) {
        AlertHelper.showOkAlertNoTitle(this, msg);
    }

    @Override
    public void requestFocusToCurrentPassword() {
        etCurrentPassword.requestFocus();
    }

    @Override
    public void requestFocusToChangePassword() {
        etChangePassword.requestFocus();
    }

    @Override
    public void requestFocusToConfirmPassword() {
        etConfirmPassword.requestFocus();
    }

    /**
     * Unlike the recovery screens, which return CLOSE.
     */
    @Override
    protected int initializeToolbarType() {
        // Type BACK here, while the web view password screens return CLOSE.
        return BACK;
    }

    @Override
    public void retryByNetworkFailure() {
        // Reads the fields again, so any edits made since the failure are what gets resent.
        onClickChangePassword();
    }
}

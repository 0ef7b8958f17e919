/*
 * Settings menu screen in which most rows open another activity, while update and logout go
 * through the presenter. onCreate binds the views, then creates the presenter and asks it for the
 * version; setUpdate and setRecently put a badge image on the update row. The logout and update
 * alerts take their click listeners from the caller, so the presenter decides what each button
 * does.
 */
package com.zentabex.group.views.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.allmenu.SettingMenuRowView;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.policy.PolicyActivity;
import com.zentabex.group.views.profile.MyProfileActivity;
import com.zentabex.group.views.signin.SignInActivity;

public class SettingActivity extends ToolbarActivity implements SettingPresenter.View {

    @BindView(R.id.bt_update)
    SettingMenuRowView btUpdate;

    private SettingPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any presenter callback, because setUpdate and setRecently write into
        // btUpdate.
        ButterKnife.bind(this);

        presenter = new SettingPresenterImpl(this);
        presenter.setView(this);
        presenter.getVersion();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_setting);
    }

    @OnClick(R.id.bt_my_profile)
    public void onClickMyProfile() {
        startActivity(MyProfileActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_change_mart)
    public void onClickChangeMart() {
        startActivity(MartListActivity.buildIntent(this, getString(R.string.title_change_mart)));
    }

    @OnClick(R.id.bt_change_password)
    public void onClickChangePassword() {
        startActivity(ChangePasswordActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_update)
    public void onClickUpdate() {
        presenter.update();
    }

    @OnClick(R.id.bt_policy)
    public void onClickPolicy() {
        startActivity(PolicyActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_logout)
    public void onClickLogout() {
        presenter.logout();
    }

    @OnClick(R.id.bt_withdraw)
    public void onClickWithdraw() {
        startActivity(WithdrawalActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_push_setting)
    public void onClickPushSetting() {
        startActivity(PushSettingActivity.buildIntent(this));
    }

    @Override
    public void showAlertForLogout(DialogInterface.OnClickListener onClickListener) {
        // The listener comes from the caller, so the presenter, not this screen, decides what a
        // Yes tap does.
        AlertHelper.showYesNoAlertNoTitle(this, getString(R.string.alert_logout), onClickListener);
    }

    @Override
    public void goToSignIn() {
        SignInActivity.goToLogin(this);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        showToastMessage(errorMessage);
    }

    @Override
    public void setUpdate() {
        // addView must come before getLayoutParams: a view has no layout params until it is added
        // to a parent, which then gives it default params of its own type.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.bt_ver_update);
        btUpdate.addView(iv);

        // The cast requires btUpdate to hand out RelativeLayout.LayoutParams; with any other type
        // it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right margin is the sum of the row's right margin and the standard margin, so the
        // badge sits that far in from the row's right edge.
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.setting_menu_row_margin_right) + getResources().getDimensionPixelOffset(R.dimen.standard_margin), 0);

        // The params are set again so that the changed rules and margins trigger a new layout
        // pass.
        iv.setLayoutParams(layoutParams);
    }

    @Override
    public void setRecently() {
        // Same placement as setUpdate, with the recent-version image instead.
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.bt_ver_recent);
        btUpdate.addView(iv);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.setting_menu_row_margin_right) + getResources().getDimensionPixelOffset(R.dimen.standard_margin), 0);

        iv.setLayoutParams(layoutParams);
    }

    @Override
    public void showAlertForUpdate(DialogInterface.OnClickListener onClickListener) {
        // As with logout, the OK listener is supplied by the caller.
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_update), onClickListener);
    }

    @Override
    public void showAlertForRecentVersion() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_recent_version));
    }

    @Override
    public void goToPlayStore() {
        CommonUtils.goToPlayStore(this);
    }
}

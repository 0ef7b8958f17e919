/*
 * Screen with two switches, one for marketing pushes and one for do-not-disturb. It first shows
 * the values cached in GroupMartPreferences, then asks the presenter for the server's values,
 * which replace the switch states when they arrive. Each tap sends the switch's new state to the
 * presenter. The presenter answers through the View methods: it sets a switch to a given state,
 * flips it back after a failed change, or shows a result message as a toast.
 */
package com.zentabex.group.views.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.views.base.ToolbarActivity;

public class PushSettingActivity extends ToolbarActivity implements PushSettingPresenter.View {

    @BindView(R.id.sc_marketing)
    SwitchCompat scMarketing;
    @BindView(R.id.sc_do_not_disturb)
    SwitchCompat scDoNotDisturb;

    private PushSettingPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, PushSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initializeViews, because the switch fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initializeViews();

        // Created after the views are set up, because the presenter's callbacks write to the
        // switches.
        presenter = new PushSettingPresenterImpl(this);
        presenter.setView(this);
        presenter.getPushNotificationInfo();
    }

    private void initializeViews() {
        scMarketing.setThumbResource(R.drawable.selector_switch_thumb);
        scMarketing.setTrackResource(R.drawable.selector_switch_bg);
        scDoNotDisturb.setThumbResource(R.drawable.selector_switch_thumb);
        scDoNotDisturb.setTrackResource(R.drawable.selector_switch_bg);

        // These are cached values only and may differ from the server until
        // getPushNotificationInfo returns.
        scMarketing.setChecked(GroupMartPreferences.getInstance(this).getMarketingPushSetting());
        scDoNotDisturb.setChecked(GroupMartPreferences.getInstance(this).getDoNotDisturbSetting());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_push_setting;
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_push_setting);
    }

    @Override
    public void showResultMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void changeOnOffMarketingSwitch(boolean isOnOff) {
        scMarketing.setChecked(isOnOff);
    }

    @Override
    public void changeOnOffDoNotDisturbSwitch(boolean isOnOff) {
        scDoNotDisturb.setChecked(isOnOff);
    }

    @Override
    public void revertMaretingSwitch() {
        // Flips the current state instead of setting a stored one. A tap has already toggled the
        // switch, so after a failed change one flip restores the previous value.
        scMarketing.setChecked(!scMarketing.isChecked());
    }

    @Override
    public void revertDoNotDisturbSwitch() {
        scDoNotDisturb.setChecked(!scDoNotDisturb.isChecked());
    }

    @OnClick(R.id.sc_marketing)
    public void onClickMarketing() {
        // A click on a SwitchCompat toggles it before the click listener runs, so isChecked
        // already holds the value the user chose. Calls to setChecked from the presenter do not
        // fire this handler.
        presenter.setMarketing(scMarketing.isChecked());
    }

    @OnClick(R.id.sc_do_not_disturb)
    public void onClickDoNotDisturb() {
        presenter.setDoNotDisturb(scDoNotDisturb.isChecked());
    }

    @Override
    public void retryByNetworkFailure() {
        // Delegates to the presenter, which repeats whichever request it started last.
        presenter.retry();
    }
}

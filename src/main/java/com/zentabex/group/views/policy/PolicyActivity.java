/*
 * Shows a menu of five buttons, each opening PolicyWebViewActivity with its own title string and a
 * fixed index from 1 to 5. The index picks the page through WebViewUrl.getPolicy. Every button
 * passes isPopup false, so these pages open and close with the default transitions. The toolbar
 * uses the BACK type.
 */
package com.zentabex.group.views.policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.views.base.ToolbarActivity;

public class PolicyActivity extends ToolbarActivity {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, PolicyActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate. The binding searches the window's decor view and fails if
        // a button is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_policy);
    }

    @OnClick(R.id.bt_policy1)
    public void onClickPolicy1() {
        // The index sets the page. For example, 1 makes PolicyWebViewActivity load
        // WebViewUrl.getPolicy(1).
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_terms), 1, false));
    }

    @OnClick(R.id.bt_policy2)
    public void onClickPolicy2() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_privacy), 2, false));
    }

    @OnClick(R.id.bt_policy3)
    public void onClickPolicy3() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_marketing_agreement), 3, false));
    }

    @OnClick(R.id.bt_policy4)
    public void onClickPolicy4() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_location_agreement), 4, false));
    }

    @OnClick(R.id.bt_policy5)
    public void onClickPolicy5() {
        // The number sent with each title is fixed in code. Changing it changes which page opens.
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_ymart_point_merge_terms), 5, false));
    }

    @Override
    protected int initializeToolbarType() {
        // BACK, unlike the CLOSE type used by the web view screens it opens.
        return BACK;
    }
}

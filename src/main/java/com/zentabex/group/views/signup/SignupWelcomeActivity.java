/*
 * Entry screen for signup. It shows a closable toolbar titled with the signup string and two
 * buttons: one opens the mart-user signup and the other opens the new-user signup.
 * ButterKnife.bind in onCreate attaches both click handlers.
 */
package com.zentabex.group.views.signup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.views.base.ToolbarActivity;

public class SignupWelcomeActivity extends ToolbarActivity {

    public static Intent buildIntent(Context ctx) {
        return new Intent(ctx, SignupWelcomeActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup_welcome;
    }

    @Override
    protected int initializeToolbarType() {
        return CLOSE;
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.signup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_old_user)
    public void onClickMartUser() {
        // This activity is not finished, so pressing back from either signup screen returns here.
        startActivity(SignupForMartUserActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_new_user)
    public void onClickNotMartUser() {
        startActivity(SignupForNewUserActivity.buildIntent(this));
    }

}

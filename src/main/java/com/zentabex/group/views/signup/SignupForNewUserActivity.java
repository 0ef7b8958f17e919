/*
 * Signup screen for customers who are not mart users. It reuses the SignupActivity flow and
 * changes only a few things: the hint texts, the answer to isMartUser, and its own untitled OK
 * alerts for an empty phone or name, a missing mart and unaccepted terms.
 */
package com.zentabex.group.views.signup;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;

public class SignupForNewUserActivity extends SignupActivity {

    public static Intent buildIntent(Context ctx) {
        return new Intent(ctx, SignupForNewUserActivity.class);
    }

    @Override
    public void initializeView() {
        setPhoneNumHint(getString(R.string.hint_phonenum_new_user_for_signup));
        setNameHint(getString(R.string.hint_name_new_user_for_signup));
        setMartHint(getString(R.string.hint_select_new_user_mart_for_signup));
    }

    @Override
    public boolean isMartUser() {
        // Always false for this screen.
        return false;
    }

    @Override
    public void showAlertEmptyPhoneAndUserName() {
        AlertHelper.showOkAlertNoTitle(SignupForNewUserActivity.this, getString(R.string.msg_empty_signup_phone_and_name_for_not_mart_user));
    }

    @Override
    public void showAlertEmptyMart() {
        AlertHelper.showOkAlertNoTitle(SignupForNewUserActivity.this, getString(R.string.msg_empty_signup_mart_for_not_mart_user));
    }

    @Override
    public void showAlertAgreeTerms() {
        AlertHelper.showOkAlertNoTitle(SignupForNewUserActivity.this, getString(R.string.msg_signup_agree_terms_for_not_mart_user));
    }

}

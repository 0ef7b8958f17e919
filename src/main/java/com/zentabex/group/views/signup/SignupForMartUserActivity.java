/*
 * Mart-user variant of the signup form. isMartUser returns true, which selects the mart-user
 * description and policy layout in SignupActivity and is passed to validation. This class fills in
 * the hints for phone, name and mart, and supplies the mart-user texts for the empty-field and
 * terms alerts that the presenter's view requires.
 */
package com.zentabex.group.views.signup;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.R;
import com.zentabex.group.util.AlertHelper;

public class SignupForMartUserActivity extends SignupActivity {
    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, SignupForMartUserActivity.class);
        return intent;
    }

    @Override
    public void initializeView() {
        setPhoneNumHint(getString(R.string.hint_phonenum_for_signup));
        setNameHint(getString(R.string.hint_name_for_signup));
        setMartHint(getString(R.string.hint_select_mart_for_signup));
    }

    @Override
    public void showAlertEmptyPhoneAndUserName() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string
                .msg_empty_signup_phone_and_name_for_mart_user));
    }

    @Override
    public void showAlertEmptyMart() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_empty_signup_mart_for_mart_user));
    }

    @Override
    public void showAlertAgreeTerms() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_signup_agree_terms_for_mart_user));
    }

    @Override
    public boolean isMartUser() {
        return true;
    }
}

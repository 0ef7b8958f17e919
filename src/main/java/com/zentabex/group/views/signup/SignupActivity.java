/*
 * Drives the signup form. It binds the input views, passes every edit and button press to a
 * SignupPresenter, and carries out the presenter's callbacks as hints, alerts, focus moves and
 * screen changes. Subclasses decide through isMartUser and initializeView which texts and layout
 * the form shows. The mart picked on the mart list screen is kept in martSeqNo and sent both to
 * validation and to the agreement screen. The phone field is filled from the READ_PHONE_STATE
 * grant result or from the presenter's showPhoneNumber callback.
 */
package com.zentabex.group.views.signup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.model.Address;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.DeviceHelper;
import com.zentabex.group.views.address.AddressView;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.policy.PolicyWebViewActivity;

public abstract class SignupActivity extends ToolbarActivity implements SignupPresenter.View {
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mart)
    EditText etMart;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_confirm)
    EditText etPasswordConfirm;
    @BindView(R.id.ck_policy1)
    CheckBox ckPolicy1;
    @BindView(R.id.ck_policy2)
    CheckBox ckPolicy2;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.policy_layout)
    LinearLayout policyLayout;
    @BindView(R.id.address_layout)
    AddressView addressView;
    @BindView(R.id.mart_selected_layout)
    RelativeLayout martSelectedLayout;

    /**
     * Created in onCreate before the text watcher and the policy link spans are set up, since both
     * call into it.
     */
    private SignupPresenter presenter;
    /**
     * Seq number of the chosen mart. It stays null until a mart is picked on the mart list or
     * supplied through hideMartField, and a null is passed on as is to validate and goToAgreement.
     */
    private String martSeqNo;
    /**
     * Shares the value 0 with the permission code below without conflict, because activity results
     * and permission results arrive through separate callbacks. It must differ from
     * AddressView.REQUEST_ADDRESS, since both are labels of one switch.
     */
    private final int REQ_MART_LIST = 0;
    private final int REQ_PERMISSION_READ_PHONE_STATE = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signup;
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below touches the annotated view fields, which stay null until
        // binding.
        ButterKnife.bind(this);
        presenter = new SignupPresenterImpl(this);
        presenter.setView(this);

        // The same isMartUser answer also picks the policy layout below and is passed to validate,
        // so one subclass always gets one consistent form.
        tvDescription.setText(getString(isMartUser() ? R.string.label_signup_description_for_mart_user : R.string.label_signup_description_for_not_mart_user));

        // For mart users the policy block gets new wrap-content params centered vertically,
        // replacing the params from the layout file, so any other rules set there are dropped.
        if (isMartUser()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);

            policyLayout.setLayoutParams(params);
        }

        // Runs after binding because subclasses set hints on the bound fields here.
        initializeView();
        makePolicyLink(tvPolicy);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Timber.d("start %d, before %d, count %d", start, before, count);
                // check the number once it is long enough, unless several characters were replaced at once
                if (s.length() > 9 && before <=1) {
                    presenter.checkPhoneNo(s.toString(),false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The address result arrives in onActivityResult under AddressView.REQUEST_ADDRESS and is
        // handed back to this view through setAddress.
        addressView.setActivity(this);
        presenter.fetchMartList();
        presenter.requestReadPhoneStatePermission(REQ_PERMISSION_READ_PHONE_STATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so it also runs after returning from the mart list, a policy page
        // or the app settings screen that this activity can open.
        presenter.setPhoneNumberFromSystemInfo();
    }

    @Override
    protected String initializeToolbarTitle() {
        // Only the YMART build configuration turns the title white; other configurations keep the
        // toolbar's own color.
        if(BuildConfig.MART_CONFIG == MartConfig.YMART){
            setTitleTextColor(android.R.color.white);
        }
        return  getString(R.string.signup);
    }

    public abstract void initializeView();
    public abstract boolean isMartUser();

    @OnClick(R.id.bt_signup)
    public void onClickSignup() {
        // Raw field texts go to the presenter, which answers through this view's alert,
        // requestFocusTo and goToAgreement methods.
        presenter.validate(etPhone.getText().toString(),
                etName.getText().toString(),
                martSeqNo,
                etPassword.getText().toString(),
                etPasswordConfirm.getText().toString(),
                ckPolicy1.isChecked(),
                ckPolicy2.isChecked(),
                isMartUser());
    }

    @Override
    public void setPhoneNumHint(String hint) {
        etPhone.setHint(hint);
    }

    @Override
    public void setNameHint(String hint) {
        etName.setHint(hint);
    }

    @Override
    public void setMartHint(String hint) {
        etMart.setHint(hint);
    }

    @Override
    public void goToAgreement() {
        // Every entered value, including the password and the address parts read from AddressView,
        // travels as intent extras to SignupAgreementActivity, which performs the signup. The
        // confirmation field is not passed on.
        startActivity(SignupAgreementActivity.buildIntent(this,
                etPhone.getText().toString(),
                etPassword.getText().toString(),
                etName.getText().toString(),
                martSeqNo,
                addressView.getPostalCode(),
                addressView.getAddress1(),
                addressView.getAddress2()));
    }

    @Override
    public void showAlertPasswordLengthError() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_signup_password_length_error));
    }

    @Override
    public void showAlertNotmatchedPassword() {
        AlertHelper.showOkAlertNoTitle(this, getString(R.string.msg_signup_password_not_matched));
    }

    @Override
    public void showAlert(String message) {
        AlertHelper.showOkAlertNoTitle(this, message);
    }

    @Override
    public void requestFocusToPhone() {
        etPhone.requestFocus();
    }

    @Override
    public void requestFocusToName() {
        etName.requestFocus();
    }

    @Override
    public void requestFocusToPassword() {
        etPassword.requestFocus();
    }

    @Override
    public void requestFocusToPasswordConfirm() {
        etPasswordConfirm.requestFocus();
    }

    @Override
    public void showTermsOfUse() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_terms), 1, true));
    }

    @Override
    public void showPrivacyStatement() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_privacy), 2, true));
    }

    @Override
    public void showMarketingAgreement() {
        startActivity(PolicyWebViewActivity.buildIntent(this, getString(R.string.title_marketing_agreement), 3, true));
    }

    @Override
    public void showName(String name) {
        etName.setText(name);
    }

    @Override
    public void hideMartField(String martName, String martSeqNo) {
        this.martSelectedLayout.setVisibility(View.GONE);
        this.martSeqNo = martSeqNo;
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        etPhone.setText(phoneNumber);
        // Focus moves on to the name field because the phone field has just been filled.
        etName.requestFocus();
    }

    @Override
    public void showReadPhoneStatePermissionDeniedMessage() {
        // The positive button opens this app's details page in system settings, where the
        // permission can still be granted by hand.
        AlertHelper.showYesNoAlertNoTitle(this,
                getString(R.string.msg_read_phone_state_permission),
                (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                });
    }

    /**
     * Builds the consent sentence from six string parts and turns parts 1, 3 and 5 into black
     * clickable links that report to the presenter. Each span range is taken right after its part
     * is appended, as current length minus the part's length. For example, if part 1 has 5
     * characters, its span covers 0 to 5. A span set after a later append would land on the wrong
     * text.
     */
    private void makePolicyLink(TextView tv) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        ssb.append(getString(R.string.label_policy_link1));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                presenter.onTermsOfUseClicked();
            }
        }, ssb.length() - getString(R.string.label_policy_link1).length(), ssb.length(), 0);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - getString(R.string.label_policy_link1).length(), ssb.length(), 0);
        ssb.append(" " + getString(R.string.label_policy_link2) + " ");
        ssb.append(getString(R.string.label_policy_link3));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                presenter.onPrivacyStatementClicked();
            }
        }, ssb.length() - getString(R.string.label_policy_link3).length(), ssb.length(), 0);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - getString(R.string.label_policy_link3).length(), ssb.length(), 0);
        ssb.append(getString(R.string.label_policy_link4) + " ");
        ssb.append(getString(R.string.label_policy_link5));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                presenter.onMarketingAgreementClicked();
            }
        }, ssb.length() - getString(R.string.label_policy_link5).length(), ssb.length(), 0);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), ssb.length() - getString(R.string.label_policy_link5).length(), ssb.length(), 0);
        ssb.append(" " + getString(R.string.label_policy_link6));

        // Without LinkMovementMethod the ClickableSpan handlers never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    @OnClick({R.id.et_mart_fake_view, R.id.bt_search_mart})
    public void onSearchMartClick() {
        startActivityForResult(MartListActivity.buildIntent(this, getString(R.string.title_search_mart)), REQ_MART_LIST);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen returns here, so the extras below are read only from OK results.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode){
            case REQ_MART_LIST:
                String martName = data.getStringExtra("martName");
                martSeqNo = data.getStringExtra("martSeqNo");
                Timber.d("mart name[%s] , martSeqNo[%s]", martName, martSeqNo);
                etMart.setText(martName);
                break;
            case AddressView.REQUEST_ADDRESS:
                Address address = data.getParcelableExtra("address");
                addressView.setAddress(address);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes this activity did not request go to the superclass unchanged.
        if (requestCode != REQ_PERMISSION_READ_PHONE_STATE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults, which Android delivers when the request is interrupted, is
        // treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            etPhone.setText(DeviceHelper.getSystemPhoneNumber(this));
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            showReadPhoneStatePermissionDeniedMessage();
        }
    }
}

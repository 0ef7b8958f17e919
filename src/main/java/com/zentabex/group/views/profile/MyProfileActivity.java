/*
 * Edits the signed-in user's profile. onCreate binds the views, builds the date picker dialog,
 * then creates the presenter and asks it for the user, which comes back through showUserInfo to
 * fill the fields. A birthday tap goes to the presenter, which calls showBirthdayPicker. The
 * picked date returns through onBirthdaySelected and then showBirthday. Address search starts
 * another activity with request code 0, and its result goes through setAddress and then
 * showAddress. Save checks the email and address fields locally and, if they pass, sends every
 * field to presenter.updateUserInfo.
 */
package com.zentabex.group.views.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Splitter;
import com.zentabex.group.R;
import com.zentabex.group.model.Address;
import com.zentabex.group.model.User;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.FormatString;
import com.zentabex.group.util.StringUtils;
import com.zentabex.group.views.address.daum.DaumPostalcodeActivity;
import com.zentabex.group.views.base.ToolbarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyProfileActivity extends ToolbarActivity
        implements MyProfilePresenter.View {

    @BindView(R.id.tv_profile_phone_number)
    TextView tvPhoneNum;
    @BindView(R.id.tv_profile_name)
    TextView tvName;
    @BindView(R.id.rg_profile_gender)
    RadioGroup rgGender;
    @BindView(R.id.rb_profile_male)
    RadioButton rbMale;
    @BindView(R.id.rb_profile_female)
    RadioButton rbFemale;
    @BindView(R.id.tv_profile_birthday)
    TextView tvBirth;
    @BindView(R.id.et_profile_email_id)
    EditText etEmailId;
    @BindView(R.id.et_profile_email_corp)
    EditText etEmailCorp;
    @BindView(R.id.et_profile_postal_code)
    EditText etPostalCode;
    @BindView(R.id.et_profile_address)
    EditText etAddress;
    @BindView(R.id.et_profile_address_detail)
    EditText etAddressDetail;

    /**
     * Inflated in initViews and placed inside the dialog. The listener reads the picked date from
     * this widget, and showBirthdayPicker moves the widget to the date it should show.
     */
    DatePicker datePicker;
    DatePickerDialog datePickerDialog;
    /**
     * The callback's own date arguments are ignored; the date comes from the custom picker set as
     * the dialog's view. Calendar months start at 0, so the presenter gets month + 1. For example,
     * picking 5 March 1990 stores MONTH 2 and calls onBirthdaySelected(1990, 3, 5).
     */
    DatePickerDialog.OnDateSetListener datePickerListener = (view, year1, monthOfYear, dayOfMonth) -> {
        int year = datePicker.getYear();
        int month = datePicker.getMonth();
        int day = datePicker.getDayOfMonth();
        this.birthdayCal.set(Calendar.YEAR, year);
        this.birthdayCal.set(Calendar.MONTH, month);
        this.birthdayCal.set(Calendar.DAY_OF_MONTH, day);
        this.presenter.onBirthdaySelected(year, month+1, day);
    };

    /**
     * Created in initViews with today's date. It then holds the last parsed, defaulted or picked
     * birthday.
     */
    private Calendar birthdayCal;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, MyProfileActivity.class);
        return intent;
    }

    private MyProfilePresenter presenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Must come before the presenter exists. The listener and showBirthdayPicker use
        // birthdayCal, datePicker and the dialog that initViews creates.
        initViews();

        presenter = new MyProfilePresenterImpl(this);
        presenter.setView(this);
        // The presenter is set up after the views, so showUserInfo can fill them whenever the user
        // data arrives.
        presenter.fetchUserInfo();
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_my_profile);
    }

    private void initViews() {
        birthdayCal = Calendar.getInstance();
        // The dialog starts at today's date. showBirthdayPicker sets the real date on the picker
        // each time before showing it.
        datePickerDialog = new DatePickerDialog(MyProfileActivity.this, datePickerListener, birthdayCal.get(Calendar.YEAR), birthdayCal.get(Calendar.MONTH),
                birthdayCal.get(Calendar.DAY_OF_MONTH));

        // Inflating through a ContextThemeWrapper applies DatePickerTheme only to this picker, not
        // to the whole activity.
        Context contextThemeWrapper = new ContextThemeWrapper(this, R.style.DatePickerTheme);
        LayoutInflater localInflater = LayoutInflater.from(contextThemeWrapper);
        datePicker = (DatePicker) localInflater.inflate(R.layout.dlg_date_picker, null);

        datePickerDialog.setView(datePicker);
    }

    @Override
    public void showUserInfo(User user) {
        tvPhoneNum.setText(FormatString.toPhoneNumber(user.getPhoneNo()));
        tvName.setText(user.getUserName());
        String userGender = user.getGender();
        // "M" checks male and "F" checks female. Any other value, or none, unchecks both buttons.
        if(!TextUtils.isEmpty(userGender)) {
            if(userGender.equals("M")) {
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            } else if(userGender.equals("F")) {
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
            } else { // gender like 'N'
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
            }
        } else { // gender is null or ""
            rbMale.setChecked(false);
            rbFemale.setChecked(false);
        }
        if(!TextUtils.isEmpty(user.getBirth())) {
            tvBirth.setText(FormatString.toBirthDay(user.getBirth()));
        } else {
            // The "choose" text stands for "no birthday". showBirthdayPicker and onSaveClicked
            // compare against this same string.
            tvBirth.setText(getString(R.string.choose));
        }
        String email = user.getEmail();
        // Only an address that splits into exactly two parts fills the two fields. For example,
        // "a@b@c" gives three tokens and leaves both fields as they were, while an address without
        // '@' clears them.
        if(!TextUtils.isEmpty(email) && email.contains("@")) {
            List<String> mailAddressToken = Splitter.on('@').splitToList(email);
            if (mailAddressToken.size() == 2) {
                etEmailId.setText(mailAddressToken.get(0));
                etEmailCorp.setText(mailAddressToken.get(1));
            }
        } else {
            etEmailId.setText("");
            etEmailCorp.setText("");
        }
        etPostalCode.setText(user.getPostalCode());
        etAddress.setText(user.getAddr1());
        etAddressDetail.setText(user.getAddr2());
    }

    @Override
    public void showResultMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void showBirthday(String birth) {
        tvBirth.setText(FormatString.toBirthDay(birth));
    }

    @Override
    public void showBirthdayPicker(String birth) {
        // Parses the shown text as yyyy-MM-dd. If parsing fails, birthdayCal keeps its previous
        // date. Empty text or the "choose" text shows 1 January 1980, since MONTH 0 is January.
        if (!TextUtils.isEmpty(birth) && !birth.equals(getString(R.string.choose))) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                birthdayCal.setTime(sdf.parse(birth));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            birthdayCal.set(1980, 0, 01);
        }
        // The picker must be moved by hand, because the date given to the dialog's constructor is
        // not the one shown in this custom view.
        datePicker.updateDate(birthdayCal.get(Calendar.YEAR), birthdayCal.get(Calendar.MONTH), birthdayCal.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    @Override
    public void showAddress(String postalCode, String address) {
        etPostalCode.setText(postalCode);
        etAddress.setText(address);
        // A new postal address clears the old detail line and focuses it, so the detail is entered
        // again for the new address.
        etAddressDetail.setText("");
        etAddressDetail.requestFocus();
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick(R.id.tv_profile_birthday)
    public void onBirthdayClicked() {
        presenter.onBirthdayClicked(tvBirth.getText().toString());
    }

    @OnClick(R.id.btn_profile_search_address)
    public void onSearchAddressClicked() {
        // Request code 0 is the value onActivityResult checks to send the returned address to the
        // presenter.
        startActivityForResult(DaumPostalcodeActivity.buildIntent(MyProfileActivity.this), 0);
    }

    @OnClick(R.id.bt_save)
    public void onSaveClicked() {
        // Female wins, then male, otherwise "N". With only male checked the result is "M", and
        // with neither checked it is "N".
        String gender = rbMale.isChecked() ? "M" : "N";
        gender = rbFemale.isChecked() ? "F" : gender;
        String birth = tvBirth.getText().toString();
        // Removes dashes. For example, "1990-03-05" becomes "19900305". The "choose" check below
        // still works if that text has no dash.
        if(birth.contains("-")) {
            birth = birth.replace("-", "");
        }
        if(birth.equals(getString(R.string.choose))) {
            birth = "";
        }

        String email;
        // Both email parts filled: they are joined and must match the email pattern. Exactly one
        // part filled: the same alert is shown. Both empty: an empty email is sent.
        if(!TextUtils.isEmpty(etEmailId.getText().toString()) && !TextUtils.isEmpty(etEmailCorp.getText().toString())) {
            email = String.format("%s@%s", etEmailId.getText().toString(), etEmailCorp.getText().toString());
            if(!StringUtils.isEmailPattern(email)) {
                etEmailId.requestFocus();
                AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_not_email_pattern));
                return;
            }
        } else if((TextUtils.isEmpty(etEmailId.getText().toString()) && !TextUtils.isEmpty(etEmailCorp.getText().toString())) ||
                !TextUtils.isEmpty(etEmailId.getText().toString()) && TextUtils.isEmpty(etEmailCorp.getText().toString())) {
            etEmailId.requestFocus();
            AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_not_email_pattern));
            return;
        } else {
            email = "";
        }

        String postalCode = etPostalCode.getText().toString();
        String address = etAddress.getText().toString();
        String addressDetail = etAddressDetail.getText().toString();

        // The address and its detail must be both filled or both empty. The postal code is not
        // checked here.
        if((!TextUtils.isEmpty(address) && TextUtils.isEmpty(addressDetail)) ||
                (TextUtils.isEmpty(address) && !TextUtils.isEmpty(addressDetail))) {
            etAddressDetail.requestFocus();
            AlertHelper.showOkAlertNoTitle(this, getString(R.string.alert_not_address));
            return;
        }

        // Reached only after every check passes. Each failed check returns early after showing an
        // alert.
        presenter.updateUserInfo(gender, birth, email, postalCode, address, addressDetail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed address searches leave the fields unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 0) {
            Address address = null;
            if(data != null) {
                // If the result carries no data, address stays null and is still passed to the
                // presenter.
                address = data.getParcelableExtra("address");
            }
            presenter.setAddress(address);
        }
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }
}

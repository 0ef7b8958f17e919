/*
 * Connects MyProfileActivity's views and click handlers to its layout. The constructor assigns
 * eleven view fields on the target by id, checking each view's type. It also puts debouncing click
 * listeners on three views: the birthday text, the address search button and the save button. The
 * birthday text is both a field and a click target. It is looked up once and then cast, and that
 * single view gets the listener. unbind clears the target's fields and the three listeners.
 * Calling unbind a second time throws.
 */
package com.zentabex.group.views.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentabex.group.R;

public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  private View viewBirthday;

  private View viewSearchAddress;

  private View viewSave;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Searches the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted name appears in the
    // error message.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_profile_phone_number, "field 'tvPhoneNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvName'", TextView.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_profile_gender, "field 'rgGender'", RadioGroup.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_profile_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_profile_female, "field 'rbFemale'", RadioButton.class);
    // The birthday view is found once, then checked by castView for the field's type. The same
    // view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_profile_birthday, "field 'tvBirth' and method 'onBirthdayClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_profile_birthday, "field 'tvBirth'", TextView.class);
    viewBirthday = view;
    // The debouncing base class drops repeated rapid clicks before doClick calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirthdayClicked();
      }
    });
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.et_profile_email_id, "field 'etEmailId'", EditText.class);
    target.etEmailCorp = Utils.findRequiredViewAsType(source, R.id.et_profile_email_corp, "field 'etEmailCorp'", EditText.class);
    target.etPostalCode = Utils.findRequiredViewAsType(source, R.id.et_profile_postal_code, "field 'etPostalCode'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_profile_address, "field 'etAddress'", EditText.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_profile_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_profile_search_address, "method 'onSearchAddressClicked'");
    viewSearchAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onSaveClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken because this.target is cleared before the activity's fields are set to
    // null through it.
    MyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbinding.
    target.tvPhoneNum = null;
    target.tvName = null;
    target.rgGender = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tvBirth = null;
    target.etEmailId = null;
    target.etEmailCorp = null;
    target.etPostalCode = null;
    target.etAddress = null;
    target.etAddressDetail = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewSearchAddress.setOnClickListener(null);
    viewSearchAddress = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}

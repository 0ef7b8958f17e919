/*
 * Defines how the profile screen and its presenter call each other. The presenter loads and saves
 * the user's data and handles birthday and address choices. It answers through the View methods
 * that update the screen, show messages or close it.
 */
package com.zentabex.group.views.profile;

import com.zentabex.group.model.Address;
import com.zentabex.group.model.User;
import com.zentabex.group.views.base.BasePresenterView;

public interface MyProfilePresenter {

    interface View extends BasePresenterView {

        void showUserInfo(User user);

        void showResultMessage(String message);

        void showBirthday(String birth);

        void showBirthdayPicker(String birth);

        void showAddress(String postalCode, String address);

        void close();
    }

    void setView(View view);

    void fetchUserInfo();

    /**
     * Receives the birthday text as currently shown, which may be the "choose" placeholder.
     */
    void onBirthdayClicked(String current);

    /**
     * The month is 1-based here, as the activity adds one to the Calendar month.
     */
    void onBirthdaySelected(int year, int month, int day);

    void updateUserInfo(String gender, String birth, String email, String postalCode, String address,
                        String addressDetail);

    void setAddress(Address address);
}

/*
 * Contract between the signup screen and its presenter. The activity hands itself over as View
 * through setView, then forwards form input and clicks. The presenter answers only by calling View
 * methods that move focus, set hints, show alerts, navigate or fill in values.
 */
package com.zentabex.group.views.signup;

public interface SignupPresenter {

    /**
     * The implementation calls the view without a null check, so this must come before any other
     * call.
     */
    void setView(View v);

    void validate(String phoneNum, String userName, String martSeqNo, String password, String passwordConfirm, boolean isAgreeTermsOfUse, boolean isAgreePrivacyStatement, boolean isAgreeMarketing);

    void onTermsOfUseClicked();

    void onPrivacyStatementClicked();

    void onMarketingAgreementClicked();

    /**
     * In the implementation, shouldShowAgreement decides whether a phone number that is not yet
     * registered moves on to the agreement screen.
     */
    void checkPhoneNo(String phoneNum, boolean shouldShowAgreement);

    void fetchMartList();

    void requestReadPhoneStatePermission(int requestCode);

    void setPhoneNumberFromSystemInfo();

    interface View {
        void setPhoneNumHint(String hint);

        void setNameHint(String hint);

        void setMartHint(String hint);

        void requestFocusToPhone();

        void requestFocusToName();

        void requestFocusToPasswordConfirm();

        void requestFocusToPassword();

        void showAlertEmptyPhoneAndUserName();

        void showAlert(String msg);

        void showAlertPasswordLengthError();

        void showAlertNotmatchedPassword();

        void showAlertEmptyMart();

        void showAlertAgreeTerms();

        void goToAgreement();

        void hideMartField(String martName, String martSeqNo);

        void showReadPhoneStatePermissionDeniedMessage();

        void showName(String name);

        void showPhoneNumber(String phoneNumber);

        void showTermsOfUse();

        void showPrivacyStatement();

        void showMarketingAgreement();
    }
}

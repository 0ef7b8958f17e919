/*
 * Turns custom URLs from the agreement page into actions. checkUrl matches a URL against the two
 * call names. "agreement" hands its first parameter to the SignupUrlAction, and "agreementPoint"
 * tells the presenter to show the point policy. setUrlAction must be called before an agreement
 * URL arrives.
 */
package com.zentabex.group.views.signup;

import timber.log.Timber;

import com.zentabex.group.webview.CustomUrlExecutor;

public class SignupAgreementUrlExecutor extends CustomUrlExecutor {
    private static final String[] CALL_NAMES = { "agreement"
                                               , "agreementPoint" };
    private SignupAgreementPresenter presenter;
    private SignupUrlAction urlAction;

    interface SignupUrlAction {
        public void onSignupClicked(String marketingAgreementSign);
    }

    public SignupAgreementUrlExecutor(SignupAgreementPresenter presenter) {
        super(CALL_NAMES);
        this.presenter = presenter;
    }

    public void setUrlAction(SignupUrlAction action) {
        this.urlAction = action;
    }

    @Override
    public void execUrl(String url) {
        UrlExcuteParams params = checkUrl(url);

        // URLs that match no call name, and types past the end of the name list, are ignored.
        if(params == null || params.getType() >= CALL_NAMES.length) return;

        String callName = params.getName();

        if(callName.equals(CALL_NAMES[0])) {
            Timber.d("query : %s, param : %s", params.getQuery(), params.getParams()[0]);
            // Expects at least one parameter, the marketing value that becomes
            // marketingAgreementSign.
            urlAction.onSignupClicked(params.getParams()[0]);
        }
        else if(callName.equals(CALL_NAMES[1])) {
            presenter.pointPolicyClicked();
        }
    }

}

/*
 * Shows the account withdrawal screen, with a text field for the reason and a withdraw button
 * bound through ButterKnife. A click passes the typed reason to WithdrawalPresenter, which asks
 * this activity for confirmation through showAlertForWithdrawal, then reports back through
 * showErrorMessage or goToSignIn. In one build flavour, part of the description text is drawn bold
 * and red. The presenter is created in onCreate and given this activity as its view.
 */
package com.zentabex.group.views.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.base.ToolbarActivity;
import com.zentabex.group.views.sign.SignActivity;

public class WithdrawalActivity extends ToolbarActivity implements WithdrawalPresenter.View {

    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private WithdrawalPresenter presenter;

    public static Intent buildIntent(Context context) {
        return new Intent(context, WithdrawalActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before the presenter exists and before initializeViews(), because
        // that step writes to tvDescription.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter = new WithdrawalPresenterImpl(this);
        presenter.setView(this);
        initializeViews();
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_withdraw);
    }

    @Override
    protected int initializeToolbarType() {
        return BACK;
    }

    private void initializeViews() {
        // Only the YMART build styles the text; other builds keep the layout's own description
        // unchanged.
        if (BuildConfig.MART_CONFIG == MartConfig.YMART) {
            Spannable styledText = new SpannableString(getString(R.string.label_withdraw_description));
            // The styled range starts where the prefix string ends and spans the length of the
            // highlight string. For example, a 10-character prefix and a 4-character highlight
            // style characters 10 to 13. This lines up only if the description text begins with
            // exactly those two strings.
            styledText.setSpan(new StyleSpan(Typeface.BOLD),
                    getString(R.string.label_withdraw_description_highlight_pre).length(),
                    getString(R.string.label_withdraw_description_highlight_pre).length()
                            + getString(R.string.label_withdraw_description_highlight).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, android.R.color.holo_red_dark)),
                    getString(R.string.label_withdraw_description_highlight_pre).length(),
                    getString(R.string.label_withdraw_description_highlight_pre).length()
                            + getString(R.string.label_withdraw_description_highlight).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDescription.setText(styledText);
        }
    }

    @Override
    public void showAlertForWithdrawal(DialogInterface.OnClickListener okListener) {
        AlertHelper.showYesNoAlertNoTitle(this,
                getString(R.string.alert_withdraw),
                okListener);
    }

    @Override
    public void showErrorMessage(int resultCode, String resultMessage) {
        // The result code is ignored here; only the server's message is shown as a toast.
        showToastMessage(resultMessage);
    }

    @Override
    public void goToSignIn() {
        startActivity(SignActivity.buildIntentForTopActivity(this));
    }

    @OnClick(R.id.bt_withdraw)
    public void onClickWithdraw() {
        // The reason is read at click time, so an empty field is sent as an empty string without
        // any check here.
        presenter.withdraw(etReason.getText().toString());
    }

    @Override
    public void retryByNetworkFailure() {
        // Retrying repeats the whole click path, so the confirmation dialog appears again before
        // the request is resent.
        onClickWithdraw();
    }
}

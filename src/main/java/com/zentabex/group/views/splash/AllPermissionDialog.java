/*
 * Non-cancelable dialog that explains the app's permissions, with the title, message and settings
 * texts each formatted with the app name. onCreateView drops the window title before inflating,
 * and onViewCreated binds the views and fills in the texts. The yes button records in preferences
 * that the info was shown, notifies the listener and then dismisses.
 */
package com.zentabex.group.views.splash;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.GroupMartPreferences;

/**
 * 권한 설정하기를 설정합니다.
 */

public class AllPermissionDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.tv_setting)
    TextView tvSetting;

    private OnYesClickListener onYesClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before the dialog's content is set, which is why
        // it comes before inflating rather than in onViewCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dlg_all_permission, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setCancelable(false);

        String appSimpleName = getString(R.string.app_name);
        tvTitle.setText(getString(R.string.permission_title, appSimpleName));
        tvMessage.setText(getString(R.string.permission_message, appSimpleName));
        tvSetting.setText(getString(R.string.permission_setting, appSimpleName));

    }

    public interface OnYesClickListener {
        void onYes();
    }

    @OnClick(R.id.bt_yes)
    public void onYesClicked() {
        // The shown flag is saved only when a listener is set. Without one, the dialog just closes
        // and is offered again at the next start-up check.
        if (onYesClickListener != null) {
            GroupMartPreferences.getInstance(getActivity()).setHasShownPermissionInfo();
            onYesClickListener.onYes();
        }

        dismiss();
    }

    public void setOnYesClickListener(OnYesClickListener onYesClickListener) {
        this.onYesClickListener = onYesClickListener;
    }

}

package com.zentabex.group.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;

/**
 * A static message dialog whose only action is the close button.
 */
public class ComingSoonDialog extends DialogFragment {
    /**
     * On create.
     *
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * On create view.
     *
     * @param inflater layout inflate.
     * @param container container view group.
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature must be requested before content is added, so this comes before
        // inflation.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_coming_soon, container, false);
    }

    /**
     * On view created.
     *
     * @param view view
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding wires the close button to onCloseClicked; this dialog has no bound fields.
        ButterKnife.bind(this, view);
    }

    /**
     * Close clicked.
     */
    @OnClick(R.id.bt_close)
    public void onCloseClicked() {
        dismiss();
    }
}

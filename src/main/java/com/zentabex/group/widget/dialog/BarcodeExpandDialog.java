package com.zentabex.group.widget.dialog;

import android.os.Bundle;
import android.os.Handler;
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
import com.zentabex.group.views.main.BarcodeLayout;

/**
 * Shows one barcode enlarged; tvMessage stays visible until the delayed render hides it.
 */
public class BarcodeExpandDialog extends DialogFragment {
    private String barcode;

    @BindView(R.id.barcode_layout)
    BarcodeLayout barcodeLayout;

    @BindView(R.id.tv_message)
    TextView tvMessage;


    /**
     * On create.
     *
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreates gets its barcode back from the arguments.
        if (getArguments() != null) {
            barcode = getArguments().getString("barcode");
        }
    }

    /**
     * On create view.
     *
     * @param inflater           layout inflate.
     * @param container          container view group.
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content, which is
        // why this is done before inflating.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dlg_barcode_expand, container, false);
    }

    /**
     * On view created.
     *
     * @param view               view
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding happens before the post because the runnable reads tvMessage and barcodeLayout.
        ButterKnife.bind(this, view);

        // Render the barcode shortly after the view is laid out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvMessage.setVisibility(View.GONE);
                barcodeLayout.setBarcode(barcode);
                barcodeLayout.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Call this before the dialog is shown.
     */
    public void setBarcode(String barcode) {
        this.barcode = barcode;
        Bundle args = new Bundle();
        args.putString("barcode", barcode);
        setArguments(args);
    }

    /**
     * Close clicked.
     */
    @OnClick(R.id.bt_close)
    public void onCloseClicked() {
        dismiss();
    }
}

/*
 * Compound layout that shows a user's name and point total with a barcode, or a placeholder panel
 * when there is no barcode. Tapping it opens the barcode in a larger dialog. Each constructor
 * inflates the layout into this view and binds the children. Callers then give it a
 * FragmentManager and call setData. The barcode stored by setData decides both which panel is
 * visible and whether a tap does anything.
 */
package com.zentabex.group.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.views.main.BarcodeLayout;
import com.zentabex.group.widget.dialog.BarcodeExpandDialog;

public class PointBarcodeView extends LinearLayout {

    /**
     * A null or empty value means there is no barcode, and onViewClicked then ignores taps.
     */
    private String barcode;

    /**
     * Must be set before a tap arrives with a non-empty barcode, because the expand dialog is
     * shown through it.
     */
    private FragmentManager fragmentManager;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.barcode_layout)
    BarcodeLayout barcodeLayout;

    @BindView(R.id.barcode_view)
    RelativeLayout barcodeView;

    @BindView(R.id.no_barcode_view)
    RelativeLayout noBarcodeView;

    private Context context;


    public PointBarcodeView(Context context) {
        super(context);
        initViews(context);
    }

    public PointBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointBarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Binding has to come after inflation, since the bound ids exist only once the layout's
     * children are attached to this LinearLayout.
     */
    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.view_point_barcode, this);
        ButterKnife.bind(this);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setData(String userName, int point, String barcode) {
        this.barcode = barcode;

        // In the empty case the name, point text and barcode layout keep whatever an earlier call
        // put there; only the panel visibility changes.
        if (TextUtils.isEmpty(barcode)) {
            barcodeView.setVisibility(GONE);
            noBarcodeView.setVisibility(VISIBLE);
        } else {
            tvUserName.setText(context.getString(R.string.label_card_user_name, userName));

            // The span below covers just one index. For example, a formatted string of length 8
            // gets the accent color on index 7 alone.
            String pointStr = context.getString(R.string.point_upper, point);
            Spannable spanText = new SpannableString(pointStr);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent));

            // Highlight the last character of the point text.
            spanText.setSpan(foregroundColorSpan, pointStr.length() - 1, pointStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvPoint.setText(spanText);

            barcodeLayout.setBarcode(barcode);

            barcodeView.setVisibility(VISIBLE);
            noBarcodeView.setVisibility(GONE);
        }
    }

    @OnClick(R.id.container)
    public void onViewClicked() {
        // Reads the barcode from the last setData call, so a tap before any data arrives does
        // nothing.
        if (TextUtils.isEmpty(barcode))
            return;

        // Expand user barcode.
        BarcodeExpandDialog dlg = new BarcodeExpandDialog();
        dlg.setBarcode(barcode);
        // The dialog gets the barcode through setBarcode, which also stores it in the fragment
        // arguments so a recreated dialog still has it.
        dlg.show(fragmentManager, "dlg");
    }
}

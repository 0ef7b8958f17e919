/*
 * Shows a mart's identity in one of two child views, a bundled logo image or the mart's name as
 * text, and hides the other when it fills one. Both constructors go through initView, which
 * inflates the layout into this frame and binds the two fields, so the setters work only after
 * construction. setMart picks the logo for the WINPLUS, THEJ and GMART build configurations and
 * the name for every other one, while setMartName shows the text whatever the configuration.
 */
package com.zentabex.group.views.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import timber.log.Timber;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.config.MartConfig;
import com.zentabex.group.model.Mart;
import com.zentabex.group.util.ImageHelper;

public class MartBiView extends FrameLayout {
    @BindView(R.id.tv_bi_name)
    TextView tvMartName;
    @BindView(R.id.iv_bi_logo)
    SimpleDraweeView ivMartLogo;

    private Context context;

    public MartBiView(Context context) {
        super(context);
        initView(context);
    }

    public MartBiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout is inflated with this view as parent so its children attach here; binding must
     * come after the inflate because the fields are found by id among those children.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.view_mart_bi, this);

        ButterKnife.bind(this);
    }

    /**
     * Unlike setMart, this ignores the build configuration and does not check for an empty name.
     */
    public void setMartName(String martName) {
        Timber.d("mart name = %s", martName);
        tvMartName.setText(martName);
        tvMartName.setVisibility(VISIBLE);
        ivMartLogo.setVisibility(GONE);
    }

    public void setMart(Mart mart) {
        if (BuildConfig.MART_CONFIG == MartConfig.WINPLUS || BuildConfig.MART_CONFIG == MartConfig.THEJ || BuildConfig.MART_CONFIG == MartConfig.GMART) {
            ImageHelper.setResourceUri(ivMartLogo, R.drawable.iv_mart_ci);
            ivMartLogo.setVisibility(VISIBLE);

            tvMartName.setVisibility(GONE);
        } else {
            // For the other configurations, a null mart or an empty name returns with both views
            // as they were, so whatever was shown before stays visible.
            if (mart == null) {
                return;
            }

            Timber.d("mart bi = %s , mart name = %s", mart.getMartImageUrl(), mart.getMartName());

            String martName = mart.getMartName();
            if (!TextUtils.isEmpty(martName)) {
                tvMartName.setText(martName);
                tvMartName.setSelected(true);
                tvMartName.setVisibility(VISIBLE);

                ivMartLogo.setVisibility(GONE);
            }
        }
    }
}

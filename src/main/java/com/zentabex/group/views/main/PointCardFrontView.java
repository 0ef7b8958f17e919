/*
 * Builds the front face of the point card: user name, point, mart name, an animated band and a
 * barcode. Each instance creates its own PointCardPresenterImpl, which writes card data back
 * through the View methods. The syncing and not-mart-user states hide every child of the card
 * container and add a single overlay view. showCard takes the overlay away and shows the children
 * again. Clicks on the container or the barcode go to presenter.cardClicked, and the context must
 * be an Activity for the presenter cast.
 */
package com.zentabex.group.views.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;

/**
 * Front face of the point card. It shows the user name, point, mart name and barcode, and can
 * cover its card content with a syncing or not-mart-user view.
 */
public class PointCardFrontView extends RelativeLayout implements BarcodeLayout.BarcodeClickListener, PointCardPresenter.View {
    /**
     * Used for string formatting, for building SyncingView and for getting the layout inflater.
     */
    private Context context;
    private PointCardPresenter presenter;
    /**
     * Holds the one overlay currently in cardContainer, or null while the card content is shown.
     */
    private View statusView;

    @BindView(R.id.iv_counterfeit_band)
    ImageView ivCounterfeitBand;

    @BindView(R.id.card_container)
    RelativeLayout cardContainer;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_point)
    TextView tvPoint;

    @BindView(R.id.tv_mart_name)
    TextView tvMartName;

    @BindView(R.id.barcode_layout)
    BarcodeLayout barcodeLayout;

    @OnClick(R.id.card_container)
    public void onClickContainer() {
        presenter.cardClicked();
    }

    public PointCardFrontView(Context context) {
        super(context);
        initViews(context);
    }

    public PointCardFrontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointCardFrontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.view_point_card_front, this);
        ButterKnife.bind(this);
        presenter = new PointCardPresenterImpl((Activity)context);
        presenter.setView(this);
        barcodeLayout.setBarcodeClickListener(this);
    }

    @Override
    public PointCardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setName(String name) {
        // The name is put into the label_card_user_name format string rather than shown bare.
        tvUserName.setText(context.getString(R.string.label_card_user_name, name));
    }

    @Override
    public void setPoint(int point) {
        // The int is passed as a format argument of the point string resource.
        tvPoint.setText(context.getString(R.string.point, point));
    }

    @Override
    public void setMartName(String martName) {
        tvMartName.setText(martName);
    }

    @Override
    public void setBarcode(String barcode) {
        barcodeLayout.setBarcode(barcode);

        // The band animation starts 500 ms after the barcode is set, on the calling thread's
        // Looper, and each call posts another start.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable ad = (AnimationDrawable) ivCounterfeitBand.getBackground();
                ad.start();
            }
        }, 500);
    }

    @Override
    public void showSyncing() {
        showStatusView(new SyncingView(context));
    }

    @Override
    public void showNotMartUser() {
        // Inflating with a null parent means the layout root's XML layout parameters are not
        // applied when addView adds it.
        View notMartUserView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_card_not_mart_user, null);
        showStatusView(notMartUserView);
    }

    @Override
    public void showCard() {
        cardContainer.removeView(statusView);
        statusView = null;
        // Every child becomes VISIBLE, including any that the layout itself had set to be hidden.
        for (int i = 0; i < cardContainer.getChildCount(); i++) {
            cardContainer.getChildAt(i).setVisibility(VISIBLE);
        }
    }

    /**
     * The card's own children are hidden, not removed, so showCard brings them back.
     */
    private void showStatusView(View view) {
        // Removing the previous overlay first keeps at most one overlay in place and keeps the old
        // one out of the loop below.
        showCard();
        for (int i = 0; i < cardContainer.getChildCount(); i++) {
            cardContainer.getChildAt(i).setVisibility(GONE);
        }
        statusView = view;
        // Added after the loop so that the overlay itself stays visible.
        cardContainer.addView(statusView);
    }

    @Override
    public void onClick() {
        presenter.cardClicked();
    }

    @Override
    public void onDefaultViewClick() {
        presenter.cardClicked();
    }
}

/*
 * Builds the back face of the point card: an animated band and a barcode, inside a clickable
 * container. Each instance creates its own PointCardPresenterImpl and registers itself as that
 * presenter's view, so card data set on the presenter comes back through the View methods. Of
 * those methods, only setBarcode changes what is shown here. Clicks on the container and on the
 * barcode all go to presenter.cardClicked, which broadcasts a request to switch the card side. The
 * context passed to the constructors must be an Activity.
 */
package com.zentabex.group.views.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;

public class PointCardBackView extends RelativeLayout implements BarcodeLayout.BarcodeClickListener, PointCardPresenter.View {
    private Context context;
    /**
     * Created in initViews and exposed through getPresenter so callers can push card data.
     */
    private PointCardPresenter presenter;

    @BindView(R.id.iv_counterfeit_band)
    ImageView ivCounterfeitBand;

    @BindView(R.id.card_container)
    RelativeLayout cardContainer;

    @BindView(R.id.barcode_layout)
    BarcodeLayout barcodeLayout;

    /**
     * Tied to the container's click by ButterKnife when initViews binds.
     */
    @OnClick(R.id.card_container)
    public void onClickContainer() {
        presenter.cardClicked();
    }

    public PointCardBackView(Context context) {
        super(context);
        initViews(context);
    }

    public PointCardBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PointCardBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The order matters: the layout must be inflated before binding finds its views, and
     * barcodeLayout must be bound before the listener is set on it.
     */
    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.view_point_card_back, this);
        ButterKnife.bind(this);
        // The cast throws ClassCastException for any context that is not an Activity.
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

    }

    @Override
    public void setPoint(int point) {

    }

    @Override
    public void setMartName(String martName) {

    }

    @Override
    public void setBarcode(String barcode) {
        barcodeLayout.setBarcode(barcode);
        // The band's background must be an AnimationDrawable for this cast to succeed, and the
        // animation starts at once each time a barcode is set.
        AnimationDrawable ad = (AnimationDrawable) ivCounterfeitBand.getBackground();
        ad.start();
    }

    @Override
    public void showSyncing() {

    }

    @Override
    public void showNotMartUser() {

    }

    @Override
    public void showCard() {

    }

    /**
     * Barcode clicks from BarcodeLayout are treated the same as container clicks.
     */
    @Override
    public void onClick() {
        presenter.cardClicked();
    }

    @Override
    public void onDefaultViewClick() {
        presenter.cardClicked();
    }
}

package com.zentabex.group.views.allmenu;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.Mart;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.coupon.CouponStorageActivity;
import com.zentabex.group.views.cs.CSActivity;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.notification.NotificationActivity;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.views.profile.MyProfileActivity;
import com.zentabex.group.views.receipt.ReceiptListActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.webview.NormalWebViewActivity;
import com.zentabex.group.widget.CloseToolbar;

/**
 * Menu panel whose rows each open a screen through the stored context.
 */
public class AllMenuView extends NavigationView implements AllMenuPresenter.View , CloseToolbar.Listener {

    @BindView(R.id.toolbar)
    CloseToolbar toolbar;

    @BindView(R.id.bt_smart_market)
    SettingMenuRowView btShopping;
    @BindView(R.id.bt_delivery_tracking)
    SettingMenuRowView btDeliveryTracking;
    @BindView(R.id.bt_receipt)
    SettingMenuRowView btReceipt;
    @BindView(R.id.bt_update)
    SettingMenuRowView btUpdate;
    @BindView(R.id.bt_change_mart)
    SettingMenuRowView btChangeMart;
    @BindView(R.id.bt_coupon_storage)
    SettingMenuRowView btCouponStorage;

    /**
     * Created in initViews; it answers version checks through setUpdate and setRecently.
     */
    private AllMenuPresenter presenter;
    private IAllMenuClickListener iAllMenuClickListener;
    private Context context;
    /**
     * May stay null. The receipt and shopping checks then let the tap through.
     */
    private Mart mart;
    private IBarcodeMenuClickListener iBarcodeMenuClickListener;

    public AllMenuView(Context context) {
        super(context);
        initViews(context);
    }

    public AllMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AllMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The layout is inflated before binding so the bound rows exist. setView comes before
     * getVersion because the presenter's callbacks use the view.
     */
    private void initViews(Context context) {
        this.context = context;

        inflate(context, R.layout.view_all_menu, this);
        ButterKnife.bind(this);

        // The toolbar's close button ends up in onClose below.
        toolbar.setOnPopupCloseListener(this).setTitle(context.getString(R.string.title_all_menu));
        presenter = new AllMenuPresenterImpl(context);
        presenter.setView(this);
        presenter.getVersion();
    }

    /**
     * Stores the mart and immediately reapplies row visibility. A null mart changes no rows.
     */
    public void setMart(Mart mart) {
        this.mart = mart;
        refreshMenu();
    }

    /**
     * Called by the host after it fetches the unread coupon count.
     */
    public void showNewBadgeForCoupon(boolean isShowBadge) {
        if (isShowBadge) {
            btCouponStorage.showNew();
        } else {
            btCouponStorage.hideNew();
        }
    }

    @OnClick(R.id.bt_homepage)
    public void onHomepageClicked() {
        context.startActivity(NormalWebViewActivity.buildIntent(context, context.getString(R.string.title_homepage),
                Url.getHomepageUrl(),false));
    }

    @OnClick(R.id.bt_coupon_storage)
    public void onCouponStorageClicked() {
        context.startActivity(CouponStorageActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_delivery_tracking)
    public void onDeliveryCheckClicked() {
        context.startActivity(ShoppingOrderHistoryActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_profile_modify)
    public void onProfileModifyClicked() {
        context.startActivity(MyProfileActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_barcode)
    public void onClickBarcode() {
        // Without a registered listener the tap does nothing.
        if(iBarcodeMenuClickListener != null)
            iBarcodeMenuClickListener.onClick();
    }

    @OnClick(R.id.bt_point_history)
    public void onClickPointHistory() {
        context.startActivity(PointActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_leaflet)
    public void onClickLeaflet() { context.startActivity(LeafletActivity.buildIntent(context)); }

    @OnClick(R.id.bt_leaflet2)
    public void onClickLeaflet2() {
        context.startActivity(LeafletActivity.buildIntentForWinplusType2(context));
    }

    @OnClick(R.id.bt_notification)
    public void onClickNotification() {
        context.startActivity(NotificationActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_receipt)
    public void onClickReceipt() {
        // Blocked only when the mart is known and has receipts turned off. With a null mart the
        // list opens anyway.
        if (mart != null && !mart.isUseReceipt()) {
            AlertHelper.showOkAlertNoTitle(context, context.getString(R.string.alert_receipt_not_use));
            return;
        }
        context.startActivity(ReceiptListActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_smart_market)
    public void onClickSmartMarket() {
        // Same rule as receipts. With a null mart the shopping screen is opened with null.
        if (mart != null && !mart.isUseShopping()) {
            AlertHelper.showOkAlertNoTitle(context, context.getString(R.string.alert_shopping_not_use));
            return;
        }

        context.startActivity(ShoppingMainActivity.buildIntent(context, mart));

    }
    @OnClick(R.id.bt_mart_introduce)
    public void onClickMartIntroduce() {
        context.startActivity(MartInfoActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_mart_notice)
    public void onClickMartNotice() {
        context.startActivity(NoticeActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_cs)
    public void onClickCS() {
        context.startActivity(CSActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_change_mart)
    public void onClickChangeMart() {
        context.startActivity(MartListActivity.buildIntent(context, context.getString(R.string.title_change_mart)));
    }

    @OnClick(R.id.bt_change_password)
    public void onClickChangePassword() {
        context.startActivity(ChangePasswordActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_update)
    public void onClickUpdate() {
        // The presenter picks the alert from the most recent version result.
        presenter.update();
    }

    @OnClick(R.id.bt_setting)
    public void onClickSetting() {
        context.startActivity(SettingActivity.buildIntent(context));
    }

    @Override
    public void setUpdate() {
        // Adds an image to the update row. getLayoutParams is only non-null after addView, which
        // gives the child default params from the row. The cast holds only while the row hands out
        // RelativeLayout params. Each call adds another image instead of replacing one.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bt_ver_update);
        btUpdate.addView(imageView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Right margin is the row's right margin plus the standard margin; for example, 16px +
        // 16px puts the marker 32px from the edge.
        layoutParams.setMargins(0, 0,
                context.getResources().getDimensionPixelOffset(R.dimen.setting_menu_row_margin_right) + context.getResources().getDimensionPixelOffset(R.dimen.standard_margin), 0);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void setRecently() {
        // Same placement as setUpdate, but with the "recent version" image.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.bt_ver_recent);
        btUpdate.addView(imageView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0,
                context.getResources().getDimensionPixelOffset(R.dimen.setting_menu_row_margin_right) + context.getResources().getDimensionPixelOffset(R.dimen.standard_margin), 0);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void showAlertForUpdate(DialogInterface.OnClickListener onClickListener) {
        AlertHelper.showOkAlertNoTitle(context, context.getString(R.string.alert_update), onClickListener);
    }

    @Override
    public void showAlertForRecentVersion() {
        AlertHelper.showOkAlertNoTitle(context, context.getString(R.string.alert_recent_version));
    }

    @Override
    public void goToPlayStore() {
        CommonUtils.goToPlayStore(context);
    }

    @Override
    public void onClose() {
        // A close tap on the toolbar is forwarded to the host; it is ignored when no listener is
        // set.
        if(iAllMenuClickListener != null)
            iAllMenuClickListener.onClose();
    }

    /**
     * Each row is either shown or hidden, so a row hidden earlier can come back. Delivery tracking
     * follows the shopping flag. For example, receipts off and shopping on hides the receipt row
     * and shows both the shopping and delivery rows.
     */
    public void refreshMenu() {
        if (mart != null) {
            //영수증
            btReceipt.setVisibility(mart.isUseReceipt() ? View.VISIBLE : View.GONE);
            //쇼핑
            btShopping.setVisibility(mart.isUseShopping() ? View.VISIBLE : View.GONE);
            //배송조회
            btDeliveryTracking.setVisibility(mart.isUseShopping() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * refreshMenu never touches this row, so once hidden it stays hidden.
     */
    public void hideChangeMartMenu() {
        btChangeMart.setVisibility(View.GONE);
    }

    public void setOnAllMenuClickListener(IAllMenuClickListener iAllMenuClickListener) {
        this.iAllMenuClickListener = iAllMenuClickListener;
    }

    public void setOnBarcodeMenuClickListener(IBarcodeMenuClickListener iBarcodeMenuClickListener) {
        this.iBarcodeMenuClickListener = iBarcodeMenuClickListener;
    }

    /**
     * Implemented by the host to decide what a barcode row tap does.
     */
    public interface IBarcodeMenuClickListener {
        void onClick();
    }

    /**
     * Implemented by the host to close the menu.
     */
    public interface IAllMenuClickListener {
        void onClose();
    }
}

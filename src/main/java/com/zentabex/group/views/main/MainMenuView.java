/*
 * Inflates a menu of five buttons into this LinearLayout and starts an activity for each:
 * LeafletActivity, NoticeActivity, ShoppingMainActivity, MartListActivity and SettingActivity.
 * Every handler starts its activity through the context stored at construction.
 */
package com.zentabex.group.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Mart;
import com.zentabex.group.util.AlertHelper;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;

public class MainMenuView extends LinearLayout {

    private Context context;

    public MainMenuView(Context context) {
        super(context);
        initViews(context);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Kept for the click handlers, which start activities and read the user's mart through it.
        this.context = context;

        inflate(context, R.layout.view_main_menu, this);
        // Must follow inflate, since the bound click targets live in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_sale) public void onClickSale() {
        context.startActivity(LeafletActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_notice) public void onClickNotice() {
        context.startActivity(NoticeActivity.buildIntent(context));
    }

    @OnClick(R.id.bt_smart_shopping) public void onClickSmartShopping() {
        // The alert appears only for a known mart that does not use shopping; with no mart stored,
        // the shopping screen still opens and receives null.
        Mart mart = UserManager.getInstance(context).getMart();

        // 스마트쇼핑을 사용하지 않는 마트는 스마트쇼핑 버튼을 클릭시 alert 이벤트가 발생한다.
        if(mart != null && !mart.isUseShopping()) {
            AlertHelper.showOkAlertNoTitle(context, context.getString(R.string.alert_shopping_not_use));
        }
        else {
            context.startActivity(ShoppingMainActivity.buildIntent(context, mart));
        }
    }

    @OnClick(R.id.bt_change_mart) public void onClickChangeFavoriteMart() {
        // The mart list opens with the change-mart title string as its argument.
        context.startActivity(MartListActivity.buildIntent(context, context.getString(R.string.title_change_mart)));
    }

    @OnClick(R.id.bt_setting) public void onClickSetting() {
        context.startActivity(SettingActivity.buildIntent(context));
    }
}

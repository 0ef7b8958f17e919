/*
 * Short-lived activity that turns a Link into the matching screen and then finishes. buildIntent
 * packs the link and a flag that forces the message action, and onCreate reads the link back and
 * routes it. Logged-in users go straight to the screen chosen by the link's action, with the main
 * screen as fallback for unknown actions. Other users go to the splash screen carrying the same
 * link and flag.
 */
package com.zentabex.group.views.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Link;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.coupon.CouponStorageActivity;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.notice.NtcDetailActivity;
import com.zentabex.group.views.notification.NtfcDetailActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.views.receipt.ReceiptListActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.views.splash.SplashActivity;
import com.zentabex.group.webview.WebViewUrl;

public class LinkActivity extends Activity {

    private Link link;

    public static Intent buildIntent(Context context, Link link, boolean toDirectMsgList) {
        Intent intent = new Intent(context, LinkActivity.class);
        // These flags let an instance already in the task be reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("linkData", link);
        intent.putExtra("toDirectSmms", toDirectMsgList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        link = getIntent().getParcelableExtra("linkData");
        // Without a link extra nothing is started and the activity is not finished here.
        if (link != null) {
            goToLink(link);
        }
    }

    private void goToLink(Link link) {
        int action;
        Intent intent;

        // Login state decides between routing now and deferring the link through the splash
        // screen.
        if (UserManager.getInstance(this).isLoggedIn()) {
            action = link.getAction();
            boolean toDirectSmmsList = getIntent().getBooleanExtra("toDirectSmms", false);
            // The flag overrides the link's own action, so a link built with toDirectMsgList true
            // always opens the message detail.
            if (toDirectSmmsList) {
                action = Link.Action.SMMS.getValue();
            }

            if (action == Link.Action.HOME.getValue()) {
                intent = MainActivity.buildIntent(this);
            } else if (action == Link.Action.LEAFLET.getValue()) {
                intent = LeafletActivity.buildIntent(this);
            } else if (action == Link.Action.MART_INFO.getValue()) {
                intent = MartInfoActivity.buildIntent(this);
            } else if (action == Link.Action.MY_POINT.getValue()) {
                intent = PointActivity.buildIntent(this);
            } else if (action == Link.Action.NOTICE.getValue()) {
                // An empty param opens the notice list; a non-empty one is passed with the user
                // key to build the detail page URL.
                if (TextUtils.isEmpty(link.getParam())) {
                    intent = NoticeActivity.buildIntent(LinkActivity.this);
                } else {
                    intent = NtcDetailActivity.buildIntent(LinkActivity.this, Url.getWebViewUrl(WebViewUrl.getNoticeDetail(UserManager.getInstance(this).getUserKey(), link.getParam())));
                }
            } else if (action == Link.Action.SMMS.getValue()) {
                // Uses the link's message id and title rather than its param.
                intent = NtfcDetailActivity.buildIntent(LinkActivity.this, link.getMsgId(), link.getTitle());
            } else if (action == Link.Action.SETTING.getValue()) {
                intent = SettingActivity.buildIntent(this);
            } else if (action == Link.Action.RECEIPT.getValue()) {
                intent = ReceiptListActivity.buildIntent(this);
            }else if (action == Link.Action.DELIVERY.getValue()) {
                intent = ShoppingOrderHistoryActivity.buildIntent(this);
            }else if (action == Link.Action.COUPON.getValue()) {
                intent = CouponStorageActivity.buildIntent(this);
            } else {
                // Any action not matched above falls back to the main screen.
                intent = MainActivity.buildIntent(this);
            }
            // setFlags replaces whatever flags the builder set, so an existing target instance is
            // reused and the screens above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            intent = SplashActivity.buildIntentFromLink(this, link, getIntent().getBooleanExtra("toDirectSmms", false));
            startActivity(intent);
        }

        // Finishing in both branches keeps this routing activity out of the back stack.
        finish();
    }
}

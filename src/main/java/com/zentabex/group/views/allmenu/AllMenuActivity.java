/*
 * Full-screen menu that slides up, hosts AllMenuView and passes it the Mart from the launching
 * intent. It also routes the view's barcode tap to showBarcode and its close tap to finish. On
 * every resume it requests the unread coupon count for the current mart group and user, then shows
 * or hides the coupon row's "new" badge. finish is overridden so that closing plays the reverse
 * animation, a slide down.
 */
package com.zentabex.group.views.allmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Mart;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.UnreadCouponCountResponse;
import com.zentabex.group.network.RestCallback;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.BaseActivity;

public class AllMenuActivity extends BaseActivity {

    @BindView(R.id.allmenu_layout)
    AllMenuView allMenuView;

    public static Intent buildIntent(Context context, Mart mart) {
        Intent intent = new Intent(context, AllMenuActivity.class);
        intent.putExtra("mart", mart);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enter animation: this screen slides up while the previous one fades out.
        overridePendingTransition(R.anim.slide_to_up_short, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_menu_activity);
        // Has to come after setContentView, because the binding looks up allmenu_layout in the
        // inflated layout; before that, allMenuView would not be found.
        ButterKnife.bind(this);

        // Null when the intent carries no "mart". The view then leaves its rows as the layout
        // defines them.
        final Mart mart = getIntent().getParcelableExtra("mart");
        allMenuView.setMart(mart);

        // The barcode row shows the card's barcode enlarged.
        allMenuView.setOnBarcodeMenuClickListener(new AllMenuView.IBarcodeMenuClickListener() {
            @Override
            public void onClick() {
                showBarcode(mart);
            }
        });

        allMenuView.setOnAllMenuClickListener(new AllMenuView.IAllMenuClickListener() {
            @Override
            public void onClose() {
                AllMenuActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requested on every resume, not only in onCreate, so the badge is refreshed whenever the
        // user comes back from another screen.
        fetchUnreadCouponCount();
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the exit uses fade-in plus slide-down, mirroring the enter
        // animation.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_to_down_short);
    }

    /**
     * The request is asynchronous. Only a success changes the badge; on error nothing happens and
     * the badge keeps its last state.
     */
    public void fetchUnreadCouponCount() {
        int martGroupNo = Url.getMartGroupNo();
        UserManager manager = UserManager.getInstance(AllMenuActivity.this);
        String userKey = manager.getUserKey();

        RestClient.getInstance().getApi().getUnreadCouponCount(martGroupNo, userKey).enqueue(new RestCallback<UnreadCouponCountResponse>() {
            @Override
            public void onSuccess(UnreadCouponCountResponse response) {
                applyUnreadCouponCount(response);

            }

            @Override
            public void onError(BaseResponse baseResponse) {

            }
        });
    }

    private void applyUnreadCouponCount(UnreadCouponCountResponse couponCountResponse) {
        // A count of 3 shows the badge; a count of 0 hides it.
        int count = couponCountResponse.getResultData().getCount();
        allMenuView.showNewBadgeForCoupon(count > 0);
    }
}

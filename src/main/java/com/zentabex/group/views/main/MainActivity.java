/*
 * Runs the home screen: a full-width drawer menu, a swipe-to-refresh container, a flip view
 * holding the point card's front and back, a notification badge and a coupon badge. A
 * MainPresenterImpl loads data and calls back through the MainPresenter.View methods implemented
 * here, which write to the bound views and keep the latest Mart in the mart field. Refreshes start
 * on resume, on a new intent, on swipe, on the refresh button, after a network retry and on a
 * local broadcast; other broadcasts flip the card or set the badge count.
 */
package com.zentabex.group.views.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Mart;
import com.zentabex.group.model.NewMark;
import com.zentabex.group.model.response.MainResponse;
import com.zentabex.group.views.allmenu.AllMenuActivity;
import com.zentabex.group.views.allmenu.AllMenuView;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.notification.NotificationActivity;
import com.zentabex.group.views.point.PointActivity;

import eu.davidea.flipview.FlipView;

public class MainActivity extends BaseActivity implements MainPresenter.View {

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.nav_view) AllMenuView allMenuView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;

    @BindView(R.id.main_badge_view) BadgeView badgeView;

    @BindView(R.id.flip_view) FlipView flipView;
    @BindView(R.id.front_card) PointCardFrontView frontCardView;
    @BindView(R.id.back_card) PointCardBackView backCardView;

    @BindView(R.id.tv_coupon_new_badge) TextView tvCouponNewBadge;

    private MainPresenter presenter;
    private boolean isShowingBackPointCard;

    /**
     * Last Mart given to showMart; null until the presenter delivers one, and passed as is to the
     * menu screen and to showBarcode.
     */
    private Mart mart;

    // broadcast receivers.
    private CardChangeReceiver cardChangeReceiver = new CardChangeReceiver();
    private MainDataRefreshReceiver mainDataRefreshReceiver = new MainDataRefreshReceiver(); // 데이터 새로고침과 badge update를 같이 받음

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding must come before the presenter and initViews, which use the bound views.
        ButterKnife.bind(this);
        // The presenter is built with this activity and then given it again as its View.
        presenter = new MainPresenterImpl(this);
        presenter.setView(this);

        initViews();

        // register card change action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                (cardChangeReceiver), new IntentFilter("com.zentabex.groupMart.changeCard")
        );

        // register refresh main action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                (mainDataRefreshReceiver), new IntentFilter("com.zentabex.groupMart.mainDataRefresh")
        );

        // register badge count action.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                (mainDataRefreshReceiver), new IntentFilter("com.zentabex.groupMart.badgeCount")
        );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only re-requests data, passing 1500 as the sync delay, the same value the
        // refresh button uses.
        presenter.refreshMain(1500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground refreshes through the boolean overload with true, unlike
        // the plain overload used by the swipe gesture.
        presenter.refreshMain(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stored user key is cleared whenever this activity is destroyed, including after
        // finish from the back button.
        UserManager.getInstance(this).clearUserKey();

        // unregister receivers.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cardChangeReceiver);
        // One call suffices although this receiver was registered under two filters, because
        // LocalBroadcastManager removes every registration of a receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mainDataRefreshReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a press with the drawer closed finishes the
        // activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    private void initViews() {
        setTitle("");
        setSupportActionBar(toolbar);
        mDrawerLayout = findViewById(R.id.drawer_layout);

        // The drawer is widened to the full screen width in pixels, so when open it covers the
        // whole screen.
        int drawerWidth = getResources().getDisplayMetrics().widthPixels;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) allMenuView.getLayoutParams();
        params.width = drawerWidth;
        allMenuView.setLayoutParams(params);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refreshMain();
            }
        });

        allMenuView.setOnAllMenuClickListener(new AllMenuView.IAllMenuClickListener() {
            @Override public void onClose() {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        // The barcode row shows the card's barcode enlarged.
        allMenuView.setOnBarcodeMenuClickListener(new AllMenuView.IBarcodeMenuClickListener() {
            @Override public void onClick() {
                // Reads the mart field at click time, so it is null if showMart has not run yet.
                showBarcode(mart);
            }
        });
    }

    @OnClick(R.id.bt_home_menu) public void onClickToolbarLeftMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    @OnClick(R.id.main_badge_view) public void onClickBadge() {
        startActivity(NotificationActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_bottom_menu) public void onClickBottomMenu() {
        startActivity(AllMenuActivity.buildIntent(this, mart));
    }

    @OnClick(R.id.bt_point_history) public void onClickPointHistory() {
        startActivity(PointActivity.buildIntent(this));
    }

    @OnClick(R.id.bt_refresh) public void onClickRefreshPoint() {
        presenter.refreshMain(1500);
    }

    //region Flip Card

    private void flipCard() {
        // Shows the flip view's next child; called once for each card change broadcast.
        flipView.showNext();
    }

    //endregion

    //region MainPresenter.View

    @Override public void showRefreshing() {
        swipeContainer.setRefreshing(true);
    }

    @Override public void hideRefreshing() {
        swipeContainer.setRefreshing(false);
    }

    @Override public void showBadgeCount(final int badgeCount) {
        // Called by the presenter and also directly by the badge broadcast receiver.
        badgeView.setCount(badgeCount);
    }

    @Override public void showMart(Mart mart) {
        this.mart = mart;
        // Keeps the field and the drawer menu on the same Mart.
        allMenuView.setMart(mart);
    }

    @Override public void showCardForSync() {
        frontCardView.getPresenter().setSyncing();
    }

    @Override public void showCardForSyncFailuer() {

    }

    @Override
    public void showCardForNormar(final MainResponse response) {
        // The front card gets user, mart, point and status at once; the back card gets only user
        // and mart, later.
        frontCardView.getPresenter().setCardData(
                response.getResultData().getUser(),
                response.getResultData().getMart(),
                response.getResultData().getPoint(),
                response.getResultData().getStatus()
        );

        // The no-argument Handler posts to the calling thread's Looper, so this must run on a
        // thread that has one, as the main thread does.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // 카드 뒷면 데이터는 0.5초 뒤에 설정함.
                        backCardView.getPresenter().setCardData(
                                response.getResultData().getUser(),
                                response.getResultData().getMart()
                        );

                    }
                },
                500);
    }

    @Override public void showCardForNotMartUser() {
        frontCardView.getPresenter().setNotMartUser();
    }

    @Override public void showNewMark(NewMark newMark) {

    }

    @Override public void showCouponBadge() {
        // The toolbar badge and the drawer menu's coupon badge are switched together, here and in
        // hideCouponBadge.
        tvCouponNewBadge.setVisibility(android.view.View.VISIBLE);
        allMenuView.showNewBadgeForCoupon(true);
    }

    @Override public void hideCouponBadge() {
        tvCouponNewBadge.setVisibility(android.view.View.GONE);
        allMenuView.showNewBadgeForCoupon(false);
    }

    @Override
    public void retryByNetworkFailure() {
        super.retryByNetworkFailure();
        // After the base class handles the network failure, data is requested again with 500 as
        // the delay.
        presenter.refreshMain(500);
    }

    //endregion

    public class CardChangeReceiver extends BroadcastReceiver {
        /**
         * Any broadcast on the card change action flips the card; the intent's contents are
         * ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            flipCard();
        }
    }

    public class MainDataRefreshReceiver extends BroadcastReceiver {
        /**
         * Tells the two registered actions apart by their action string; any other action does
         * nothing.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // refresh.
            if(intent.getAction().equals("com.zentabex.groupMart.mainDataRefresh")) {
                presenter.refreshMain();
            }
            // update badge count.
            else if(intent.getAction().equals("com.zentabex.groupMart.badgeCount")) {
                // A missing badgeCount extra shows 0.
                int count = intent.getIntExtra("badgeCount", 0);
                showBadgeCount(count);
            }
        }
    }
}

/*
 * Runs the shopping home screen for one mart: a tab strip and pager of goods categories, a side
 * drawer listing the same categories, and a floating cart bar. onCreate binds the views and wires
 * listeners in initializeView. It then creates the presenter, which calls back showCategories,
 * showCartInfo and showNewMark as its requests return. Local broadcasts about the cart update the
 * cart bar's count and price, or bring the bar back on screen. Collapsing the app bar past 100
 * pixels slides the cart bar away and expanding it slides the bar back, with isNestedScrollUp
 * tracking which side of that line the last offset fell on.
 */
package com.zentabex.group.views.shopping.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentabex.group.R;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.model.Mart;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.util.CommonUtils;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.common.MartBiView;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.views.shopping.search.ShoppingSearchActivity;

import java.util.List;

public class ShoppingMainActivity extends BaseActivity implements ShoppingMainPresenter.View {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tb_mart_order)
    Toolbar toolbar;
    @BindView(R.id.mart_bi_view)
    MartBiView martBiView;
    @BindView(R.id.nav_view)
    ShoppingNavigationView navigationView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.cart_layout)
    CartView cartView;
    @BindView(R.id.coordinatorWrapLayout)
    RelativeLayout coordinatorWrapLayout;
    @BindView(R.id.tab_all_layout)
    RelativeLayout tabAllLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.iv_new)
    ImageView ivNew;

    private ShoppingMainPresenter presenter;
    /**
     * Created only in showCategories when the list is non-empty, so it stays null until categories
     * arrive.
     */
    private ShoppingTabAdapter tabAdapter;

    /**
     * Read from the launching intent in initializeView and passed to the brand view.
     */
    private Mart mart;

    /**
     * One receiver is registered for both cart actions, so the single unregister in onDestroy
     * removes both.
     */
    private CartChangeReceiver cartChangeReceiver = new CartChangeReceiver();

    /**
     * Opens the screen with no preselected category, so showCategories stays on the first tab.
     */
    public static Intent buildIntent(Context context, Mart mart) {
        Intent intent = new Intent(context, ShoppingMainActivity.class);
        intent.putExtra("mart", mart);
        return intent;
    }

    /**
     * Also carries a category; showCategories matches its sequence number to open that page.
     */
    public static Intent buildIntent(Context context, Mart mart, GoodsCategory category) {
        Intent intent = new Intent(context, ShoppingMainActivity.class);
        intent.putExtra("mart", mart);
        intent.putExtra("goodsCategory", category);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_main);
        ButterKnife.bind(this);

        // Listeners for the tabs, pager, drawer and app bar are attached before the presenter
        // starts its requests.
        initializeView();

        presenter = new ShoppingMainPresenterImpl(this);
        // setView must come before fetch, because fetch calls showLoading on the view right away.
        presenter.setView(this);
        presenter.fetch();

        // 장바구니 변경 이벤트 등록
        LocalBroadcastManager.getInstance(this).registerReceiver(cartChangeReceiver, new IntentFilter("com.zentabex.group.changeCartData"));
        // 장바구니 체크한 이벤트 등록
        LocalBroadcastManager.getInstance(this).registerReceiver(cartChangeReceiver, new IntentFilter("com.zentabex.group.cartShowing"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 등록된 이벤트 해제
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartChangeReceiver);
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it; otherwise the activity handles back as
        // usual.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void initializeView() {
        CommonUtils.makeFullNavigationView(this, navigationView);
        // The toggle ties the drawer to the toolbar's navigation button; the two strings describe
        // the open and close actions for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);

        mart = getIntent().getParcelableExtra("mart");
        martBiView.setMart(mart);

        // Every drawer action closes the drawer first. A category click moves the pager to the
        // same index, which lines up because showCategories gives the drawer the same list as the
        // tabs.
        navigationView.setOnNavItemClickListener(new ShoppingNavigationView.OnNavItemClickListener() {
            @Override
            public void onCloseClick() {
                drawerLayout.closeDrawer(GravityCompat.START);
            }

            @Override
            public void onDeliveryClick() {
                drawerLayout.closeDrawer(GravityCompat.START);
                goToShoppingOrderHistory();
            }

            @Override
            public void onCategoryClick(int position) {
                drawerLayout.closeDrawer(GravityCompat.START);
                viewPager.setCurrentItem(position);
            }
        });

        // Pager swipes move the tab indicator, and the tab listener below moves the pager, which
        // keeps the tabs and pages in step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 탭 표시
                showFocus(tab, true);
                // 선택된 탭 표시
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The tab that loses selection drops its focused styling, so only one tab looks
                // selected.
                showFocus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        cartView.setOnScrollTopClickListener(new CartView.OnScrollTopClickListener() {
            @Override
            public void onClick() {
                // tabAdapter exists only after showCategories has run with a non-empty list; before
                // that there is no page to scroll.
                if (tabAdapter != null) {
                    tabAdapter.scrollToTop(viewPager.getCurrentItem());
                }
            }
        });

        // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // Example: with the flag false, an offset of -150 hides the cart once and sets the
                // flag; a later -160 does nothing; going back to -50 shows the cart and clears the
                // flag. An offset of exactly -100 counts as not scrolled up.
                if (offset < -100) {
                    if (!isNestedScrollUp) {
                        hideCartView();
                    }
                } else {
                    if (isNestedScrollUp) {
                        showCartView();
                    }
                }
                isNestedScrollUp = offset < -100;
            }
        });
    }

    /**
     * Both the home button and the mart brand view close this screen.
     */
    @OnClick({R.id.bt_home, R.id.mart_bi_view})
    public void onHomeClicked() {
        finish();
    }

    @OnClick(R.id.bt_search)
    public void onSearchClicked() {
        // The search screen receives the current cart info so it can show the same cart state.
        startActivity(ShoppingSearchActivity.buildIntent(this, cartView.getCartInfo()));
    }

    @Override
    public void showCategories(List<GoodsCategory> categories) {
        // A null or empty list leaves the tabs and pager empty and tabAdapter null.
        if (categories == null || categories.size() == 0) {
            return;
        }

        // Tabs are added in list order, so tab i, pager page i and drawer item i all stand for
        // categories.get(i).
        for (int i = 0; i < categories.size(); i++) {
            ShoppingTabView tabView = new ShoppingTabView(this);
            tabView.setGravity(Gravity.CENTER_HORIZONTAL);

            GoodsCategory category = categories.get(i);
            // Same repurchase special case as in ShoppingCategoryAdapter: a bundled icon instead
            // of an image path.
            if (category.getCtgrySeqno().equals(GoodsCategory.REPURCHASE)) {
                tabView.setCategory(R.drawable.ic_tab_repurchase, category.getCtgryName());
            } else {
                tabView.setCategory(category.getCategoryImagePath(), category.getCtgryName());
            }

            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }

        tabAdapter = new ShoppingTabAdapter(getSupportFragmentManager(), categories);
        viewPager.setAdapter(tabAdapter);
        // Keeps up to three pages on each side of the current one, so nearby tabs are not rebuilt
        // when switched.
        viewPager.setOffscreenPageLimit(3);

        // Marks the first tab as focused to match the pager's starting page 0.
        showFocus(tabLayout.getTabAt(0), true);
        navigationView.setCategories(categories);

        // The preselected category is matched by sequence number because it arrives through the
        // intent as a separate Parcelable object. If it matches index 2, the pager moves to page 2
        // and the page listener selects tab 2. The loop stops at the first match; with no match
        // the screen stays on page 0.
        GoodsCategory selectedCategory = getIntent().getParcelableExtra("goodsCategory");
        if (selectedCategory != null) {
            for (int i = 0; i < categories.size(); i++) {
                GoodsCategory category = categories.get(i);
                if (category.getCtgrySeqno().equals(selectedCategory.getCtgrySeqno())) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }

    }

    @Override
    public void showFocus(TabLayout.Tab tab, boolean selected) {
        // Tabs built in showCategories always carry a ShoppingTabView as their custom view.
        ShoppingTabView tabView = (ShoppingTabView) tab.getCustomView();
        tabView.setFocused(selected);
    }

    @Override
    public void showCartInfo(ShoppingCartResultData data) {
        cartView.setCartInfo(data);
    }

    @Override
    public void goToShoppingOrderHistory() {
        startActivity(ShoppingOrderHistoryActivity.buildIntent(this));
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showNewMark(boolean isNew) {
        // The presenter's new-order-status flag is shown on the drawer.
        navigationView.showNewMark(isNew);
    }

    /**
     * Handles the two actions registered in onCreate; each action updates only the cart bar.
     */
    public class CartChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.zentabex.group.changeCartData")) {
                // Missing extras count as 0.
                int count = intent.getIntExtra("cartCount", 0);
                int price = intent.getIntExtra("cartPrice", 0);

                cartView.setCartBadge(count);
                // setPrice returns the cart view, so refresh is applied to the same view after the
                // new price is set.
                cartView.setPrice(price).refresh();

            } else if (action.equals("com.zentabex.group.cartShowing")) {

                // The cart bar slides in, and 200 ms later the flag is cleared. The next app-bar
                // offset below -100 then hides the bar again instead of being skipped.
                showCartView();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isNestedScrollUp = false;
                    }
                }, 200);
            }
        }
    }

    /**
     * Gives other code holding this activity access to the cart bar.
     */
    public CartView getCartView() {
        return cartView;
    }


    /**
     * Does nothing if the cart bar is already shown. The view is made VISIBLE only once the
     * slide-up animation ends.
     */
    private void showCartView() {
        if( cartView.isShown()) {
            return;
        }

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up_100);

        cartView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cartView.setVisibility(android.view.View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The view becomes GONE only when the slide-down ends, so the animation plays before the bar
     * disappears.
     */
    private void hideCartView() {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down_100);

        cartView.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                cartView.setVisibility(android.view.View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * True when the last app-bar offset was below -100. It is set by the offset listener and
     * cleared by the cartShowing broadcast.
     */
    private boolean isNestedScrollUp;
}

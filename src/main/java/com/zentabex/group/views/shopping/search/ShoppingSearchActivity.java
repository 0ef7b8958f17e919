/*
 * Hosts the shopping search screen: a toolbar, a ShoppingSearchFragment in the search container,
 * and a cart view. The search keyword and the cart data come from the launching intent; when no
 * cart data was passed, CartInfoApi fetches it and onCartInfo shows it. A local broadcast receiver
 * keeps the cart badge and price in step with changes made elsewhere and can bring the cart view
 * back into sight. The fragment calls showCartView and hideCartView as its list scrolls.
 */
package com.zentabex.group.views.shopping.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.network.api.CartInfoApi;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.shopping.CartView;

public class ShoppingSearchActivity extends BaseActivity implements CartInfoApi.Listener {


    @BindView(R.id.tb_mart_search)
    Toolbar toolbar;
    @BindView(R.id.cart_view)
    CartView cartView;

    private Fragment searchFragment;

    private CartChangeReceiver cartChangeReceiver = new CartChangeReceiver();

    /**
     * Each buildIntent overload sets only one extra. A screen opened with cart data starts without
     * a keyword, and one opened with a keyword fetches the cart through CartInfoApi.
     */
    public static Intent buildIntent(Context context, ShoppingCartResultData cartInfo) {
        Intent intent = new Intent(context, ShoppingSearchActivity.class);
        intent.putExtra("cartInfo", cartInfo);
        return intent;
    }

    public static Intent buildIntent(Context context, String searchKeyword) {
        Intent intent = new Intent(context, ShoppingSearchActivity.class);
        intent.putExtra("searchKeyword", searchKeyword);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_search);
        ButterKnife.bind(this);

        initToolbar();

        String searchKeyword = getIntent().getStringExtra("searchKeyword");
        // A missing keyword becomes an empty string, which the fragment treats as no search to
        // run.
        if (TextUtils.isEmpty(searchKeyword)) {
            initSearch("");
        } else {
            initSearch(searchKeyword);
        }

        ShoppingCartResultData cartInfo = getIntent().getParcelableExtra("cartInfo");
        // initSearch has already set searchFragment by this point, and the scroll-to-top listener
        // in showCartInfo relies on that.
        if (cartInfo != null) {
            showCartInfo(cartInfo);
        } else {
            CartInfoApi cartInfoApi = new CartInfoApi(this, this);
            cartInfoApi.fetch();
        }

        //장바구니 개수 변경을 알리는 브로드캐스트
        LocalBroadcastManager.getInstance(this).registerReceiver(cartChangeReceiver, new IntentFilter("com.zentabex.group.changeCartData"));
        //장바구니 보여주기 브로드캐스트
        LocalBroadcastManager.getInstance(this).registerReceiver(cartChangeReceiver, new IntentFilter("com.zentabex.group.cartShowing"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One unregister removes the receiver from both filters it was registered with in
        // onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartChangeReceiver);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // An empty title keeps the activity label from showing in the toolbar.
        setTitle("");
    }

    private void initSearch(String searchKeyword) {
        searchFragment = ShoppingSearchFragment.newInstance(searchKeyword);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_container, searchFragment)
                .commit();
    }

    public void showCartView() {
        // isShown also checks the view's ancestors, so repeated calls while the cart is on screen
        // do not replay the slide-up animation.
        if (cartView.isShown()) return;

        cartView.setVisibility(View.VISIBLE);
        Animation startAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up_100);
        cartView.startAnimation(startAnim);
    }

    public void hideCartView() {
        // The same guard in reverse, so the slide-down runs only when the cart is actually on
        // screen.
        if (!cartView.isShown()) return;

        cartView.setVisibility(View.GONE);
        Animation endAnim = AnimationUtils.loadAnimation(this, R.anim.slide_down_100);
        cartView.startAnimation(endAnim);
    }

    public CartView getCartView() {
        return cartView;
    }

    public void showCartInfo(ShoppingCartResultData cartInfo) {
        cartView.setCartInfo(cartInfo);
        // A scroll-to-top click on the cart view is passed through the search fragment to its
        // current result list.
        cartView.setOnScrollTopClickListener(new CartView.OnScrollTopClickListener() {
            @Override
            public void onClick() {
                ((ShoppingSearchFragment) searchFragment).scrollToTop();
            }
        });
    }

    /**
     * 장바구니 정보를 받는 콜백
     * @param data 장바구니 데이터
     */
    @Override
    public void onCartInfo(ShoppingCartResultData data) {
        showCartInfo(data);
    }


    public class CartChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions registered in onCreate reach here, so anything other than a
            // cart-data change is the cart-showing request.
            if (intent.getAction().equals("com.zentabex.group.changeCartData")) {
                // Missing extras fall back to 0, so a broadcast without them sets both the badge
                // count and the price to 0.
                int cartCount = intent.getIntExtra("cartCount", 0);
                int cartPrice = intent.getIntExtra("cartPrice", 0);
                cartView.setCartBadge(cartCount);
                cartView.setPrice(cartPrice).refresh();

            } else {
                showCartView();
            }
        }
    }

}

/*
 * Shows one product's detail page in a WebView, with a native cart bar that tracks the cart's item
 * count and price. The bar is seeded from cart data carried in the Intent or, when that is absent,
 * from CartInfoApi. After that, a local broadcast receiver keeps it current; the receiver is
 * registered in onCreate and unregistered in onDestroy. When the page reports cart totals,
 * ShoppingGoodsDetailUrlExecutor passes them to the presenter, which calls back showCartInfo and
 * showAddCart here.
 */
package com.zentabex.group.views.shopping.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.network.api.CartInfoApi;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.BaseView;
import com.zentabex.group.views.shopping.AddCartResultDialog;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.webview.BaseWebChromeClient;
import com.zentabex.group.webview.BaseWebViewClient;
import com.zentabex.group.webview.WebViewActivity;
import com.zentabex.group.webview.WebViewUrl;
import com.zentabex.group.widget.HorzPassSwpieRefreshLayout;

public class ShoppingGoodsDetailActivity extends WebViewActivity implements ShoppingGoodsDetailPresenter.View {
    @BindView(R.id.srl_fragment)
    HorzPassSwpieRefreshLayout swpieRefreshLayout;
    @BindView(R.id.cart_view)
    CartView cartView;
    private ShoppingGoodsDetailPresenter presenter;
    /**
     * Created along with the activity so that the same instance is both registered and later
     * unregistered.
     */
    private CartChangeReceiver cartChangeReceiver = new CartChangeReceiver();

    /**
     * goodsSeqNo picks the page to load and imageUrl is shown in the add-to-cart dialog. cartData
     * may be null, in which case onCreate fetches the cart instead.
     */
    public static Intent buildIntent(Context context, int goodsSeqNo, String imageUrl, ShoppingCartResultData cartData) {
        Intent intent = new Intent(context, ShoppingGoodsDetailActivity.class);
        intent.putExtra("goodsSeqNo", goodsSeqNo);
        intent.putExtra("cartInfo", cartData);
        intent.putExtra("imageUrl", imageUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills swpieRefreshLayout and cartView from the window's views, so the layout must
        // already be set when this runs.
        ButterKnife.bind(this);
        // Listens for the same action that CartChangeReceiver checks, so local broadcasts of cart
        // changes reach the bar for as long as this activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(cartChangeReceiver, new IntentFilter("com.zentabex.group.changeCartData"));

        // With no cart data in the Intent, the bar stays unfilled until CartInfoApi's listener
        // delivers the current cart.
        if (getIntent().getParcelableExtra("cartInfo") == null) {
            new CartInfoApi(this, new CartInfoApi.Listener() {
                @Override
                public void onCartInfo(ShoppingCartResultData cartInfo) {
                    cartView.setCartInfo(cartInfo);
                }
            }).fetch();

        } else {
            cartView.setCartInfo(getIntent().getParcelableExtra("cartInfo"));
        }

        cartView.setOnScrollTopClickListener(new CartView.OnScrollTopClickListener() {
            @Override
            public void onClick() {
                // Scrolls the web page back to its top, not the native layout.
                getWebView().scrollTo(0, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate; without it the manager would keep this
        // destroyed activity's receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(cartChangeReceiver);
    }

    @Override
    protected void initializePresenter() {
        presenter = new ShoppingGoodsDetailPresenterImpl(this);
        // setupWebClient passes this presenter to the URL executor, which keeps the reference, so
        // this method has to run before setupWebClient.
        presenter.setView(this);
        presenter.setGoodsImageUrl(getIntent().getStringExtra("imageUrl"));
    }

    @Override
    protected String initializeUrl() {
        return WebViewUrl.getShoppingGoodsDetail(
                UserManager.getInstance(this).getUserKey(),
                getIntent().getIntExtra("goodsSeqNo", 0)
        );
    }

    @Override
    protected void setupWebClient() {
        ShoppingGoodsDetailWebViewClient webViewClient = new ShoppingGoodsDetailWebViewClient(this, this);
        ShoppingGoodsDetailUrlExecutor urlExcute = new ShoppingGoodsDetailUrlExecutor(presenter);
        webViewClient.setOnCustomUrlListener(urlExcute::execUrl);

        getWebView().setWebViewClient(webViewClient);
        getWebView().setWebChromeClient(new BaseWebChromeClient(this));
    }

    @Override
    protected String initializeToolbarTitle() {
        return getString(R.string.title_goods_detail);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shopping_goods_detail;
    }

    @Override
    public void showCartInfo(int cartPrice, int freePrice, int deliveryPrice, int cartCount) {
        cartView.setDeliveryPrice(freePrice, deliveryPrice);
        cartView.setCartBadge(cartCount);
        // refresh comes last, after the delivery prices, badge and price have all been set on the
        // bar.
        cartView.setPrice(cartPrice).refresh();
    }

    @Override
    public void showAddCart(String imageUrl) {
        AddCartResultDialog dialog = new AddCartResultDialog();
        dialog.setImage(imageUrl);
        // The dialog is shown under the tag "dlg"; imageUrl is null if the Intent carried none.
        dialog.show(getSupportFragmentManager(), "dlg");
    }

    public class CartChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras fall back to 0. This broadcast carries no delivery values, so only
            // the badge and the price change.
            if (intent.getAction().equals("com.zentabex.group.changeCartData")) {
                int cartCount = intent.getIntExtra("cartCount", 0);
                int cartPrice = intent.getIntExtra("cartPrice", 0);

                cartView.setCartBadge(cartCount);
                cartView.setPrice(cartPrice).refresh();
            }
        }
    }

    class ShoppingGoodsDetailWebViewClient extends BaseWebViewClient {
        public ShoppingGoodsDetailWebViewClient(BaseActivity activity, BaseView view) {
            super(activity, view);
        }
    }

}

/*
 * Takes the cart totals reported by the detail page and sends them three ways: to the view's cart
 * bar, to LocalBroadcaster, and to an add-to-cart dialog that shows the stored image URL.
 */
package com.zentabex.group.views.shopping.detail;

import android.app.Activity;

import com.zentabex.group.util.LocalBroadcaster;

public class ShoppingGoodsDetailPresenterImpl implements ShoppingGoodsDetailPresenter {
    private ShoppingGoodsDetailPresenter.View view;
    private Activity activity;
    private String goodsImageUrl;

    public ShoppingGoodsDetailPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(ShoppingGoodsDetailPresenter.View view) {
        this.view = view;
    }

    @Override
    public void setCartInfo(int cartPrice, int freePrice, int deliveryPrice, int cartCount) {
        // view must already be set through setView. The dialog gets whatever setGoodsImageUrl last
        // stored, or null if it was never called.
        view.showCartInfo(cartPrice, freePrice, deliveryPrice, cartCount);
        LocalBroadcaster.updateCartData(activity, cartCount, cartPrice);
        view.showAddCart(goodsImageUrl);
    }

    @Override
    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

}

/*
 * Contract between the product detail screen and its presenter: the presenter takes cart totals
 * and an image URL, and the View shows the cart bar and the add-to-cart dialog.
 */
package com.zentabex.group.views.shopping.detail;

import com.zentabex.group.views.base.BaseView;

public interface ShoppingGoodsDetailPresenter {
    void setView(View view);
    void setCartInfo(int cartPrice, int freePrice, int deliveryPrice, int cartCount);
    void setGoodsImageUrl(String goodsImageUrl);

    interface View extends BaseView {
        void showCartInfo(int cartPrice, int freePrice, int deliveryPrice, int cartCount);
        void showAddCart(String imageUrl);
    }
}

/*
 * Keeps one canceled flag for the order-detail screen: onOrderCanceled sets it and isOrderCanceled
 * reads it. Nothing resets it, so once set it stays true for the presenter's lifetime.
 */
package com.zentabex.group.views.shopping.order.detail;

import android.app.Activity;

public class ShoppingOrderDetailPresenterImpl implements ShoppingOrderDetailPresenter {

    private Activity activity;
    private View view;
    private boolean isCanceled = false;

    public ShoppingOrderDetailPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setView(ShoppingOrderDetailPresenter.View view) {
        this.view = view;
    }

    @Override
    public void onOrderCanceled() {
        this.isCanceled = true;
    }

    @Override
    public boolean isOrderCanceled() {
        return this.isCanceled;
    }
}

package com.zentabex.group.views.shopping.order.detail;

/**
 * Keeps whether the order shown on the detail page was canceled. View declares no methods.
 */
public interface ShoppingOrderDetailPresenter {

    interface View {}

    /**
     * 주문이 취소되었다고 알림
     */
    void onOrderCanceled();

    /**
     * 주문이 취소되었는지 리턴
     * @return 취소되었으면 true, 아니면 false
     */
    boolean isOrderCanceled();

    void setView(View view);
}

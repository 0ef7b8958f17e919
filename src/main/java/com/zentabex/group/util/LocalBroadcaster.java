package com.zentabex.group.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class LocalBroadcaster {

    public static final String ACTION_CART_CHANGE_DATA = "com.zentabex.group.changeCartData";
    public static final String ACTION_CART_SHOWING = "com.zentabex.group.cartShowing";

    /**
     * 카트에 담겨있는 정보를 로컬 브로드 캐스트로 전달
     *
     * @param cartCount 총 수량
     * @param cartPrice 총 금액
     */
    public static void updateCartData(Context context, int cartCount, int cartPrice) {
        Intent localIntent = new Intent(ACTION_CART_CHANGE_DATA);
        localIntent.putExtra("cartCount", cartCount);
        localIntent.putExtra("cartPrice", cartPrice);
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }

    /**
     * 카트 표시 요청을 로컬 브로드 캐스트로 전달
     */
    public static void showCart(Context context) {
        Intent localIntent = new Intent(ACTION_CART_SHOWING);
        LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
    }
}

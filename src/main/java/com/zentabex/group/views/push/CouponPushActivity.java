/*
 * Coupon push popup: it only routes buildIntent to this class and keeps every behaviour of
 * PushPopupActivity.
 */
package com.zentabex.group.views.push;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.model.Push;

/**
 * Popup for a coupon push.
 */
public class CouponPushActivity extends PushPopupActivity {

    public static Intent buildIntent(Context context, Push push) {
        return buildIntent(context, push, CouponPushActivity.class);
    }
}

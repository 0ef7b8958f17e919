package com.zentabex.group.views.push;

import android.content.Context;
import android.content.Intent;

import com.zentabex.group.model.Push;

/**
 * Popup for a receipt push. Its link opens the receipt screen rather than the message.
 */
public class ReceiptPushPopupActivity extends PushPopupActivity {

    public static Intent buildIntent(Context context, Push push) {
        return buildIntent(context, push, ReceiptPushPopupActivity.class);
    }

    @Override
    protected boolean isToDirectMsgList() {
        return false;
    }
}

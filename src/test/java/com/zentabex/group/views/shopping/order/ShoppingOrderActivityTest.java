/*
 * Checks the order page's commands. An order URL sent to the cart page opens the order activity
 * with that URL loaded. Each ymart command from the order page then either starts another screen
 * or finishes the order with a result code. The cart's own test shows that it closes on RESULT_OK
 * and stays open on RESULT_CANCELED.
 */
package com.zentabex.group.views.shopping.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.shopping.cart.ShoppingCartActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingOrderActivityTest {

    private final App app = App.getInstance();

    @Test
    public void orderPageRunsItsCommands() {
        SignedIn.member();
        ShoppingCartActivity cart = Ui.start(ShoppingCartActivity.buildIntent(app));
        String orderUrl = Url.getWebViewUrl(WebViewUrl.SHOPPING_ORDER + "?userKey=" + UserManager.getInstance(app).getUserKey());
        Ui.command(cart.getWebView(), orderUrl);
        ShoppingOrderActivity order = Ui.start(Ui.next(cart));
        // The order page loads exactly the URL the cart received.
        assertEquals(orderUrl, shadowOf(order.getWebView()).getLastLoadedUrl());

        Ui.command(order.getWebView(), "ymart://moveToSmartOrderDeliveryList");
        // Both the delivery list and the mart intro commands start a screen while the order page
        // stays open.
        assertEquals(ShoppingOrderHistoryActivity.class.getName(), Ui.next(order).getComponent().getClassName());
        Ui.command(order.getWebView(), "ymart://moveToMartIntro");
        assertEquals(MartInfoActivity.class.getName(), Ui.next(order).getComponent().getClassName());
        assertFalse(order.isFinishing());
        Ui.command(order.getWebView(), "ymart://moveToSmartOrderGoodsList");
        // Going to the goods list finishes the order with RESULT_OK.
        assertTrue(order.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());

        // This order activity is built straight from buildIntent with the order URL, without a
        // cart in front of it.
        ShoppingOrderActivity back = Ui.start(ShoppingOrderActivity.buildIntent(app, orderUrl));
        Ui.command(back.getWebView(), "ymart://moveToCart");
        // Going back to the cart finishes the order with RESULT_CANCELED.
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}

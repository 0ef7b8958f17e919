/*
 * Drives the cart web page end to end under Robolectric. A signed-in member opens the shopping
 * home and taps the cart bar to reach the cart, and the test then feeds the cart's WebView the
 * commands its page would send. Each command is checked by the screen it starts or by the cart bar
 * text it changes. The order page's result code decides whether the cart closes.
 */
package com.zentabex.group.views.shopping.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.views.shopping.Shopping;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;
import com.zentabex.group.views.shopping.order.ShoppingOrderActivity;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    private final App app = App.getInstance();

    @Test
    public void cartPageRunsItsCommandsAndClosesAfterAnOrder() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        CartView bar = home.getCartView();
        Ui.click(bar.findViewById(R.id.cart_badge_layout));
        ShoppingCartActivity cart = Ui.start(Ui.next(home));
        String userKey = UserManager.getInstance(app).getUserKey();
        // Tapping the badge area of the home's cart bar leads to the cart activity. Its page URL
        // carries the member's user key and mart group 1.
        assertTrue(shadowOf(cart.getWebView()).getLastLoadedUrl().endsWith(
                "/shop-front/web/shopping/smartOrder/cartDetail.do?userKey=" + userKey + "&martGroupNo=1"));

        Ui.command(cart.getWebView(), "ymart://moveToMartIntro");
        assertEquals(MartInfoActivity.class.getName(), Ui.next(cart).getComponent().getClassName());
        Ui.command(cart.getWebView(), "ymart://detailCart?cartPrice=7000&freePrice=30000&dlvryPrice=3000&cartCount=1");
        // The bar is read only after the main looper is idled, so the update this command triggers
        // has already run. cartCount 1 and cartPrice 7000 show as 1 and 7,000.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 7,000", Shopping.text(bar, R.id.tv_cart_badge) + " " + Shopping.text(bar, R.id.tv_price));

        String orderUrl = Url.getWebViewUrl(WebViewUrl.SHOPPING_ORDER + "?userKey=" + userKey);
        Ui.command(cart.getWebView(), orderUrl);
        Intent order = Ui.next(cart);
        // An order URL opened in the cart page starts the order activity, and the same URL rides
        // along in its url extra.
        assertEquals(ShoppingOrderActivity.class.getName() + " " + orderUrl, order.getComponent().getClassName() + " " + order.getStringExtra("url"));
        // A cancelled order leaves the cart open, while RESULT_OK from the same request finishes
        // it.
        shadowOf(cart).receiveResult(order, Activity.RESULT_CANCELED, null);
        assertFalse(cart.isFinishing());
        shadowOf(cart).receiveResult(order, Activity.RESULT_OK, null);
        assertTrue(cart.isFinishing());

        // A cart started on its own, with no order involved, also closes when its page asks for
        // the goods list.
        ShoppingCartActivity again = Ui.start(ShoppingCartActivity.buildIntent(app));
        Ui.command(again.getWebView(), "ymart://moveToSmartOrderGoodsList");
        assertTrue(again.isFinishing());
    }
}

/*
 * Checks the goods detail page. A goods row on the home's category page opens it for that goods
 * number. A cart command from its web page then refreshes the detail screen's own cart bar and
 * opens the add-to-cart dialog. The bar's top button scrolls the page back to the top.
 */
package com.zentabex.group.views.shopping.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.shopping.AddCartResultDialog;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.views.shopping.Shopping;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingGoodsDetailActivityTest {

    private final App app = App.getInstance();

    @Test
    public void goodsPageCartCommandUpdatesTheCartBar() throws Exception {
        SignedIn.member();
        // Goods 1001 is put in the cart before the home opens, so the cart already holds something
        // when the detail page sends its own totals.
        Shopping.addToCart(1001, 1);
        ShoppingMainActivity home = Shopping.open();
        Shopping.row(Shopping.goods(Shopping.page(home, "100")), 0).findViewById(R.id.container).performClick();
        Intent intent = Ui.next(home);
        assertEquals(1001, intent.getIntExtra("goodsSeqNo", 0));
        ShoppingGoodsDetailActivity detail = Ui.start(intent);
        // The page URL carries the member's user key, the goods number as searchGoodsSeqno, and
        // mart group 1.
        assertTrue(shadowOf(detail.getWebView()).getLastLoadedUrl().endsWith("/shop-front/web/shopping/smartOrder/goodsDetail.do?userKey="
                + UserManager.getInstance(app).getUserKey() + "&searchGoodsSeqno=1001&martGroupNo=1"));

        Ui.command(detail.getWebView(), "ymart://detailCart?cartPrice=35000&freePrice=40000&dlvryPrice=2500&cartCount=2");
        shadowOf(Looper.getMainLooper()).idle();
        // The second argument of label_delivery_free2 follows freePrice in steps of 10,000 won.
        // Here 40,000 gives 4, while the home's 30,000 gives 3.
        CartView cart = detail.findViewById(R.id.cart_view);
        // The page's fees, not the ones the bar had from the goods list (free from 30,000 won).
        assertEquals("2 35,000 " + app.getString(R.string.label_delivery_free2, 2500, 4), Shopping.text(cart, R.id.tv_cart_badge)
                + " " + Shopping.text(cart, R.id.tv_price) + " " + Shopping.text(cart, R.id.tv_delivery_price));
        // The same cart command also opens the add-to-cart result dialog under the tag dlg.
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("dlg") instanceof AddCartResultDialog);

        // Scrolling 400 pixels down first means that the later return to 0 can only come from the
        // top button moving the WebView.
        detail.getWebView().scrollTo(0, 400);
        Ui.click(cart.findViewById(R.id.top_bt_layout));
        assertEquals(0, detail.getWebView().getScrollY());
    }
}

/*
 * Checks the shopping home against the test server. It covers the category tabs, the cart bar
 * filled from a cart that already holds goods, the side drawer's category list and new-order mark,
 * and the buttons that lead to order history, to search, or back out. Two further tests cover the
 * cart bar's top button when there are no categories and after the activity is recreated.
 */
package com.zentabex.group.views.shopping.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.views.shopping.Shopping;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.views.shopping.search.ShoppingSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingMainActivityTest {

    private final App app = App.getInstance();

    @Test
    @SuppressWarnings("unchecked")
    public void homeShowsTheCategoriesTheCartAndTheNewOrderMark() throws Exception {
        SignedIn.member();
        // Two of goods 1001, the 11,610 won row, make the bar show one line totalling 23,220.
        Shopping.addToCart(1001, 2);
        // An order message the member has not read: menuMark's orderYn is Y.
        ((List<Object>) Ui.serverData("messages")).add(new Gson().fromJson(
                "{msgSeqno: 9, martSeqno: 1, msgDivCode: 'O', sendDtm: 1}", Class.forName("martserver.MartData$Msg")));
        // The unread order message is added before the home opens, so the home's first menu load
        // already sees it.
        ShoppingMainActivity home = Shopping.open();

        TabLayout tabs = home.findViewById(R.id.tablayout);
        // The tabs are waited for because the categories load asynchronously; the server data
        // gives three of them.
        Async.until(() -> tabs.getTabCount() == 3);
        assertEquals("정육/수산", Shopping.text(tabs.getTabAt(1).getCustomView(), R.id.tv_category));
        CartView cart = home.getCartView();
        // label_delivery_free2 gets the delivery price of 3,000 and 3, which stands for the 30,000
        // won free-delivery threshold.
        assertEquals("1 23,220 " + app.getString(R.string.label_delivery_free2, 3000, 3), Shopping.text(cart, R.id.tv_cart_badge)
                + " " + Shopping.text(cart, R.id.tv_price) + " " + Shopping.text(cart, R.id.tv_delivery_price));

        View drawer = home.findViewById(R.id.nav_view);
        // Tapping drawer position 2 moves the pager to page 2 and selects the matching tab.
        Shopping.tap(drawer.findViewById(R.id.rc_category), 2);
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(tabs.getTabAt(2).isSelected());
        View newMark = drawer.findViewById(R.id.iv_new);
        // The new-order mark appears once the menu data arrives. Tapping the delivery check opens
        // order history and hides the mark.
        Async.until(() -> newMark.getVisibility() == View.VISIBLE);
        Ui.click(drawer.findViewById(R.id.bt_delivery_check));
        assertEquals(ShoppingOrderHistoryActivity.class.getName(), Ui.next(home).getComponent().getClassName());
        assertEquals(View.GONE, newMark.getVisibility());

        Ui.click(home.findViewById(R.id.bt_search));
        Intent search = Ui.next(home);
        assertEquals(ShoppingSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the cart info with its count of 1.
        assertEquals(1, ((ShoppingCartResultData) search.getParcelableExtra("cartInfo")).getCartCount());
        // Tapping the mart logo view finishes the home.
        Ui.click(home.findViewById(R.id.mart_bi_view));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theTopButtonDoesNothingWhileThereAreNoCategories() {
        SignedIn.member();
        ((List<?>) Ui.serverData("categories")).clear();
        // With the server's categories cleared, the home has no tabs. The top button click must
        // not fail, and the tab count stays at 0.
        ShoppingMainActivity home = Shopping.open();
        Ui.click(home.getCartView().findViewById(R.id.top_bt_layout));
        assertEquals(0, ((TabLayout) home.findViewById(R.id.tablayout)).getTabCount());
    }

    @Test
    public void theTopButtonScrollsTheCategoryPageAfterThePhoneTurns() {
        SignedIn.member();
        // A separate controller is built from the opened home's intent so that the test can
        // recreate that activity.
        ActivityController<ShoppingMainActivity> controller = Robolectric.buildActivity(ShoppingMainActivity.class,
                Shopping.open().getIntent()).setup();
        // Page 100 is opened before the recreate and looked up again afterwards in the new
        // activity.
        Shopping.page(controller.get(), "100");
        controller.recreate();
        ShoppingMainActivity home = controller.get();
        RecyclerView goods = Shopping.goods(Shopping.page(home, "100"));
        goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
        Ui.click(home.getCartView().findViewById(R.id.top_bt_layout));
        // Position 0 getting a view holder shows that the list scrolled back from its last item to
        // the top.
        Async.until(() -> goods.findViewHolderForAdapterPosition(0) != null);
    }
}

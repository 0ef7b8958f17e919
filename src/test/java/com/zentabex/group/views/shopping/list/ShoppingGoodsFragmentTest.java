/*
 * Checks the category pages of the shopping home and their goods rows against the test server's
 * data. The tests read each page's sub-category strip and goods list, and tap rows and strip
 * entries. They also edit the server's goods list to change a goods state between loads. Cart
 * actions from a row are followed into the cart bars of both the home and a search screen. One
 * test rebuilds a page from a category whose seqno is a separate String. subCategories joins the
 * strip's labels so the whole strip can be compared with one expected string.
 */
package com.zentabex.group.views.shopping.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.shopping.AddCartResultDialog;
import com.zentabex.group.views.shopping.CartView;
import com.zentabex.group.views.shopping.Shopping;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;
import com.zentabex.group.views.shopping.search.ShoppingSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShoppingGoodsFragmentTest {

    private final App app = App.getInstance();

    @Test
    public void categoryPageListsItsGoodsBySubCategory() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        View page = Shopping.page(home, "100").getView();
        RecyclerView goods = page.findViewById(R.id.rc_goods);
        // Page 100 lays its goods out as a list and page 200 as a grid. The strip starts with All,
        // followed by the category's own sub-categories.
        assertEquals("All 과일 채소 버섯", subCategories(page));
        assertFalse(goods.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(Shopping.goods(Shopping.page(home, "200")).getLayoutManager() instanceof GridLayoutManager);

        // Row 0 shows 11,610 against a struck price of 12,900, which is 10% off (12,900 × 0.9 =
        // 11,610), and its sale icon is visible.
        View apple = Shopping.row(goods, 0);
        assertEquals("사과 1.5kg 11,610 won 12,900 won 10% off", Shopping.text(apple, R.id.tv_title) + " " + Shopping.text(apple, R.id.tv_price)
                + " " + Shopping.text(apple, R.id.tv_cancel_price) + " " + Shopping.text(apple, R.id.tv_bargain_sale));
        assertEquals(View.VISIBLE, apple.findViewById(R.id.iv_sale).getVisibility());
        // Row 2 is sold out: the sold-out layer covers it and its add-to-cart button is disabled.
        View onion = Shopping.row(goods, 2);
        assertEquals(View.VISIBLE, onion.findViewById(R.id.soldout_layout).getVisibility());
        assertFalse(onion.findViewById(R.id.bt_add_cart).isEnabled());

        ViewGroup strip = page.findViewById(R.id.sub_category_layout);
        // Child 2 is the strip's second named sub-category, which holds a single goods in the
        // server data.
        strip.getChildAt(2).findViewById(R.id.tv_sub_category).performClick();
        Async.until(() -> goods.getAdapter().getItemCount() == 1);
        // The onion is back: pull-down reloads the sub-category.
        for (Object g : (List<?>) Ui.serverData("goods")) {
            // Goods 1003 is the one that sub-category shows. Setting its state code to GS10 in the
            // server data makes the next load show it without the sold-out layer.
            if ((int) Ui.field(g, "martOrderGoodsSeqno") == 1003) {
                Ui.setField(g, "goodsStateCode", "GS10");
            }
        }
        ((SwipeRefreshLayout.OnRefreshListener) Ui.field(page.findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
        // Calling the swipe layout's listener directly does what a pull-down does. The wait ends
        // once the reloaded row is no longer marked sold out.
        Async.until(() -> Shopping.row(goods, 0).findViewById(R.id.soldout_layout).getVisibility() == View.GONE);

        // Child 3 has no goods, so the page hides the list and shows the empty-list message in its
        // error view.
        strip.getChildAt(3).findViewById(R.id.tv_sub_category).performClick();
        Async.until(() -> page.findViewById(R.id.error_nested_scrollview).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.label_shopping_goods_list_empty), Shopping.text(page, R.id.tv_error));
        assertEquals(View.GONE, goods.getVisibility());
    }

    @Test
    public void rowPutsItsQuantityInTheCartAndEveryCartBarShowsIt() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        // A search screen is started from the home's cart info, so a second cart bar exists to
        // receive the same update.
        ShoppingSearchActivity search = Ui.start(ShoppingSearchActivity.buildIntent(app, home.getCartView().getCartInfo()));
        View banana = Shopping.row(Shopping.goods(Shopping.page(home, "100")), 1);
        // Three pluses and three minuses, in this order, leave the row's order count at 2.
        for (int id : new int[] {R.id.bt_plus, R.id.bt_plus, R.id.bt_minus, R.id.bt_minus, R.id.bt_minus, R.id.bt_plus}) {
            banana.findViewById(id).performClick();
        }
        assertEquals("2", Shopping.text(banana, R.id.tv_order_count));
        // Adding to the cart opens the result dialog on the home activity under the tag dlg.
        Ui.click(banana.findViewById(R.id.bt_add_cart));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dlg") instanceof AddCartResultDialog);
        // Two bananas, a set of two at 3,500 won each.
        for (CartView cart : new CartView[] {home.getCartView(), search.getCartView()}) {
            // Both bars are polled because the update reaches them asynchronously. The total of
            // 7,000 is two bananas at the set price of 3,500, not at the list price of 3,980.
            Async.until(() -> cart.getBadgeCount() == 1);
            assertEquals("1 7,000", Shopping.text(cart, R.id.tv_cart_badge) + " " + Shopping.text(cart, R.id.tv_price));
        }
    }

    @Test
    public void thePhoneTurningRightAfterAnAddToCartLeavesTheCartAnimationBehind() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        View banana = Shopping.row(Shopping.goods(Shopping.page(home, "100")), 1);
        // The add-to-cart click is followed at once by recreate, as a rotation would do. Idling
        // for one second then runs any work still queued from the click. The test expects the old
        // activity to be destroyed by then, and it fails if that queued work throws.
        Ui.click(banana.findViewById(R.id.bt_add_cart));
        home.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.isDestroyed());
    }

    @Test
    public void discountLabelsFollowTheDiscountTypeAndUnit() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        // Buy 2 of each (list): the label tells the set, the price stays.
        View banana = Shopping.row(Shopping.goods(Shopping.page(home, "100")), 1);
        assertEquals("3,980 won Buy 2, each 3,500 won", Shopping.text(banana, R.id.tv_price) + " " + Shopping.text(banana, R.id.tv_bargain_sale));
        assertEquals(View.GONE, banana.findViewById(R.id.tv_cancel_price).getVisibility());
        // From 1 up (grid): a special price, the old one struck through.
        RecyclerView grid = Shopping.goods(Shopping.page(home, "200"));
        View beef = Shopping.row(grid, 0);
        assertEquals("25,900 won 29,900 won Special price", Shopping.text(beef, R.id.tv_price) + " "
                + Shopping.text(beef, R.id.tv_cancel_price) + " " + Shopping.text(beef, R.id.tv_bargain_sale));
        // No discount: a grid cell keeps the label's room.
        assertEquals(View.INVISIBLE, Shopping.row(grid, 1).findViewById(R.id.tv_bargain_sale).getVisibility());
    }

    @Test
    public void categoryThatCameThroughAParcelGetsOneAll() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        // The page's argument is the category it was built from; the test alters that same object.
        GoodsCategory shown = Shopping.page(home, "100").getArguments().getParcelable("goodsCategory");
        // Read from a Parcel on a phone, the seqno is a String of its own, equal to its "All" entry's
        // (Robolectric's Parcel hands back the same object).
        shown.setCtgrySeqno(new String(shown.getCtgrySeqno()));
        // A new page is built from the altered category and added to the home's layout. Its strip
        // must still show a single All entry.
        ShoppingGoodsFragment again = (ShoppingGoodsFragment) ShoppingGoodsFragment.newInstance(shown);
        home.getSupportFragmentManager().beginTransaction().add(R.id.coordinatorWrapLayout, again).commitNow();
        Async.until(() -> Shopping.goods(again).getChildCount() > 0);
        assertEquals("All 과일 채소 버섯", subCategories(again.getView()));
    }

    /**
     * Labels are joined left to right with one space between them and none at the start, giving
     * for example All followed by three names.
     */
    private static String subCategories(View page) {
        ViewGroup strip = page.findViewById(R.id.sub_category_layout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.append(i == 0 ? "" : " ").append(Shopping.text(strip.getChildAt(i), R.id.tv_sub_category));
        }
        return names.toString();
    }
}

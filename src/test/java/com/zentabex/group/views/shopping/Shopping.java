/*
 * Helpers shared by the smart shopping tests; they expect a member to be signed in already. open
 * loads the main data until the member's mart is known. It then taps the smart shopping button of
 * a main menu hosted in a blank activity, and waits for the shopping home's cart info. page and
 * row poll until fragments and rows are laid out, since they fill asynchronously. tap builds on
 * row to send a down and an up at a row's center.
 */
package com.zentabex.group.views.shopping;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.GoodsCategory;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.network.api.MainApi;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.main.MainMenuView;
import com.zentabex.group.views.shopping.list.ShoppingGoodsFragment;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;

import org.robolectric.Robolectric;

import java.io.IOException;

/** What the smart shopping tests share: the signed-in member's shopping home, its pages and rows. */
public final class Shopping {

    /**
     * Static helpers only; never instantiated.
     */
    private Shopping() {
    }

    /** Opens smart shopping for the signed-in member's mart from the main menu. */
    public static ShoppingMainActivity open() {
        App app = App.getInstance();
        // No listener is passed; the call is made so the member's mart gets stored, which the next
        // line waits for.
        new MainApi(app, null).getMain();
        Async.until(() -> UserManager.getInstance(app).getMart() != null);
        // A blank activity hosts the main menu view so its button can be clicked as on the main
        // screen.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        MainMenuView menu = new MainMenuView(main);
        main.setContentView(menu);
        Ui.click(menu.findViewById(R.id.bt_smart_shopping));
        // The button's started intent is run to get the shopping home.
        ShoppingMainActivity home = Ui.start(Ui.next(main));
        // Cart info arriving marks the home as loaded.
        Async.until(() -> home.getCartView().getCartInfo() != null);
        return home;
    }

    /** Puts count of the goods seqno in the member's cart through the app's own API. */
    public static void addToCart(int seqno, int count) throws IOException {
        // Calls the server straight through the API, so the cart changes on the server but not on
        // any screen already open.
        RestClient.getInstance().getApi().addCart(Url.getMartGroupNo(), UserManager.getInstance(App.getInstance()).getUserKey(),
                count, seqno, 0, 0, 0, 0).execute();
    }

    /** The page of the category ctgrySeqno once its goods have come. */
    public static ShoppingGoodsFragment page(ShoppingMainActivity home, String ctgrySeqno) {
        // A one-element array lets the polled lambda hand its find back.
        ShoppingGoodsFragment[] page = new ShoppingGoodsFragment[1];
        Async.until(() -> {
            // Each poll scans every attached fragment and matches the category by its
            // goodsCategory argument; if several match, the last wins.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShoppingGoodsFragment
                        && ((GoodsCategory) f.getArguments().getParcelable("goodsCategory")).getCtgrySeqno().equals(ctgrySeqno)) {
                    page[0] = (ShoppingGoodsFragment) f;
                }
            }
            // The page counts only once its goods list has laid out at least one row.
            return page[0] != null && goods(page[0]).getChildCount() > 0;
        });
        return page[0];
    }

    public static RecyclerView goods(ShoppingGoodsFragment page) {
        return page.getView().findViewById(R.id.rc_goods);
    }

    /** The laid-out row of position. */
    public static View row(RecyclerView list, int position) {
        // Scrolling first makes the list create a holder for position, which stays null until laid
        // out.
        list.scrollToPosition(position);
        Async.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the item of position as a finger does. */
    public static void tap(RecyclerView list, int position) {
        View item = row(list, position);
        // Left and top are relative to the list, which is also the frame dispatchTouchEvent uses,
        // so this is the row's center in the list.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share a down time and are 50 ms apart, within a tap's time, so the list sees
        // a click.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}

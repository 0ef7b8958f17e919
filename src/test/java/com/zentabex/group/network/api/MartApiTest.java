/*
 * Runs several mart API classes against the mart server TestApp starts and checks what each hands
 * its listener. Each test records the listener's calls as strings in calls and waits for the first
 * one. It then compares that string with the values the server holds for the signed-in member or
 * for the mart group. Some tests also check side effects: the member's mart kept in UserManager,
 * and the broadcasts for the cart and the main badge.
 */
package com.zentabex.group.network.api;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.SignedIn;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.resultdata.MainResultData;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;
import com.zentabex.group.network.RestClient;
import com.zentabex.group.network.Url;
import com.zentabex.group.util.LocalBroadcaster;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** MainApi, MartListApi, CartInfoApi, UnreadMessageApi and VersionApi against the mart server. */
@RunWith(RobolectricTestRunner.class)
public class MartApiTest {

    private final App app = App.getInstance();
    /**
     * Both success and failure callbacks add here, so the string compared shows which one ran.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void mainKeepsTheMembersMart() {
        SignedIn.member();
        new MainApi(app, new MainApi.Listener() {
            @Override
            public void onSuccess(MainResultData resultData) {
                calls.add(resultData.getStatus() + " " + resultData.getPoint());
            }

            @Override
            public void onFailure(String errorMessage) {
                calls.add(errorMessage);
            }
        }).getMain();
        Async.until(() -> !calls.isEmpty());
        // Status "A" and 12500 points are the member's values; a failure would put its message
        // here instead.
        assertEquals("A 12500", calls.get(0));
        // getMain also stores the member's mart in UserManager.
        assertEquals("행복마트 본점", UserManager.getInstance(app).getMart().getMartName());
    }

    @Test
    public void martListGivesTheFirstMart() {
        // Runs with no sign-in; the expected line is three marts, then the first one's name and
        // its number 1.
        new MartListApi(app, (martCount, name, martNo) -> calls.add(martCount + " " + name + " " + martNo)).fetch();
        Async.until(() -> !calls.isEmpty());
        assertEquals("3 행복마트 본점 1", calls.get(0));
    }

    @Test
    public void cartInfoGivesAndBroadcastsTheCart() throws IOException {
        SignedIn.member();
        // Two apples at their 10% rate's price, as the goods screen puts them in the cart.
        RestClient.getInstance().getApi().addCart(Url.getMartGroupNo(), UserManager.getInstance(app).getUserKey(),
                2, 1001, 3, 10, 11610, 0).execute();
        List<Intent> carts = Ui.broadcasts(LocalBroadcaster.ACTION_CART_CHANGE_DATA);
        new CartInfoApi(app, cart -> calls.add(cart.getCartCount() + " " + cart.getCartTotalPrice() + " "
                + cart.getDeliveryPrice() + " " + cart.getFreeDeliveryPrice() + " " + cart.getDeliveryLimitPrice())).fetch();
        Async.until(() -> !calls.isEmpty() && !carts.isEmpty());
        // The count is 1 because the cart holds one line of goods, though its quantity is 2; the
        // total is 2 × 11610 = 23220.
        assertEquals("[1 23220 3000 30000 0]", calls.toString());
        // Exactly one cart broadcast, carrying the same count and total the listener got.
        assertEquals(1, carts.size());
        assertEquals(1, carts.get(0).getIntExtra("cartCount", -1));
        assertEquals(23220, carts.get(0).getIntExtra("cartPrice", -1));
    }

    @Test
    public void unreadMessagesReachTheMainBadge() {
        SignedIn.member();
        List<Intent> badges = Ui.broadcasts(ReceiverAction.MAIN_BADGE_COUNT);
        // The broadcast expected after updateMainBadge carries 3, the member's unread messages.
        BadgeManager.getInstance(app).updateMainBadge();
        Async.until(() -> !badges.isEmpty());
        assertEquals(3, badges.get(0).getIntExtra("badgeCount", -1));
    }

    @Test
    public void versionOfThisBuildIsTheRecentOne() {
        new VersionApi(app, new VersionApi.Listener() {
            @Override
            public void onForceUpdate() {
                calls.add("force update");
            }

            @Override
            public void onRequestUpdate() {
                calls.add("request update");
            }

            @Override
            public void onVersionCheckError(int errorCode, String errorMsg) {
                calls.add(errorMsg);
            }

            @Override
            public void onRecently() {
                calls.add("recent");
            }
        }).getVersion();
        Async.until(() -> !calls.isEmpty());
        // The server holds no newer version than this build, so onRecently is the call expected.
        assertEquals("recent", calls.get(0));
    }
}

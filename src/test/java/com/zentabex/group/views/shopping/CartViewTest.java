/*
 * Checks which delivery hint the cart bar shows for each case of cart total, delivery fee,
 * free-delivery price and minimum order.
 */
package com.zentabex.group.views.shopping;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.model.resultdata.ShoppingCartResultData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartViewTest {

    private final App app = App.getInstance();
    /**
     * CartView needs an activity context, so a blank activity is built; the one bar is reused and
     * each case replaces its cart info.
     */
    private final CartView bar = new CartView(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void deliveryHintFollowsTheDeliveryRules() {
        // A total of 5000 below the 10000 minimum gives the minimum-order hint.
        assertEquals(app.getString(R.string.label_delivery_limit, 10000), hint("{cartPrice: 5000, dlvryPrice: 3000, freePrice: 30000, limitPrice: 10000}"));
        // A total reaching the free-delivery price with no fee gives the free hint.
        assertEquals(app.getString(R.string.label_delivery_free), hint("{cartPrice: 30000, dlvryPrice: 0, freePrice: 30000}"));
        assertEquals(app.getString(R.string.label_delivery_free3, 2500, 5), hint("{cartPrice: 3000, dlvryPrice: 2500, freePrice: 5500}"));
        assertEquals(app.getString(R.string.label_delivery_free4, 500, 900), hint("{cartPrice: 100, dlvryPrice: 500, freePrice: 900}"));
        // A free-delivery price of 0 gives the fee-only hint.
        assertEquals(app.getString(R.string.label_delivery_free1, 2500), hint("{cartPrice: 8000, dlvryPrice: 2500, freePrice: 0}"));
        // setDeliveryPrice and setPrice replace the cart info's fee, free price and total, and
        // refresh recomputes the hint: 12900 against 30000 and 3000 gives free2.
        bar.setCartInfo(new Gson().fromJson("{cartPrice: 0, dlvryPrice: 3000, freePrice: 30000, limitPrice: 10000}", ShoppingCartResultData.class));
        bar.setDeliveryPrice(30000, 3000);
        bar.setPrice(12900).refresh();
        assertEquals(app.getString(R.string.label_delivery_free2, 3000, 3), Shopping.text(bar, R.id.tv_delivery_price));
    }

    /**
     * Sets the cart from JSON, letting Gson fill absent fields with defaults, and returns the
     * delivery hint that setCartInfo put in place.
     */
    private String hint(String cart) {
        bar.setCartInfo(new Gson().fromJson(cart, ShoppingCartResultData.class));
        return Shopping.text(bar, R.id.tv_delivery_price);
    }
}

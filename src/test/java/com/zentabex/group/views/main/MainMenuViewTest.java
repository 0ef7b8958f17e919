/*
 * Taps each button in the main screen's menu row and checks which activity its intent names, plus
 * the mart and title extras where they matter. The second test moves the first server user to mart
 * 3 before the screen starts. There the smart-shopping button only shows an alert and starts no
 * activity.
 */
package com.zentabex.group.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.model.Mart;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The main screen's menu row. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuViewTest {

    private final App app = App.getInstance();

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Ui.mainScreen();
        Ui.opens(main, R.id.bt_sale, LeafletActivity.class);
        Ui.opens(main, R.id.bt_notice, NoticeActivity.class);
        Intent shopping = Ui.opens(main, R.id.bt_smart_shopping, ShoppingMainActivity.class);
        // The mart extra carries the member's mart number as a string, "1" for the default member.
        assertEquals("1", shopping.<Mart>getParcelableExtra("mart").getMartNo());
        Intent martList = Ui.opens(main, R.id.bt_change_mart, MartListActivity.class);
        // The mart list is told by its title extra to open as the change-mart page.
        assertEquals(app.getString(R.string.title_change_mart), martList.getStringExtra("title"));
        Ui.opens(main, R.id.bt_setting, SettingActivity.class);
    }

    @Test
    public void smartShoppingOfAMartWithoutOrderingOnlyAlerts() {
        // Changed before Ui.mainScreen(), so the screen loads mart 3 from the start.
        Ui.setField(((List<?>) Ui.serverData("users")).get(0), "martSeqno", 3);
        MainActivity main = Ui.mainScreen();
        Ui.click(main.findViewById(R.id.bt_smart_shopping));
        Ui.awaitAlert(app.getString(R.string.alert_shopping_not_use));
        // getNextStartedActivity returns null when nothing was started, so the alert is the
        // button's only effect.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}

package com.zentabex.group.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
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
        MainActivity main = signedInMain();
        assertEquals(LeafletActivity.class.getName(), open(main, R.id.bt_sale).getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), open(main, R.id.bt_notice).getComponent().getClassName());
        Intent shopping = open(main, R.id.bt_smart_shopping);
        assertEquals(ShoppingMainActivity.class.getName(), shopping.getComponent().getClassName());
        assertEquals("1", shopping.<Mart>getParcelableExtra("mart").getMartNo());
        Intent martList = open(main, R.id.bt_change_mart);
        assertEquals(MartListActivity.class.getName(), martList.getComponent().getClassName());
        assertEquals(app.getString(R.string.title_change_mart), martList.getStringExtra("title"));
        assertEquals(SettingActivity.class.getName(), open(main, R.id.bt_setting).getComponent().getClassName());
    }

    @Test
    public void smartShoppingOfAMartWithoutOrderingOnlyAlerts() {
        Ui.setField(((List<?>) Ui.serverData("users")).get(0), "martSeqno", 3);
        MainActivity main = signedInMain();
        Ui.click(main.findViewById(R.id.bt_smart_shopping));
        Ui.awaitAlert(app.getString(R.string.alert_shopping_not_use));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private MainActivity signedInMain() {
        SignedIn.member();
        MainActivity main = Ui.start(MainActivity.buildIntent(app));
        TextView martName = main.findViewById(R.id.front_card).findViewById(R.id.tv_mart_name);
        Async.until(() -> martName.getText().length() > 0);
        return main;
    }

    private static Intent open(MainActivity main, int button) {
        Ui.click(main.findViewById(button));
        return Ui.next(main);
    }
}

/*
 * Checks the all-menu screen that the main screen's bottom button opens, driving it with the
 * shared Ui helpers against the running mart server. openFromMain signs the seed member in, waits
 * for the main screen's mart, and starts the menu from the intent the main screen issued after
 * passing it through a Parcel. versionImage reads which drawable the update row currently shows,
 * so tests can poll until the version check lands. The second test edits the server's data before
 * opening the menu, so the same rows show a mart without receipts or ordering and a newer version.
 * The third rebuilds the activity to see that the barcode dialog survives it.
 */
package com.zentabex.group.views.allmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.BuildConfig;
import com.zentabex.group.R;
import com.zentabex.group.constants.StringKey;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.coupon.CouponStorageActivity;
import com.zentabex.group.views.cs.CSActivity;
import com.zentabex.group.views.leaflet.LeafletActivity;
import com.zentabex.group.views.main.MainActivity;
import com.zentabex.group.views.martinfo.MartInfoActivity;
import com.zentabex.group.views.martlist.MartListActivity;
import com.zentabex.group.views.notice.NoticeActivity;
import com.zentabex.group.views.notification.NotificationActivity;
import com.zentabex.group.views.password.ChangePasswordActivity;
import com.zentabex.group.views.point.PointActivity;
import com.zentabex.group.views.profile.MyProfileActivity;
import com.zentabex.group.views.receipt.ReceiptListActivity;
import com.zentabex.group.views.setting.SettingActivity;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;
import com.zentabex.group.views.shopping.order.history.ShoppingOrderHistoryActivity;
import com.zentabex.group.widget.dialog.BarcodeExpandDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** The all-menu screen the main screen's bottom button opens. */
@RunWith(RobolectricTestRunner.class)
public class AllMenuActivityTest {

    /**
     * Used only to resolve string resources into the texts the assertions expect.
     */
    private final App app = App.getInstance();

    @Test
    public void eachRowOpensItsScreenAndTheVersionRowSaysItIsTheNewest() {
        AllMenuActivity menu = openFromMain();
        // For the seed member's mart these three rows show; the second test checks that the same
        // three are GONE for another mart.
        for (int row : new int[] {R.id.bt_receipt, R.id.bt_smart_market, R.id.bt_delivery_tracking}) {
            assertEquals(View.VISIBLE, menu.findViewById(row).getVisibility());
        }
        // The coupon row's badge appears only after its data arrives, so the test polls instead of
        // asserting right away.
        Async.until(() -> menu.findViewById(R.id.bt_coupon_storage).findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, menu.findViewById(R.id.bt_homepage).getVisibility());
        // Each Ui.opens taps one row and takes that tap's started intent before the next tap, so
        // every check sees only its own launch.
        Ui.opens(menu, R.id.bt_coupon_storage, CouponStorageActivity.class);
        Ui.opens(menu, R.id.bt_delivery_tracking, ShoppingOrderHistoryActivity.class);
        Ui.opens(menu, R.id.bt_profile_modify, MyProfileActivity.class);
        Ui.opens(menu, R.id.bt_point_history, PointActivity.class);
        // Both leaflet rows open the same screen and differ only by this extra: the first row
        // leaves the key out entirely, the second sets it to true.
        assertFalse(Ui.opens(menu, R.id.bt_leaflet, LeafletActivity.class).hasExtra(StringKey.LEAFLET_TYPE2_FOR_WINPLUS));
        assertTrue(Ui.opens(menu, R.id.bt_leaflet2, LeafletActivity.class).getBooleanExtra(StringKey.LEAFLET_TYPE2_FOR_WINPLUS, false));
        Ui.opens(menu, R.id.bt_notification, NotificationActivity.class);
        Ui.opens(menu, R.id.bt_receipt, ReceiptListActivity.class);
        Ui.opens(menu, R.id.bt_smart_market, ShoppingMainActivity.class);
        Ui.opens(menu, R.id.bt_mart_introduce, MartInfoActivity.class);
        Ui.opens(menu, R.id.bt_mart_notice, NoticeActivity.class);
        Ui.opens(menu, R.id.bt_cs, CSActivity.class);
        // The mart list is reused for changing marts, so the menu passes the title through the
        // "title" extra.
        assertEquals(app.getString(R.string.title_change_mart), Ui.opens(menu, R.id.bt_change_mart, MartListActivity.class).getStringExtra("title"));
        Ui.opens(menu, R.id.bt_change_password, ChangePasswordActivity.class);
        Ui.opens(menu, R.id.bt_setting, SettingActivity.class);

        Ui.click(menu.findViewById(R.id.bt_barcode));
        // Ui.click idles the main looper, so the dialog fragment's transaction has been committed
        // by the time it is looked up by the "dlg" tag.
        BarcodeExpandDialog barcode = (BarcodeExpandDialog) menu.getSupportFragmentManager().findFragmentByTag("dlg");
        // The barcode layout keeps its value in a private "barcode" field, read here by reflection
        // and polled until the expected value is set.
        Async.until(() -> "8800001000011".equals(Ui.field(barcode.getView().findViewById(R.id.barcode_layout), "barcode")));
        Ui.click(barcode.getView().findViewById(R.id.bt_close));
        Async.until(() -> barcode.getDialog() == null);

        // versionImage gives 0 until the last child of the update row is an ImageView, so this
        // waits for the version check's result before tapping the row.
        Async.until(() -> versionImage(menu) == R.drawable.bt_ver_recent);
        Ui.click(menu.findViewById(R.id.bt_update));
        Ui.awaitAlert(app.getString(R.string.alert_recent_version));
        Ui.click(menu.findViewById(R.id.toolbar).findViewById(R.id.iv_close));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aMartWithoutReceiptsOrOrderingHidesThoseRowsAndANewerVersionOffersTheStore() {
        // serverData reaches by reflection into the running server's service data, so the cast is
        // unchecked.
        @SuppressWarnings("unchecked") Map<String, Object> versions = (Map<String, Object>) Ui.serverData("appVer");
        // Raises the maximum version of the entry under key "A", so the app's version is no longer
        // the newest.
        Ui.setField(versions.get("A"), "maxVer", "20190301");
        // Moves the first seed user to mart 3; the assertions below show that this mart hides the
        // receipt, shopping and delivery rows.
        Ui.setField(((List<?>) Ui.serverData("users")).get(0), "martSeqno", 3);
        AllMenuActivity menu = openFromMain();
        for (int row : new int[] {R.id.bt_receipt, R.id.bt_smart_market, R.id.bt_delivery_tracking}) {
            assertEquals(View.GONE, menu.findViewById(row).getVisibility());
        }
        // performClick still runs a GONE row's handler, which answers with an alert rather than a
        // new screen, as the null check after both taps confirms.
        Ui.click(menu.findViewById(R.id.bt_receipt));
        Ui.awaitAlert(app.getString(R.string.alert_receipt_not_use));
        Ui.click(menu.findViewById(R.id.bt_smart_market));
        Ui.awaitAlert(app.getString(R.string.alert_shopping_not_use));
        assertNull(shadowOf(menu).getNextStartedActivity());

        Async.until(() -> versionImage(menu) == R.drawable.bt_ver_update);
        Ui.click(menu.findViewById(R.id.bt_update));
        Ui.awaitAlert(app.getString(R.string.alert_update));
        // Accepting the update alert is what sends the user to the store.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Intent store = Ui.next(menu);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());
    }

    @Test
    public void theEnlargedBarcodeStaysAfterThePhoneTurns() {
        MainActivity main = Ui.mainScreen();
        Ui.click(main.findViewById(R.id.bt_bottom_menu));
        // Built through a controller, not Ui.start, because the test needs recreate; the intent is
        // the one the main screen started.
        ActivityController<AllMenuActivity> controller = Robolectric.buildActivity(AllMenuActivity.class, Ui.next(main)).setup();
        Ui.click(controller.get().findViewById(R.id.bt_barcode));
        // recreate destroys the activity and builds a new one, so the dialog must be looked up
        // again from controller.get(), not from the old instance.
        controller.recreate();
        BarcodeExpandDialog barcode = (BarcodeExpandDialog) controller.get().getSupportFragmentManager().findFragmentByTag("dlg");
        Async.until(() -> "8800001000011".equals(Ui.field(barcode.getView().findViewById(R.id.barcode_layout), "barcode")));
    }

    /** Signs in, waits for the main screen's mart and opens the all-menu as the system does, parcelling its intent. */
    private AllMenuActivity openFromMain() {
        MainActivity main = Ui.mainScreen();
        Ui.click(main.findViewById(R.id.bt_bottom_menu));
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back keeps only what survives parcelling,
        // as when the system delivers it between processes.
        Ui.next(main).writeToParcel(parcel, 0);
        // Rewinds to the start of the written data; without it createFromParcel would read from
        // the end.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Ui.start(intent);
    }

    private static int versionImage(AllMenuActivity menu) {
        ViewGroup row = menu.findViewById(R.id.bt_update);
        // For an empty row the index is -1, getChildAt returns null, and the check below gives 0.
        View last = row.getChildAt(row.getChildCount() - 1);
        // The shadow remembers the resource id the drawable was created from, which the tests
        // compare with R.drawable ids.
        return last instanceof ImageView ? shadowOf(((ImageView) last).getDrawable()).getCreatedFromResId() : 0;
    }
}

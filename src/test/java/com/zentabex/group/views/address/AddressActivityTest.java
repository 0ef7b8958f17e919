/*
 * Drives AddressActivity against the postal service: choose a province and a district in the two
 * spinners, search a road name, then pick a found address. pick waits until a spinner holds the
 * wanted entry before selecting it. search waits until the first row shows the searched words, so
 * each step sees the lists the step before it caused. The tests check the address handed back as
 * the result, the divider drawn between rows, and that the progress dialog closes when the
 * district request returns no body.
 */
package com.zentabex.group.views.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.TestApp;
import com.zentabex.group.model.Address;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * Each test gets a new screen, since JUnit creates a new instance for each test method.
     */
    private final AddressActivity screen = Ui.start(AddressActivity.buildIntent(App.getInstance()));

    /**
     * Picks the entry text in the spinner id once the postal service has filled it. Robolectric's
     * one-argument setSelection also calls the listener itself, so a province would fetch its districts
     * twice and the later list would reset the picked district; this form selects once, as a user does.
     */
    private void pick(int id, String text) {
        Spinner spinner = screen.findViewById(id);
        // Index 0 does not count as found here, so the wanted text must appear past the first
        // entry.
        Async.until(() -> position(spinner, text) > 0);
        spinner.setSelection(position(spinner, text), false);
        // Running the main looper for 100 ms lets the selection listener run and send its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int position(Spinner spinner, String text) {
        // A missing adapter counts as no match, so the wait in pick keeps going until the service
        // has filled the spinner.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (text.equals(spinner.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    private RecyclerView search(String words) {
        Ui.type(screen, R.id.et_af_road, words);
        Ui.click(screen.findViewById(R.id.btn_af_search));
        RecyclerView rows = screen.findViewById(R.id.rv_raf);
        // Waiting for the searched words in the first row stops a second search from passing on
        // the rows of the first, as when 사직로 is followed by 세종대로.
        Async.until(() -> rows.getChildCount() > 0 && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address_combined))
                .getText().toString().contains(words));
        return rows;
    }

    @Test
    public void roadSearchHandsBackThePickedAddress() {
        pick(R.id.spn_af_dist, "서울특별시");
        pick(R.id.spn_af_subdist, "종로구");
        // A first search before the one checked shows the list is replaced, not added to.
        search("사직로");
        RecyclerView rows = search("세종대로");
        assertEquals(1, rows.getAdapter().getItemCount());
        // After two searches the list still has one decoration.
        assertEquals(1, rows.getItemDecorationCount());

        rows.getChildAt(0).performClick();
        // Tapping a row finishes the screen with RESULT_OK and the picked address in the address
        // extra.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Address address = shadowOf(screen).getResultIntent().getParcelableExtra("address");
        assertEquals("03154", address.getZip());
        assertEquals("서울특별시 종로구 세종대로 175", address.getAddr());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLineSeparatesTheFoundAddresses() {
        pick(R.id.spn_af_dist, "서울특별시");
        pick(R.id.spn_af_subdist, "종로구");
        RecyclerView rows = search("로");
        Async.until(() -> rows.getChildCount() == 2);
        Bitmap drawn = Bitmap.createBitmap(rows.getWidth(), rows.getHeight(), Bitmap.Config.ARGB_8888);
        rows.draw(new Canvas(drawn));
        // The pixel just above the second row, at mid-width, is where the grey300 divider is
        // expected.
        assertEquals(ContextCompat.getColor(screen, R.color.grey300), drawn.getPixel(rows.getWidth() / 2, rows.getChildAt(1).getTop() - 1));
    }

    @Test
    public void anEmptyDistrictReplyStillClosesTheProgress() throws Exception {
        pick(R.id.spn_af_dist, "서울특별시");
        Spinner subdistricts = screen.findViewById(R.id.spn_af_subdist);
        Async.until(() -> position(subdistricts, "종로구") > 0);
        // the postal service answers the next requests with no body
        int[] answered = {0};
        // answered counts calls of the given action, and the wait below needs it above 0 before it
        // trusts the dialog state.
        HttpServer empty = Ui.answering(204, () -> answered[0]++);
        try {
            Spinner districts = screen.findViewById(R.id.spn_af_dist);
            districts.setSelection(position(districts, "경기도"), false);
            // Both conditions are needed: otherwise a dialog not yet shown would satisfy the wait
            // before any request was made.
            Async.until(() -> answered[0] > 0 && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            empty.stop(0);
            // TestApp.startServer stops the mart server and starts a new one on its old port,
            // setting ymart.host again.
            TestApp.startServer();
        }
    }
}

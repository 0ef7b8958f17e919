/*
 * Checks keyword search on the search screen opened from the shopping home's search button. An
 * empty keyword gives a toast. A keyword, whether submitted from the keyboard or the button, lists
 * the goods whose names contain it. Scrolling the results hides and shows the cart bar, and no
 * match shows the search image in place of the results. count reads the list's size for the
 * polling waits.
 */
package com.zentabex.group.views.shopping.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.shopping.Shopping;
import com.zentabex.group.views.shopping.main.ShoppingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShoppingSearchActivityTest {

    private final App app = App.getInstance();

    @Test
    public void keywordListsTheGoodsThatHoldIt() {
        SignedIn.member();
        ShoppingMainActivity home = Shopping.open();
        Ui.click(home.findViewById(R.id.bt_search));
        ShoppingSearchActivity search = Ui.start(Ui.next(home));
        EditText keyword = search.findViewById(R.id.et_search);

        Ui.click(search.findViewById(R.id.bt_search));
        // Searching with nothing typed only shows the toast.
        assertEquals(app.getString(R.string.label_must_input_search_keyword), ShadowToast.getTextOfLatestToast());

        keyword.setText("우유");
        // The keyboard's search action starts the search just as the button does.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Async.until(() -> count(search) == 1);
        assertEquals("흰우유 1L", Shopping.text(Shopping.row(search.findViewById(R.id.rc_goods), 0), R.id.tv_title));

        // Most names hold a space: a list long enough to scroll.
        keyword.setText(" ");
        Ui.click(search.findViewById(R.id.bt_search));
        Async.until(() -> count(search) == 8);
        RecyclerView goods = search.findViewById(R.id.rc_goods);
        // Scrolling down 200 pixels hides the cart bar, and scrolling back the same distance shows
        // it again.
        goods.scrollBy(0, 200);
        assertEquals(View.GONE, search.getCartView().getVisibility());
        goods.scrollBy(0, -200);
        assertEquals(View.VISIBLE, search.getCartView().getVisibility());

        keyword.setText("없는 상품");
        Ui.click(search.findViewById(R.id.bt_search));
        // With no match, the search image is shown and the result container is gone.
        Async.until(() -> search.findViewById(R.id.iv_search_image).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.result_container).getVisibility());
    }

    private static int count(ShoppingSearchActivity search) {
        RecyclerView goods = search.findViewById(R.id.rc_goods);
        // Returns 0 while the list or its adapter does not exist yet, so a wait can poll before
        // the first result arrives.
        return goods == null || goods.getAdapter() == null ? 0 : goods.getAdapter().getItemCount();
    }
}

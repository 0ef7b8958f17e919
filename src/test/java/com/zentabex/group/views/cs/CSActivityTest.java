/*
 * Checks the three buttons of the customer-service menu after SignedIn.member(). The FAQ button's
 * intent is started, and its web view must load the FAQ address built from the member's user key.
 * The two question buttons must each produce an intent for QnAActivity whose "type" extra is "qna"
 * or "qnaGoods".
 */
package com.zentabex.group.views.cs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.network.Url;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.webview.WebViewUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer-service menu: the FAQ page and the two kinds of question. */
@RunWith(RobolectricTestRunner.class)
public class CSActivityTest {

    /**
     * Supplies the context for the intent and for reading the user key from UserManager.
     */
    private final App app = App.getInstance();

    @Test
    public void theMenuOpensTheFaqPageAndBothKindsOfQuestion() {
        SignedIn.member();
        CSActivity activity = Ui.start(CSActivity.buildIntent(app));

        Ui.click(activity.findViewById(R.id.bt_faq));
        // The intent is taken before the next click, so each button is matched to the intent it
        // produced.
        FaqActivity faq = Ui.start(Ui.next(activity));
        assertEquals(Url.getWebViewUrl(WebViewUrl.getFaq(UserManager.getInstance(app).getUserKey())),
                shadowOf(faq.getWebView()).getLastLoadedUrl());

        Ui.click(activity.findViewById(R.id.bt_qna));
        assertQuestion(Ui.next(activity), "qna");
        Ui.click(activity.findViewById(R.id.bt_goods_question));
        assertQuestion(Ui.next(activity), "qnaGoods");
    }

    /**
     * Only the target class and the "type" extra are compared. Any other extras the intent carries
     * are not examined.
     */
    private static void assertQuestion(Intent intent, String type) {
        assertEquals(QnAActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
    }
}

/*
 * Tests of the policy links. The policy screen's five buttons each open the terms web screen with
 * a title and a terms number. The sign-up form's text carries three clickable spans that open the
 * same screen as a popup.
 */
package com.zentabex.group.views.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.signup.SignupActivity;
import com.zentabex.group.views.signup.SignupForNewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    private final App app = App.getInstance();

    @Test
    public void eachPolicyOpensItsTermsPage() {
        PolicyActivity policies = Ui.start(PolicyActivity.buildIntent(app));
        // buttons and titles are parallel arrays: button i must carry titles[i] and load
        // termsSeqno i + 1, so bt_policy3 gives the marketing title and termsSeqno=3.
        int[] buttons = {R.id.bt_policy1, R.id.bt_policy2, R.id.bt_policy3, R.id.bt_policy4, R.id.bt_policy5};
        int[] titles = {R.string.title_terms, R.string.title_privacy, R.string.title_marketing_agreement,
                R.string.title_location_agreement, R.string.title_ymart_point_merge_terms};
        for (int i = 0; i < buttons.length; i++) {
            Ui.click(policies.findViewById(buttons[i]));
            // Ui.next takes the intent the click started; Ui.start then runs it, so each loop
            // builds a new terms screen.
            Intent intent = Ui.next(policies);
            assertEquals(app.getString(titles[i]), intent.getStringExtra("title"));
            PolicyWebViewActivity page = Ui.start(intent);
            assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl()
                    .endsWith("/shop-front/web/login/terms.do?termsSeqno=" + (i + 1) + "&martGroupNo=1"));
        }
    }

    @Test
    public void signUpLinksOpenTheTermsPrivacyAndMarketingPages() {
        SignupActivity form = Ui.start(SignupForNewUserActivity.buildIntent(app));
        TextView links = form.findViewById(R.id.tv_policy);
        Spanned text = (Spanned) links.getText();
        // Spans come back in text order, and the loop expects that order to match idx 1, 2 and 3.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, spans.length);
        for (int i = 0; i < spans.length; i++) {
            spans[i].onClick(links);
            Intent intent = Ui.next(form);
            assertEquals(PolicyWebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra("idx", 0));
            // Opened from sign-up, the terms screen is marked as a popup.
            assertTrue(intent.getBooleanExtra("isPopup", false));
        }
    }
}

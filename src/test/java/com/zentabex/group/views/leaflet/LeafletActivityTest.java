/*
 * Checks that the two leaflet intents load different pages, leaflet.do and extraleaflet.do. Both
 * must be under the host system property and carry the same query of user key and martGroupNo=1.
 */
package com.zentabex.group.views.leaflet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zentabex.group.App;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeafletActivityTest {

    @Test
    public void eachKindOfLeafletLoadsItsPage() {
        SignedIn.member();
        App app = App.getInstance();
        // Shared query for both pages. The user key is read after sign-in, so it is the signed-in
        // member's key.
        String query = "?userKey=" + UserManager.getInstance(app).getUserKey() + "&martGroupNo=1";
        LeafletActivity leaflet = Ui.start(LeafletActivity.buildIntent(app));
        assertEquals(System.getProperty("ymart.host") + "shop-front/web/leaflet/leaflet.do" + query, shadowOf(leaflet.getWebView()).getLastLoadedUrl());
        LeafletActivity second = Ui.start(LeafletActivity.buildIntentForWinplusType2(app));
        assertEquals(System.getProperty("ymart.host") + "shop-front/web/leaflet/extraleaflet.do" + query, shadowOf(second.getWebView()).getLastLoadedUrl());
    }
}

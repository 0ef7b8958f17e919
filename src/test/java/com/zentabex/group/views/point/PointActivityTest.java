/*
 * Checks that the points screen loads the point list page for the signed-in member's user key and
 * mart group 1.
 */
package com.zentabex.group.views.point;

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
public class PointActivityTest {

    @Test
    public void pointPageLoadsForTheMemberAndGroup() {
        SignedIn.member();
        App app = App.getInstance();
        PointActivity point = Ui.start(PointActivity.buildIntent(app));
        // ymart.host is joined to the path with no separator, so its value ends with a slash.
        assertEquals(System.getProperty("ymart.host") + "shop-front/web/pointList.do?userKey="
                + UserManager.getInstance(app).getUserKey() + "&martGroupNo=1", shadowOf(point.getWebView()).getLastLoadedUrl());
    }
}

/*
 * Loads the mart information page and feeds its web view a goMap command. The command must open
 * NormalPopupWebViewActivity with the map title. That popup's page address repeats the command's
 * lat, lon and martname in order and appends martGroupNo=1.
 */
package com.zentabex.group.views.martinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.webview.NormalPopupWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MartInfoActivityTest {

    @Test
    public void pageLoadsAndItsGoMapCommandOpensTheMap() {
        SignedIn.member();
        App app = App.getInstance();
        // Base for both expected addresses, read from the host system property.
        String web = System.getProperty("ymart.host") + "shop-front/";
        MartInfoActivity info = Ui.start(MartInfoActivity.buildIntent(app));
        assertEquals(web + "web/introduceMart.do?userKey=" + UserManager.getInstance(app).getUserKey() + "&martGroupNo=1",
                shadowOf(info.getWebView()).getLastLoadedUrl());

        Ui.command(info.getWebView(), "ymart://goMap?lat=37.57&lon=126.97&martname=Main");
        Intent map = Ui.next(info);
        assertEquals(NormalPopupWebViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(app.getString(R.string.title_map), map.getStringExtra("title"));
        NormalPopupWebViewActivity popup = Ui.start(map);
        // Unlike the information page, the map address carries no user key. The command's
        // parameters pass through unchanged, with martGroupNo added last.
        assertEquals(web + "web/goMap.do?lat=37.57&lon=126.97&martname=Main&martGroupNo=1", shadowOf(popup.getWebView()).getLastLoadedUrl());
    }
}

package com.zentabex.group;

import android.support.v4.content.LocalBroadcastManager;

import com.facebook.soloader.SoLoader;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.LocationHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.widget.LoadingDialog;

import butterknife.internal.DebouncingOnClickListener;

import martserver.MartServer;

/**
 * The App as Robolectric hosts it: a JVM process has no native library folder for SoLoader; each test
 * is a fresh process (the app's singletons are dropped) pointed at a fresh mart server from stubs/.
 */
public class TestApp extends App {

    private static MartServer server;

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Ui.set(UserManager.class, null, "instance", null);
        Ui.set(GroupMartPreferences.class, null, "instance", null);
        Ui.set(BadgeManager.class, null, "instance", null);
        Ui.set(LocationHelper.class, null, "instance", null);
        Ui.set(LocalBroadcastManager.class, null, "mInstance", null);
        Ui.set(BaseActivity.class, null, "mNetworkErrDlgShowing", false);
        Ui.set(LoadingDialog.class, null, "mDialog", null);
        Ui.set(DebouncingOnClickListener.class, null, "enabled", true);
        startServer();
        super.onCreate();
    }

    public static synchronized MartServer startServer() {
        if (server != null) {
            server.stop();
        }
        server = MartServer.start(server == null ? 0 : server.port());
        System.setProperty("ymart.host", server.baseUrl());
        return server;
    }

    public static MartServer server() {
        return server;
    }
}

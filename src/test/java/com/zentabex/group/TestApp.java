package com.zentabex.group;

import android.support.v4.content.LocalBroadcastManager;

import com.facebook.soloader.SoLoader;
import com.zentabex.group.manager.BadgeManager;
import com.zentabex.group.manager.GroupMartPreferences;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.util.LocationHelper;
import com.zentabex.group.views.base.BaseActivity;
import com.zentabex.group.widget.LoadingDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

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
        set(UserManager.class, "instance", null);
        set(GroupMartPreferences.class, "instance", null);
        set(BadgeManager.class, "instance", null);
        set(LocationHelper.class, "instance", null);
        set(LocalBroadcastManager.class, "mInstance", null);
        set(BaseActivity.class, "mNetworkErrDlgShowing", false);
        set(LoadingDialog.class, "mDialog", null);
        set(DebouncingOnClickListener.class, "enabled", true);
        startServer();
        super.onCreate();
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

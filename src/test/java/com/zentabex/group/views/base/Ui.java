package com.zentabex.group.views.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.SignedIn;
import com.zentabex.group.TestApp;
import com.zentabex.group.views.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** What the screen tests share: starting screens, following where they go, their alerts and the mart server's data. */
public final class Ui {

    private Ui() {
    }

    /** Starts the screen that intent names, as the system would, and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps view and lets the app settle (ButterKnife drops a second tap before the looper runs). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the field id of activity. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Signs the seed member in and starts the main screen, once its card shows the member's mart. */
    public static MainActivity mainScreen() {
        SignedIn.member();
        MainActivity main = start(MainActivity.buildIntent(App.getInstance()));
        TextView martName = main.findViewById(R.id.front_card).findViewById(R.id.tv_mart_name);
        Async.until(() -> martName.getText().length() > 0);
        return main;
    }

    /** Taps the view id of activity, checks that it opens screen, and returns the intent that does. */
    public static Intent opens(Activity activity, int id, Class<?> screen) {
        click(activity.findViewById(id));
        Intent next = next(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the app until activity starts another screen, and returns its intent. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        Async.until(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    /** The next screen activity has started, past the system's permission prompts, or null. */
    public static Intent started(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Hands what callee finished with back to caller, which started it with request. */
    public static void result(Activity caller, Intent request, Activity callee) {
        Async.until(callee::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The message of the latest dialog when it is a showing alert, else null. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the app until the alert with this message shows. */
    public static void awaitAlert(String message) {
        try {
            Async.until(() -> message.equals(alert()));
        } catch (AssertionError e) {
            throw new AssertionError("expected the alert \"" + message + "\", shown: " + alert(), e);
        }
    }

    /** Sends the page's command (e.g. ymart://agreement?...) as its page would, through its WebViewClient. */
    public static void command(WebView web, String url) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The app's local broadcasts of these actions from now on, as they come. */
    public static List<Intent> broadcasts(String... actions) {
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        return received;
    }

    /**
     * Stops the mart server and answers every request on its port with status and no body, then runs
     * answered; the caller stops the server it returns.
     */
    public static HttpServer answering(int status, Runnable answered) throws IOException {
        int port = TestApp.server().port();
        TestApp.server().stop();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            answered.run();
        });
        http.start();
        return http;
    }

    /** The field name of the running mart server's data (stubs/server), to set up a case its seed lacks. */
    public static Object serverData(String name) {
        return field(field(field(TestApp.server(), "service"), "data"), name);
    }

    public static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setField(Object owner, String name, Object value) {
        set(owner.getClass(), owner, name, value);
    }

    /** Sets the field name that type declares on owner, or its static field with a null owner. */
    public static void set(Class<?> type, Object owner, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the latest alert. */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
    }
}

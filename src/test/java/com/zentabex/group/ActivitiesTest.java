/*
 * Smoke test over the manifest. After signing in the seed member, it reads every declared activity
 * and calls each of its public static buildIntent methods with placeholder arguments. It starts
 * the activity with each result, or with a plain intent when there is none. An activity passes if
 * it is finishing or its content view has a child.
 */
package com.zentabex.group;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.Mart;
import com.zentabex.group.network.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /** Every activity of the manifest opens, with the extras each of its buildIntent methods gives, and shows its layout. */
    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        // Signed in first, so UserManager has a mart to give for Mart arguments.
        SignedIn.member();
        App app = App.getInstance();
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            boolean opened = false;
            for (Method build : type.getDeclaredMethods()) {
                // Public methods only, so PushPopupActivity's package-private three-argument
                // builder is skipped; the prefix match also takes buildIntentForWinplusType2. Only
                // methods declared on the class itself are seen.
                if (Modifier.isPublic(build.getModifiers()) && build.getName().startsWith("buildIntent")) {
                    // The null target works because the builders are static.
                    open(type, (Intent) build.invoke(null, arguments(build.getParameterTypes(), app)));
                    opened = true;
                }
            }
            if (!opened) {
                open(type, new Intent(app, type));
            }
        }
    }

    private static void open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Finishing counts as a pass, for screens that close or move on at once.
        assertTrue(type.getName() + " shows its layout", activity.isFinishing() || content.getChildCount() > 0);
    }

    private static Object[] arguments(Class<?>[] types, App app) {
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            // Placeholder per parameter type; any other type is an empty object made by Gson from
            // {}, for example a Push with every field unset.
            arguments[i] = type == Context.class ? app
                    : type == int.class ? 1
                    : type == boolean.class ? false
                    : type == String.class ? Url.getWebViewUrl("page")
                    : type == String[].class ? new String[] {Url.getFileUrl("goods", "/1.png")}
                    : type == Mart.class ? UserManager.getInstance(app).getMart()
                    : new Gson().fromJson("{}", type);
        }
        return arguments;
    }
}

/*
 * Android application object for the whole process: it stores itself in a static field, then sets
 * up the Fresco image pipeline and Crashlytics crash reporting at start-up, and releases the
 * shared LocationHelper when the process terminates. Fresco is configured with downsampling and
 * with resize and rotate for network images, and its log level is lowered to DEBUG. initLogger has
 * no body.
 */
package com.zentabex.group;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.zentabex.group.util.LocationHelper;

import io.fabric.sdk.android.Fabric;

public class App extends MultiDexApplication {

    private static volatile App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any setup step, so getInstance already returns this object while the
        // libraries below start.
        instance = this;

        initImageLoader(this);
        initFabric(this);
        initLogger();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        LocationHelper.getInstance().release();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized App getInstance() {
        return instance;
    }

    private void initFabric(Context context) {
        CrashlyticsCore core = new CrashlyticsCore.Builder().build();
        Fabric.with(context, new Crashlytics.Builder().core(core).build());
    }

    private void initLogger() {
    }

    private void initImageLoader(Context context) {
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .build());
        FLog.setMinimumLoggingLevel(FLog.DEBUG);
    }
}

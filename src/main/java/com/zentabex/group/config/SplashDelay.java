/*
 * Returns the splash delay for the store chosen in BuildConfig: 0 for THEJ, 1000 for every other
 * store.
 */
package com.zentabex.group.config;

import com.zentabex.group.BuildConfig;

/**
 * 统一管理启动页的延迟时间
 */
public class SplashDelay {
    public static int getDelay() {
        switch (BuildConfig.MART_CONFIG) {
            case THEJ:
                return 0;
            default:
                return 1000;
        }
    }
}

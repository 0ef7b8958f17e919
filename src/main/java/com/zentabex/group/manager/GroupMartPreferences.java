/*
 * Singleton store for app-wide settings kept in the private "ymart" SharedPreferences file: the
 * marketing-push opt-in, do-not-disturb, the launcher badge count and whether permission info was
 * shown. UserManager opens the same file. Each setter writes with apply and then calls refresh to
 * fetch the handle again. clear wipes the entire file, including UserManager's login entries, and
 * keeps only the permission-shown flag. Getters return false or 0 for keys never written.
 */
package com.zentabex.group.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 공통설정 저장소
 */

public class GroupMartPreferences {

    private static GroupMartPreferences instance;

    private Context context;
    private SharedPreferences preferences;

    /**
     * Creates the instance once, with a double null check around a lock on UserManager.class. The
     * Context from the first call is kept for the life of the process.
     */
    public static GroupMartPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new GroupMartPreferences(context);
                }
            }
        }
        return instance;
    }

    private GroupMartPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ymart", Context.MODE_PRIVATE);
    }

    /**
     *  - 애플리케이션 preferences 정보를 갱신합니다.
     */
    public void refresh() {
        // Fetches the preferences handle for the same file name again. Every setter and clear call
        // this after writing.
        preferences = context.getSharedPreferences("ymart", Context.MODE_PRIVATE);
    }

    /**
     *  - 애플리케이션 설정정보를 초기화합니다.
     */
    public void clear() {
        // The flag is read before clearing because the clear below erases it.
        boolean isShowedLocationConfirm = hasShownPermissionInfo();

        SharedPreferences.Editor editor = preferences.edit();
        // This removes every key in the shared "ymart" file, not just this class's settings.
        editor.clear();
        editor.apply();

        if (isShowedLocationConfirm) {
            // apply updates the in-memory values at once, so this re-set lands after the clear.
            setHasShownPermissionInfo();
        }

        refresh();
    }

    /**
     * - 마케팅 푸시 수신여부를 설정합니다.
     */
    public void saveMarketingPushSetting(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("marketingPushReceive", value);
        editor.apply();
        refresh();
    }

    /**
     * - 현재 마케팅 푸시 수신여부를 출력합니다.
     */
    public boolean getMarketingPushSetting() {
        return preferences.getBoolean("marketingPushReceive", false);
    }

    /**
     * - '방해받지 않을 시간' 설정여부를 저장합니다.
     */
    public void saveDoNotDisturbSetting(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("doNotDisturb", value);
        editor.apply();
        refresh();
    }

    /**
     * - 현재 '방해받지 않을 시간' 설정여부를 출력합니다.
     */
    public boolean getDoNotDisturbSetting() {
        return preferences.getBoolean("doNotDisturb", false);
    }

    /**
     * - 런처 배지 카운트를 저장합니다.
     */
    public void saveLauncherBadgeCount(int nBadgeCount) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("launcherBadgeCount", nBadgeCount);
        editor.apply();
        refresh();
    }

    /**
     * - 현재 런처 배지 카운트를 출력합니다.
     */
    public int getLauncherBadgeCount() {
        // Returns 0 when no count has been saved. FcmListenerService adds 1 to this for each push
        // received while logged out.
        return preferences.getInt("launcherBadgeCount", 0);
    }

    /**
     * - 권한 안내 화면을 보여줬음을 저장합니다.
     */
    public void setHasShownPermissionInfo() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hasShownPermission", true);
        editor.apply();
        refresh();
    }

    /**
     * - 권한 안내 화면을 보여줬는지 여부를 출력합니다.
     */
    public boolean hasShownPermissionInfo() {
        // Returns false until setHasShownPermissionInfo runs, and keeps its value across clear.
        return preferences.getBoolean("hasShownPermission", false);
    }


}

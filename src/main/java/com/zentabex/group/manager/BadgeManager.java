/*
 * Sends unread-message counts out of the app by broadcast. The main-screen count goes as a local
 * broadcast inside the app process. The launcher count goes as a system-wide broadcast that also
 * carries this package and the splash activity. The no-argument updateMainBadge fetches the count
 * from the server and calls the int overload from the API listener, so the broadcast happens only
 * after the reply arrives. One shared instance holds the application context.
 */
package com.zentabex.group.manager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.network.api.UnreadMessageApi;

/**
 * 메인 화면과 런처 아이콘의 배지 카운트 갱신
 */
public class BadgeManager {

    /**
     * Class name put in the launcher broadcast next to the package name.
     */
    private static final String LAUNCHER_ACTIVITY = "com.zentabex.group.views.splash.SplashActivity";

    private static BadgeManager instance;

    private Context context;

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static BadgeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BadgeManager.class) {
                if (instance == null) {
                    instance = new BadgeManager(context);
                }
            }
        }
        return instance;
    }

    private BadgeManager(Context context) {
        // The application context is kept so the long-lived instance does not hold an activity.
        this.context = context.getApplicationContext();
    }

    /**
     * - 읽지 않은 메시지 수를 서버에서 받아 메인 배지를 갱신합니다.
     */
    public void updateMainBadge() {
        new UnreadMessageApi(context, new UnreadMessageApi.Listener() {
            @Override
            public void onUnreadMessage(int count) {
                updateMainBadge(count);
            }
        }).getCount();
    }

    /**
     * - 메인 화면에 배지 카운트를 로컬 브로드캐스트로 전달합니다.
     */
    public void updateMainBadge(int count) {
        Intent intent = new Intent(ReceiverAction.MAIN_BADGE_COUNT);
        intent.putExtra("badgeCount", count);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * - 런처 배지 카운트를 저장하고 런처에 전달합니다.
     */
    public void updateLauncherBadge(int count) {
        GroupMartPreferences.getInstance(context).saveLauncherBadgeCount(count);
        Intent intent = new Intent(ReceiverAction.LAUNCHER_BADGE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", LAUNCHER_ACTIVITY);
        context.sendBroadcast(intent);
    }
}

/*
 * Broadcast action strings; all but LAUNCHER_BADGE share the com.zentabex.groupMart prefix, which
 * keeps them apart from other apps' actions.
 */
package com.zentabex.group.constants;

public class ReceiverAction {

    public static final String MAIN_BADGE_COUNT = "com.zentabex.groupMart.badgeCount";
    /**
     * Uses an android.intent.action name rather than the app's own prefix.
     */
    public static final String LAUNCHER_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    public static final String NOTIFICATION_REFRESH = "com.zentabex.groupMart.notificationRefresh";

    public static final String FORCE_LOGOUT = "com.zentabex.groupMart.forceLogout";

    public static final String CONNECTION_FAILURE = "com.zentabex.groupMart.connectionFailure";

    public static final String QNA_REFRESH = "com.zentabex.groupMart.qnaRefresh";

    public static final String MAIN_DATA_REFRESH = "com.zentabex.groupMart.mainDataRefresh";

    /**
     * 更换不同的用户卡的广播通知
     */
    public static final String CHANGE_CARD = "com.zentabex.groupMart.changeCard";
}

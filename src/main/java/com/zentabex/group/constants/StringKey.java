/*
 * String keys shared across the app. Each value must stay unique, since two constants with the
 * same string would refer to the same entry wherever they are used. Renaming a value also stops it
 * matching data saved under the old string.
 */
package com.zentabex.group.constants;

public class StringKey {

    public static final String HAS_SHOWN_PERMISSION = "hasShownPermission";
    public static final String SEARCH_KEYWORD       = "searchKeyword";
    public static final String TYPE                 = "type";
    public static final String IS_POPUP             = "isPopup";
    public static final String MESSAGE              = "message";
    public static final String URL                  = "url";
    public static final String IMAGE_URL            = "imageUrl";
    /**
     * The string is "idx", not "index", so any code that reads the raw key must use "idx".
     */
    public static final String INDEX                = "idx";
    public static final String PARAM                = "param";
    /**
     * The string is "martSeqNo", while GOODS_SEQ_NO is "goodsSeqNo"; the string's capitals, not
     * the constant name's, are what must match.
     */
    public static final String MART_SEQNO           = "martSeqNo";
    public static final String GOODS_SEQ_NO         = "goodsSeqNo";
    public static final String QNA                  = "qna";
    public static final String TO_RECENT            = "toRecent";
    public static final String HINT                 = "hint";

    public static final String CART_COUNT           = "cartCount";
    public static final String CART_INFO            = "cartInfo";
    public static final String CART_PRICE           = "cartPrice";


    public static final String BG_COLOR             = "bgColor";

    public static final String TITLE                = "title";
    public static final String GOODS_CATEGORY_LIST  = "goodsCategoryList";
    public static final String GOODS_CATEGORY       = "goodsCategory";

    public static final String IS_MART_USER         = "isMartUser";

    public static final String INTRODUCE            = "introduce";
    public static final String DESC                 = "desc";
    public static final String TO_DIRECT_SMMS       = "toDirectSmms";
    public static final String IS_FULL_URL          = "isFullUrl";


    public static final String MART                 = "mart";
    public static final String PHONE_NO             = "phoneNo";
    public static final String PASSWORD             = "password";
    public static final String USER_NAME            = "userName";
    public static final String POSTAL_CODE          = "postalCode";
    /**
     * ADDRESS, ADDRESS1 and ADDRESS2 are three separate strings, each naming its own entry.
     */
    public static final String ADDRESS              = "address";
    public static final String ADDRESS1             = "address1";
    public static final String ADDRESS2             = "address2";

    public static final String QNA_GOODS            = "qnaGoods";

    public static final String USER                 = "user";
    public static final String PUSH_TOKEN_ID        = "pushTokenId";

    /**
     * "userKey" is a different key from USER ("user") above.
     */
    public static final String USER_KEY             = "userKey";

    public static final String FROM_LINK            = "fromLink";

    public static final String MSG_NO               = "msgNo";

    public static final String PUSH_DATA            = "pushData";

    //Badge count
    public static final String BADGE_COUNT          = "badgeCount";

    /**
     * Separate from BADGE_COUNT, so the two counts can hold different values.
     */
    public static final String LAUNCHER_BADGE_COUNT = "launcherBadgeCount";

    public static final String IS_READ              = "isRead";

    public static final String RECEIPT_URL          = "receiptUrl";
    public static final String BARCODE              = "barcode";

    public static final String LEAFLET_TYPE2_FOR_WINPLUS       = "leafletType2ForWinplus";

    public static final String LINK_DATA            = "linkData";

    public static final String DO_NOT_DISTURB       = "doNotDisturb";

    /**
     * 是否使用SwipeRefreshLayout, boolean
     */
    public static final String USE_SWIPE_REFRESH = "useSwipeRefresh";

    /**
     * "martName" is distinct from MART ("mart"), so the two keys never overwrite each other.
     */
    public static final String MART_NAME = "martName";

    //마케팅 푸쉬
    public static final String MARKETING_PUSH_RECEIVE = "marketingPushReceive";
}

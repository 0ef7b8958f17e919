/*
 * Builds every server address from the build flavor in BuildConfig.MART_CONFIG. YMART builds take
 * their host from the ymart.host system property, with a built-in fallback, while other flavors
 * use fixed hosts. API_HOST and POSTAL_API_HOST are computed once at class initialization, but
 * getWebViewUrl and getFileUrl read the property on each call. The endpoint constants are relative
 * file names that Retrofit appends to the base URL of the client that created the Api.
 */
package com.zentabex.group.network;

import com.zentabex.group.BuildConfig;

public class Url {

    public final class Path {
        public static final String SMMS = "smms";
    }

    // API
    public static final boolean RELEASE_LOG = false;
    public static final String API_HOST = getApiHost();

    private static String getApiHost() {
        String apiUrl = "";

        switch (BuildConfig.MART_CONFIG) {
            case YMART:
                // The property value must end with a slash, because the path is joined by plain
                // concatenation; a host value X/ gives X/shop-front/api/.
                apiUrl = System.getProperty("ymart.host", "https://203.0.113.10/") + "shop-front/api/";
                break;

            default:
                apiUrl = "https://web.app-host.example/api/";
                break;
        }

        return apiUrl;
    }

    // 우편번호 API
    public static final String POSTAL_API_HOST = System.getProperty("ymart.host", "http://api.postal-service.example/");
    /**
     * Starts with a slash, so Retrofit resolves it from the root of POSTAL_API_HOST.
     * POSTAL_API_HOST reads the same ymart.host property as the YMART branches, for every flavor.
     */
    public static final String POSTAL_CODE = "/Jzip/PostWebService.ashx";


    /**
     * Appends menu directly after the shop path with no separator, so menu is expected without a
     * leading slash.
     */
    public static String getWebViewUrl(String menu) {
        String apiUrl = "";

        switch (BuildConfig.MART_CONFIG) {
            case YMART:
                apiUrl = System.getProperty("ymart.host", "https://203.0.113.10/") + "shop-front/" + menu;
                break;

            default:
                apiUrl = "https://web.app-host.example/" + menu;
                break;
        }

        return apiUrl;
    }

    /**
     * Joins the host, files/, subPath and fileName with no separators added, so subPath needs its
     * own trailing slash to keep fileName a separate path segment.
     */
    public static String getFileUrl(String subPath, String fileName) {
        String apiUrl = "";

        switch (BuildConfig.MART_CONFIG) {
            case YMART:
                apiUrl = System.getProperty("ymart.host", "http://203.0.113.10/") + "files/" + subPath;
                break;

            default:
                apiUrl = "http://files.app-host.example/" + subPath;
                break;
        }

        return apiUrl + fileName;
    }


    // 그룹번호
    public static int getMartGroupNo() {
        return BuildConfig.MART_CONFIG.getGroupCode();
    }

    // 홈페이지
    public static String getHomepageUrl() {
        String apiUrl = "";

        // There is no default branch, so flavors other than THEJ and WINPLUS get an empty string.
        switch (BuildConfig.MART_CONFIG) {
            case THEJ:
                apiUrl = "http://www.shop-one.example/";
                break;

            case WINPLUS:
                apiUrl = "http://www.shop-two.example/";
                break;
        }

        return apiUrl;
    }

    // 커스텀 URL prefix
    public static String getCustomUrlPrefix() {
        return BuildConfig.MART_CONFIG.getCustomUrlPrefix();
    }

    //// 로그인
    public static final String LOGIN = "login.json";
    //// 로그아웃
    public static final String LOGOUT = "logout.json";
    //// 사용자 접속 디바이스 단말 정보 전달
    public static final String UPDATE_DEVICE_INFO = "device.json";
    //// 회원정보 변경
    public static final String UPDATE_USER_INFO = "updateUser.json";
    //// 회원 탈퇴
    public static final String WITHDRAW = "leave.json";
    //// 비밀번호 변경
    public static final String CHANGE_PASSWORD = "changePassword.json";
    //// 회원 체크
    public static final String CHECK_PHONE_NO = "checkPhoneNo.json";
    //// 회원 가입.
    public static final String SIGNUP = "join.json";

    //// 고객 문의하기
    public static final String CS_INQUIRE = "saveArtcl.json";
    //// 고객 정보 확인
    public static final String GET_USER_INFO = "user.json";


    //// 읽지 않은 쿠폰 수 조회
    public static final String UNREAD_COUPON_COUNT = "unreadCouponCount.json";
    //// 읽지 않은 메세지 수 조회
    public static final String REQUEST_UNREAD_MESSAGE_COUNT = "unreadMessageCount.json";
    //// NEW 표시 조회
    public static final String REQUEST_NEW_MARK = "menuMark.json";
    //// 사용자 접속 디바이스 정보 조회
    public static final String REQUEST_DEVICE_INFO = "deviceInfo.json";
    //// 장바구니 추가.
    public static final String ADD_CART = "setGoodsCart.json";
    //// 장바구니 조회.
    public static final String GET_CART_INFO = "getGoodsCart.json";
    /**
     * Shares ShoppingGoodsListResponse with the goods list endpoint, so both parse into the same
     * type.
     */
    public static final String PURCHASE_HISTORY = "getPurchaseHistoryGoods.json";
    //// 상품 카테고리 리스트 조회.
    public static final String GET_GOODS_CATEGORY_LIST = "getMartOrderCtgry.json";
    //// 상품 리스트 조회.
    public static final String GET_GOODS_LIST = "getSmartOrderGoodsList.json";

    //// 메인 api
    public static final String MAIN = "main.json";

    //// 푸시 토큰 등록.
    public static final String PUSH_TOKEN_REGISTRATION = "gcmId.json";
    //// 푸시 설정 정보 전달.
    public static final String PUSH_NOTIFICATION_SETTING_INFO = "notiInfo.json";
    //// 푸시 설정 정보 업데이트.
    public static final String PUSH_NOTIFICATION_SETTING = "noti.json";
    //// 메시지 목록 조회.
    public static final String NOTIFICATION_LIST = "messageList.json";

    //// 마트 리스트
    public static final String MART_LIST = "martList.json";
    public static final String VERSION = "appVer.json";

    /**
     * Used by getWinplusMainGoods, which sends only the user key and no group number.
     */
    public static final String WINPLUS_MAIN_GOODS = "winplusMainGoods.json";


}

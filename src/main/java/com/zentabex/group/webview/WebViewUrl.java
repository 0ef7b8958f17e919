/*
 * Builds the relative addresses of the server's web pages shown in the web views, each as a path
 * constant plus a query string. Every public builder formats its parameters into the path with
 * String.format and passes the result through makeGroupNo. makeGroupNo appends the mart group
 * number from Url.getMartGroupNo, so each built address ends with a martGroupNo parameter. Values
 * such as userKey are inserted as given, without URL encoding; only getGoMap encodes a value. The
 * nested Call and Params classes hold fixed command and key names.
 */
package com.zentabex.group.webview;

import android.net.Uri;

import com.zentabex.group.network.Url;

import java.util.Locale;

public class WebViewUrl {
	// for Login & SignUp
	public static final String FIND_PASSWORD = "web/login/findPassword.do";
	/**
	 * Paths are relative, with no leading slash. Public ones are reachable outside this class;
	 * private ones only through the builders here.
	 */
	public static final String FIND_PASSWORD_EX = "web/login/findPasswordEx.do";
	public static final String AGREEMENT_FOR_SIGNUP = "web/login/agreement.do";

	// for Brochure
	private static final String LEAFLET = "web/leaflet/leaflet.do";
	private static final String LEAFLET2 = "web/leaflet/extraleaflet.do";
	private static final String MART_INFO = "web/introduceMart.do";

	private static final String NOTIFICATION_DETAIL = "web/alarm/detail.do";
	private static final String NOTICE_LIST = "web/notice/list.do";
	public static final String NOTICE_DETAIL = "web/notice/detail.do";
	private static final String POINT = "web/pointList.do";
	private static final String POLICY = "web/login/terms.do";

	// for Location
	public static final String MART_LIST = "web/location/list.do";
	public static final String CHANGE_MART = "web/location/changeMart.do";
	private static final String MAP = "web/goMap.do";

	// for Receipt
	private static final String RECEIPT_LIST = "web/receipt/list.do";
	public static final String RECEIPT = "web/receipt/detail.do";

	// for Shopping
	private static final String GOODS_DETAIL = "web/shopping/smartOrder/goodsDetail.do";
	private static final String SHOPPING_CART = "web/shopping/smartOrder/cartDetail.do";
	private static final String ORDER_HISTORY = "web/mypage/smartOrder/list.do";
	public static final String SHOPPING_ORDER = "web/shopping/smartOrder/orderDetail.do";
	public static final String ORDER_DETAIL = "web/mypage/smartOrder/detail.do";

	/**
	 * Command names as plain strings, only declared in this class. Its FIND_PASSWORD_EX is
	 * "findPasswordEx", a different value from the outer path constant of the same name.
	 */
	public final class Call {
		public static final String BROWSER_OPEN = "browserOpen";
		public static final String START_LOAD = "startLoad";
		public static final String END_LOAD = "endLoad";
		public static final String LOGIN = "login";
		public static final String CLICK_PHOTO = "clickPhoto";
		public static final String AGREEMENT = "agreement";
		public static final String AGREEMENT_POINT = "agreementPoint";
		public static final String WEB_REFRESH = "webRefresh";
		public static final String SEARCH_MART = "searchMart";
		public static final String CHANGE_USER_MART = "changeUserMart";

		public static final String LINK = "link";
		public static final String GO_GPS_SETTING = "goGPSsetting";
		public static final String SEL_MART = "selMart";
		public static final String CLOSE = "close";
		public static final String FIND_PASSWORD_EX = "findPasswordEx";
		public static final String GOMAP = "goMap";
		public static final String DETAIL_CART = "detailCart";
		public static final String MOVE_TO_CART = "moveToCart";
		public static final String MOVE_TO_SMART_ORDER_GOODS_LIST = "moveToSmartOrderGoodsList";
		public static final String MOVE_TO_DELIVERY_LIST = "moveToSmartOrderDeliveryList";
		public static final String MOVE_TO_MART_INTRO = "moveToMartIntro";
	}

	/**
	 * LATITUDE, LONGITUDE and MART_NAME equal the lat, lon and martname keys that getGoMap writes
	 * into its query.
	 */
	public final class Params {
		public static final String URL = "url";
		public static final String PARAM = "param";

		// goMap
		public static final String LATITUDE = "lat";
		public static final String LONGITUDE = "lon";
		public static final String MART_NAME = "martname";

		public static final String ACTION = "action";
		public static final String DLVRY_PRICE = "dlvryPrice";
		public static final String FREE_PRICE = "freePrice";
		public static final String CART_PRICE = "cartPrice";
		public static final String MART_SEQNO = "martseqno";
		public static final String CART_COUNT = "cartCount";
		public static final String IMG = "img";
		public static final String IDX = "idx";
	}

	public static String getFindPasswordUrl() {
		// A path with no query, so makeGroupNo starts one: the result is
		// "web/login/findPassword.do?martGroupNo=N" for group number N.
		return makeGroupNo(String.format("%s", FIND_PASSWORD));
	}

	public static String getFindPasswordExUrl() {
		return makeGroupNo(String.format("%s", FIND_PASSWORD_EX));
	}

	public static String getAgreementForSignup() {
		return makeGroupNo(String.format("%s", AGREEMENT_FOR_SIGNUP));
	}

	public static String getLeafletUrl(String userKey) {
		// userKey goes in as given: with userKey "abc" and group 7 the result is
		// "web/leaflet/leaflet.do?userKey=abc&martGroupNo=7".
		return makeGroupNo(String.format("%s?userKey=%s", LEAFLET, userKey));
	}

	public static String getLeaflet2Url(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", LEAFLET2, userKey));
	}

	public static String getMartInfoUrl(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", MART_INFO, userKey));
	}

	public static String getNotificationDetail(String userKey, int seqno) {
		// seqno is printed with %d: 12 gives
		// "web/alarm/detail.do?userKey=k&searchMsgSeqno=12&martGroupNo=N".
		return makeGroupNo(String.format("%s?userKey=%s&searchMsgSeqno=%d", NOTIFICATION_DETAIL, userKey, seqno));
	}

	public static String getNoticeList(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", NOTICE_LIST, userKey));
	}

	public static String getNoticeDetail(String userKey, String main) {
		// main is appended verbatim after an ampersand, so it must already be one or more
		// key=value pairs: "a=1&b=2" yields
		// "web/notice/detail.do?userKey=k&a=1&b=2&martGroupNo=N".
		return makeGroupNo(String.format("%s?userKey=%s&%s", NOTICE_DETAIL, userKey, main));
	}

	public static String getPoint(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", POINT, userKey));
	}

	public static String getPolicy(int policyNo) {
		// No userKey here; policyNo alone selects the terms page, through termsSeqno.
		return makeGroupNo(String.format("%s?termsSeqno=%d", POLICY, policyNo));
	}

	public static String getMartList() {
		// Overload without coordinates; its only query parameter is the appended martGroupNo.
		return makeGroupNo(String.format("%s", MART_LIST));
	}

	public static String getMartList(double latitude, double longitude) {
		// %f prints six decimals with a dot in any device locale: 37.5 becomes "37.500000".
		return makeGroupNo(String.format(Locale.US, "%s?searchLat=%f&searchLon=%f", MART_LIST, latitude, longitude));
	}

	public static String getChangeMart(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", CHANGE_MART, userKey));
	}

	public static String getChangeMart(String userKey, double latitude, double longitude) {
		// Uses the same locale-fixed coordinate format as the two-argument getMartList, with
		// userKey placed first.
		return makeGroupNo(String.format(Locale.US, "%s?userKey=%s&searchLat=%f&searchLon=%f", CHANGE_MART, userKey, latitude, longitude));
	}

	/**
	 * Uri.encode turns a space into %20, so an address "Main St" becomes martname=Main%20St.
	 */
	public static String getGoMap(String latitude, String longitude, String address) {
		// The coordinates are strings and pass through exactly as given. address becomes the
		// martname value, URL-encoded.
		return makeGroupNo(String.format("%s?lat=%s&lon=%s&martname=%s", MAP, latitude, longitude, Uri.encode(address)));
	}

	public static String getReceiptList(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", RECEIPT_LIST, userKey));
	}

	public static String getShoppingGoodsDetail(String userKey, int goodsSeqno) {
		return makeGroupNo(String.format("%s?userKey=%s&searchGoodsSeqno=%d", GOODS_DETAIL, userKey, goodsSeqno));
	}

	public static String getShoppingCart(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", SHOPPING_CART, userKey));
	}

	public static String getOrderHistory(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", ORDER_HISTORY, userKey));

	}
	/**
	 * The remaining path constants are declared next to their builders, and all of them are
	 * public.
	 */
	public static final String COUPON = "web/coupon/list.do";

	public static String getCouponStore(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", COUPON, userKey));
	}

	public static final String FAQ = "web/faq/list.do";

	public static String getFaq(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s", FAQ, userKey));
	}

	public static final String QnA = "web/qna/list.do";

	public static String getQnA(String userKey) {

		// Shares the QnA path with getGoodsQnA; only the fixed bbsSeqno differs, 3 here and 4
		// there.
		return makeGroupNo(String.format("%s?userKey=%s&bbsSeqno=3", QnA, userKey));
	}


	public static String getGoodsQnA(String userKey) {
		return makeGroupNo(String.format("%s?userKey=%s&bbsSeqno=4", QnA, userKey));
	}

	/**
	 * Looks for '?' anywhere in the string. If a query already exists, the group number joins it
	 * with '&'; otherwise it starts the query with '?'. The group number is read on each call, and
	 * %d needs an integral value, or String.format throws IllegalFormatConversionException.
	 */
	private static String makeGroupNo(String url) {
		if (url.contains("?")) {
			url += String.format("&martGroupNo=%d", Url.getMartGroupNo());
		} else {
			url += String.format("?martGroupNo=%d", Url.getMartGroupNo());
		}
		return url;
	}

	/**
	 * Unlike the other paths, it has no web/ prefix and no builder here, so nothing in this class
	 * adds martGroupNo to it.
	 */
	public static final String DAUM_POSTAL = "daumPostal.do";
}

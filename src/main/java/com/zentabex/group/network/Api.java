/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps to a
 * relative path from Url and returns an unexecuted Call, which can be enqueued with a Callback
 * such as RestCallback or PostCallback. GET methods put their arguments in the query string, while
 * @FormUrlEncoded POST methods send them as form fields in the body. Both RestClient and
 * PostalClient instantiate this same interface, so a method's path resolves against the base URL
 * of whichever client created the proxy. Most endpoints pass a group number and a user key under
 * shared parameter names.
 */
package com.zentabex.group.network;

import com.zentabex.group.model.response.AddCartResponse;
import com.zentabex.group.model.response.AddressResponse;
import com.zentabex.group.model.response.BaseResponse;
import com.zentabex.group.model.response.CheckPhoneNoResponse;
import com.zentabex.group.model.response.DeviceInfoResponse;
import com.zentabex.group.model.response.DistrictResponse;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.model.response.MainResponse;
import com.zentabex.group.model.response.MartListResponse;
import com.zentabex.group.model.response.NewMarkResponse;
import com.zentabex.group.model.response.NotificationResponse;
import com.zentabex.group.model.response.PushNotificationSettingInfoResponse;
import com.zentabex.group.model.response.ShoppingCartResponse;
import com.zentabex.group.model.response.ShoppingCategoryResponse;
import com.zentabex.group.model.response.ShoppingGoodsListResponse;
import com.zentabex.group.model.response.SignupResponse;
import com.zentabex.group.model.response.UnreadCouponCountResponse;
import com.zentabex.group.model.response.UnreadMessageCountResponse;
import com.zentabex.group.model.response.UserInfoResponse;
import com.zentabex.group.model.response.VersionResponse;
import com.zentabex.group.model.response.WinplusMainGoodsResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds a proxy from these annotations, so the annotation strings are the wire contract:
 * renaming a Java parameter changes nothing, but editing an annotation string renames what the
 * server receives. For example, addCart sends its martGoodsSeqno argument under the form field
 * martOrderGoodsSeqno. Primitive int parameters are always sent, as decimal text, while a null
 * String argument is left out of the request by Retrofit. Each returned Call executes once, so a
 * retry needs clone(), which is what the callbacks do.
 */
public interface Api {

    /**
     * Wire name of the group number, used by every annotation that references it, so editing this
     * string renames that parameter on all of those endpoints at once.
     */
    String MART_GROUP_NO = "martGroupNo";
    /**
     * Wire name of the user key, used by every query and field annotation that references it.
     */
    String USER_KEY = "userKey";

    // 메인 정보
    @GET(Url.MAIN)
    Call<MainResponse> getMain(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey);

    // 윈플러스 메인 상품
    @GET(Url.WINPLUS_MAIN_GOODS)
    Call<WinplusMainGoodsResponse> getWinplusMainGoods(
            @Query(Api.USER_KEY) String userKey);


    // 로그인
    @FormUrlEncoded
    @POST(Url.LOGIN)
    Call<LoginResponse> login(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field("phoneNo") String phoneNo,
            @Field("pwd") String pwd);

    /**
     * Overload of login that posts to the same path with an extra newPhoneNo form field. A null
     * newPhoneNo produces the same body as the three-argument form, because Retrofit drops null
     * fields.
     */
    @FormUrlEncoded
    @POST(Url.LOGIN)
    Call<LoginResponse> login(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field("phoneNo") String phoneNo,
            @Field("pwd") String pwd,
            @Field("newPhoneNo") String newPhoneNo);

    // 로그아웃
    @FormUrlEncoded
    @POST(Url.LOGOUT)
    Call<BaseResponse> logout(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey);

    // 회원 정보
    @GET(Url.GET_USER_INFO)
    Call<UserInfoResponse> getUserInfo(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 회원가입
    @FormUrlEncoded
    @POST(Url.SIGNUP)
    Call<SignupResponse> signup(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field("phoneNo") String phoneNo,
            @Field("userName") String userName,
            @Field("pwd") String pwd,
            @Field("martSeqno") String martSeqno,
            @Field("os") String os,
            @Field("zip") String zip,
            @Field("addr1") String addr1,
            @Field("addr2") String addr2,
            @Field("agrmt1Yn") String agrmt1Yn,
            @Field("agrmt2Yn") String agrmt2Yn,
            @Field("agrmt3Yn") String agrmt3Yn,
            @Field("pushYn") String pushYn
    );

    // 휴대폰 번호 조회
    @GET(Url.CHECK_PHONE_NO)
    Call<CheckPhoneNoResponse> checkPhoneNo(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query("phoneNo") String phoneNo
    );

    /**
     * Posts search and param1 to POSTAL_CODE. Its leading slash makes Retrofit resolve it from the
     * host root rather than appending it to a base path. Through PostalClient's Api the request
     * goes to the postal host, but through RestClient's Api it would go to the main API host
     * instead.
     */
    @FormUrlEncoded
    @POST(Url.POSTAL_CODE)
    Call<DistrictResponse> getDistList(
            @Field("search") String search,
            @Field("param1") String param1
    );

    /**
     * Sends the same path and fields as getDistList; only the Gson target type differs, so the
     * right method depends on the shape of the response the server returns for these arguments.
     */
    @FormUrlEncoded
    @POST(Url.POSTAL_CODE)
    Call<AddressResponse> getAddrList(
            @Field("search") String search,
            @Field("param1") String param1
    );


    // 비밀번호 변경
    @FormUrlEncoded
    @POST(Url.CHANGE_PASSWORD)
    Call<BaseResponse> changePassword(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey,
            @Field("oldPwd") String oldPwd,
            @Field("pwd") String pwd
    );

    // 회원정보 수정
    @FormUrlEncoded
    @POST(Url.UPDATE_USER_INFO)
    Call<BaseResponse> updateUserInfo(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey,
            @Field("sex") String sex,
            @Field("birth") String birth,
            @Field("email") String email,
            @Field("zip") String zip,
            @Field("addr1") String addr1,
            @Field("addr2") String addr2
    );

    // 회원 탈퇴
    @FormUrlEncoded
    @POST(Url.WITHDRAW)
    Call<BaseResponse> widhdraw(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey,
            @Field("cntnt") String cntnt
    );

    // 푸시 토큰 전송
    @FormUrlEncoded
    @POST(Url.PUSH_TOKEN_REGISTRATION)
    Call<BaseResponse> pushTokenRegistration(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field("gcmId") String gcmId
    );

    // 푸시 설정 정보 조회
    @GET(Url.PUSH_NOTIFICATION_SETTING_INFO)
    Call<PushNotificationSettingInfoResponse> getPushNotificationSettingInfo(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 푸시 설정 업데이트
    @FormUrlEncoded
    @POST(Url.PUSH_NOTIFICATION_SETTING)
    Call<BaseResponse> setPushNotification(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey,
            @Field("type") String type,
            @Field("yn") String yn
    );


    // 마트 리스트
    @GET(Url.MART_LIST)
    Call<MartListResponse> getMartList(
            @Query(Api.MART_GROUP_NO) int martGroupNo
    );

    /**
     * Fetches the message list, keyed by the same group number and user key pair as the other
     * per-user GET endpoints.
     */
    @GET(Url.NOTIFICATION_LIST)
    Call<NotificationResponse> getNotificationList(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // NEW 표시
    @GET(Url.REQUEST_NEW_MARK)
    Call<NewMarkResponse> requestNewMark(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 사용자 접속 디바이스 정보 업데이트(단말 관리)
    @FormUrlEncoded
    @POST(Url.UPDATE_DEVICE_INFO)
    Call<BaseResponse> updateDeviceInfo(
            @Field(Api.MART_GROUP_NO) int martGroupNo,
            @Field(Api.USER_KEY) String userKey,
            @Field("gcmId") String gcmId,
            @Field("os") String os,
            @Field("osVer") String osVer,
            @Field("telecom") String telecom,
            @Field("modelName") String modelName,
            @Field("appVer") String appVer
    );

    // 사용자 접속 디바이스 정보 조회(단말 관리)
    @GET(Url.REQUEST_DEVICE_INFO)
    Call<DeviceInfoResponse> requestDeviceInfo(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    /**
     * Unlike the form endpoints, this one takes a prebuilt RequestBody and sends it unchanged. The
     * caller therefore picks the content type and encodes every field itself, including any group
     * number or user key.
     */
    @POST(Url.CS_INQUIRE)
    Call<BaseResponse> csInquire(
            @Body RequestBody body
    );

    // 버전 조회
    @GET(Url.VERSION)
    Call<VersionResponse> getVersion(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query("os") String os
    );

    // 장바구니 추가
    @FormUrlEncoded
    @POST(Url.ADD_CART)
    Call<AddCartResponse> addCart(
        @Field(Api.MART_GROUP_NO) int martGroupNo,
        @Field(Api.USER_KEY) String userKey,
        @Field("orderCount") int orderCount,
        @Field("martOrderGoodsSeqno") int martGoodsSeqno,
        @Field("dscntDivCode") int dscntDivCode,
        @Field("dscntRate") int dscntRate,
        @Field("dscntPrice") int dscntPrice,
        @Field("dscntUnit") int dscntUnit
    );

    // 장바구니 정보 조회
    @GET(Url.GET_CART_INFO)
    Call<ShoppingCartResponse> getCartInfo(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 구매 이력 조회
    @GET(Url.PURCHASE_HISTORY)
    Call<ShoppingGoodsListResponse> getPurchaseHistoryGoods(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 상품 분류 조회
    @GET(Url.GET_GOODS_CATEGORY_LIST)
    Call<ShoppingCategoryResponse> getGoodsCategoryList(
        @Query(Api.MART_GROUP_NO) int martGroupNo,
        @Query(Api.USER_KEY) String userKey
    );

    // 상품 리스트 조회
    @GET(Url.GET_GOODS_LIST)
    Call<ShoppingGoodsListResponse> getGoodsList(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey,
            @Query("searchSmartOrderCategorySeqno") String searchSmartOrderCategorySeqno,
            @Query("searchKeyword") String searchKeyword
    );

    // 읽지 않은 메세지 수
    @GET(Url.REQUEST_UNREAD_MESSAGE_COUNT)
    Call<UnreadMessageCountResponse> getUnreadMessageCount(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );

    // 읽지 않은 쿠폰 수 조회
    @GET(Url.UNREAD_COUPON_COUNT)
    Call<UnreadCouponCountResponse> getUnreadCouponCount(
            @Query(Api.MART_GROUP_NO) int martGroupNo,
            @Query(Api.USER_KEY) String userKey
    );
}

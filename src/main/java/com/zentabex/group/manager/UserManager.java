package com.zentabex.group.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zentabex.group.model.Mart;
import com.zentabex.group.model.User;

/**
 * 사용자 정보 저장소
 */

public class UserManager {

    private static UserManager instance;

    private Context context;
    private String userKey; //사용자 고유 키값
    private boolean isMartSyncing = false; //마트 정보 동기화 여부
    private Mart mart;
    private User user;

    private SharedPreferences preferences;

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    private UserManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ymart", Context.MODE_PRIVATE);
    }

    /**
     * - 저장해 둔 전화번호를 반환합니다.
     */
    public String getPhoneNum() {
        return preferences.getString("phoneNo", "");
    }

    /**
     * - 저장해 둔 비밀번호를 반환합니다.
     */
    public String getPassword() {
        return preferences.getString("password", "");
    }

    /**
     * - 사용자의 전화번호와 암호를 저장합니다.
     *
     * 로그인 성공 시, 자동로그인을 위해 사용자의 정보를 저장합니다.
     */
    public void saveLoginInfo(String phoneNum, String password) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phoneNo", phoneNum);
        editor.putString("password", password);
        editor.apply();
    }

    /**
     * - 비밀번호만 저장합니다.
     */
    public void savePassword(String password) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("password", password);
        editor.apply();
    }

    /**
     * - 사용자의 Key를 출력합니다.
     */
    public String getUserKey() {
        userKey = preferences.getString("userKey", "");
        return userKey;
    }

    /**
     * - 사용자의 Key를 전역 변수 및 shared preferences 에도 저장합니다.
     */
    public void setUserKey(String userKey) {
        this.userKey = userKey;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userKey", userKey);
        editor.apply();
    }

    /**
     * - 사용자 객체를 반환합니다.
     *
     * Gson 라이브러리의 fromJson() 메서드는 JSON 를 파라미터 클래스의 객체로 만드는 데 사용됩니다.
     */
    public User getUser() {
        String json = preferences.getString("user", "");
        user = new Gson().fromJson(json, User.class);
        return user;
    }

    /**
     * - 사용자 객체를 저장합니다.
     *
     * 객체를 JSON 으로 변경해서 저장합니다. Gson 라이브러리의 toJson() 메서드는 자바 객체를 받아서 JSON 형태의 문자열을 만들어 냅니다.
     */
    public void setUser(User user) {
        this.user = user;
        String json = new Gson().toJson(user);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", json);
        editor.apply();
    }

    public void setMart(Mart mart) {
        this.mart = mart;
    }

    public Mart getMart() {
        return mart;
    }

    public boolean isMartSyncing() {
        return isMartSyncing;
    }

    public void setMartSyncing(boolean syncing) {
        isMartSyncing = syncing;
    }

    /**
     * - 로그인 여부를 반환합니다.(userKey 의 유무를 확인합니다.)
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(preferences.getString("userKey", ""));
    }

    /**
     * - 자동 로그인 여부를 반환합니다.
     *
     * 비밀번호가 저장되어 있는 경우, 자동 로그인 상태라고 간주합니다.
     */
    public boolean isAutoLogin() {
        return !TextUtils.isEmpty(preferences.getString("password", ""));
    }

    /**
     * - 전화번호와 비밀번호를 비우고 사용자의 키값을 비웁니다.
     */
    public void allClear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phoneNo", "");
        editor.putString("password", "");
        editor.apply();
        clearUserKey();
    }

    /**
     * - 전화번호, 비밀번호는 유지하고 사용자 정보와 키값만을 비웁니다.
     */
    public void clearUserKey() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", "");
        editor.putString("userKey", "");
        editor.apply();
        setUserKey("");
    }

}

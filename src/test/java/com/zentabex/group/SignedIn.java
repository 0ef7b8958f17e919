package com.zentabex.group;

import com.zentabex.group.manager.UserManager;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.network.api.LoginApi;

/** Signs a user in through the app's own LoginApi, as the sign-in screen does. */
public final class SignedIn {

    private SignedIn() {
    }

    /** The seed member of mart 1. */
    public static void member() {
        as("01012345678", "1234");
    }

    public static void as(String phoneNo, String password) {
        App app = App.getInstance();
        new LoginApi(app, new LoginApi.Listener() {
            @Override
            public void onLoggedIn(LoginResponse response) {
            }

            @Override
            public void onLoginFailure(int errorCode, String resultMsg) {
                throw new AssertionError(resultMsg);
            }
        }).login(phoneNo, password);
        Async.until(() -> UserManager.getInstance(app).isLoggedIn());
    }
}

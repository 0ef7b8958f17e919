/*
 * Checks how RestCallback turns replies from the mart server into the app's reactions, with
 * MainApi and LoginApi as callers. A key the server no longer knows leads to a FORCE_LOGOUT
 * broadcast and no listener call. Another result code reaches the caller's failure method with the
 * server's message, and a non-2xx reply gives the api_failure string. An unreachable server ends,
 * after the retries, in both a CONNECTION_FAILURE broadcast and onFailure with the same alert.
 */
package com.zentabex.group.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.group.App;
import com.zentabex.group.Async;
import com.zentabex.group.R;
import com.zentabex.group.TestApp;
import com.zentabex.group.constants.ReceiverAction;
import com.zentabex.group.model.response.LoginResponse;
import com.zentabex.group.model.resultdata.MainResultData;
import com.zentabex.group.network.api.LoginApi;
import com.zentabex.group.network.api.MainApi;
import com.zentabex.group.views.base.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** How RestCallback hands the server's replies, and its failures, to the app. */
@RunWith(RobolectricTestRunner.class)
public class RestCallbackTest {

    private final App app = App.getInstance();
    /**
     * Every listener call lands here, successes included, so an empty list means no call at all.
     */
    private final List<String> failures = new ArrayList<>();
    private final MainApi main = new MainApi(app, new MainApi.Listener() {
        @Override
        public void onSuccess(MainResultData resultData) {
            failures.add("success");
        }

        @Override
        public void onFailure(String errorMessage) {
            failures.add(errorMessage);
        }
    });

    @Test
    public void anEndedKeyForcesALogoutWithTheServersMessage() {
        List<Intent> broadcasts = Ui.broadcasts(ReceiverAction.FORCE_LOGOUT);
        main.getMain();   // no one has signed in: the server knows no such key
        Async.until(() -> !broadcasts.isEmpty());
        // The logout broadcast carries the server's result message.
        assertEquals(Collections.singletonList("로그인 정보가 만료되었습니다. 다시 로그인해 주세요."), messages(broadcasts));
        // A forced logout does not also call the listener.
        assertTrue(failures.isEmpty());
    }

    @Test
    public void anotherCodeGivesOnErrorWithTheServersMessage() {
        new LoginApi(app, new LoginApi.Listener() {
            @Override
            public void onLoggedIn(LoginResponse response) {
                failures.add("logged in");
            }

            @Override
            public void onLoginFailure(int errorCode, String resultMsg) {
                failures.add(errorCode + " " + resultMsg);
            }
        }).login("01012345678", "4321");
        Async.until(() -> !failures.isEmpty());
        // onLoginFailure gets the server's code and message.
        assertEquals("9 비밀번호가 일치하지 않습니다.", failures.get(0));
    }

    @Test
    public void aNon2xxReplyGivesApiFailure() throws IOException {
        HttpServer errors = Ui.answering(500, () -> { });
        try {
            main.getMain();
            Async.until(() -> !failures.isEmpty());
            assertEquals(app.getString(R.string.api_failure), failures.get(0));
        } finally {
            errors.stop(0);
        }
    }

    @Test
    public void anUnreachableServerOrNetworkBroadcastsAConnectionFailureAfterTheRetries() {
        // Stopping the server TestApp started makes every request fail to connect;
        // TestApp.onCreate starts a new one for the next test.
        TestApp.server().stop();
        List<Intent> broadcasts = Ui.broadcasts(ReceiverAction.CONNECTION_FAILURE);
        long start = SystemClock.uptimeMillis();
        main.getMain();
        Async.until(() -> !failures.isEmpty() && !broadcasts.isEmpty());
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);   // three retries a second apart
        String message = app.getString(R.string.alert_server_connection);
        assertEquals(Collections.singletonList(message), messages(broadcasts));
        // The listener gets the same alert as the broadcast, exactly once.
        assertEquals(Collections.singletonList(message), failures);

        // With no network at all the alert says so instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The earlier broadcast and failure stay in their lists, so this call's alert is at index
        // 1 and the counts reach 2.
        main.getMain();
        Async.until(() -> failures.size() == 2 && broadcasts.size() == 2);
        assertEquals(app.getString(R.string.alert_internet_connection), messages(broadcasts).get(1));
        assertEquals(app.getString(R.string.alert_internet_connection), failures.get(1));
    }

    private static List<String> messages(List<Intent> broadcasts) {
        // Reads the message extra of each broadcast, in order.
        return broadcasts.stream().map(broadcast -> broadcast.getStringExtra("message")).collect(Collectors.toList());
    }
}

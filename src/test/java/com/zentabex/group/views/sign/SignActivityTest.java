/*
 * Checks the intro screen shown before sign-in. Its pager turns every 2.5 seconds through pages 0,
 * 1 and 2, then back to 0. Its two buttons open sign-in and sign-up. JUnit builds a new instance
 * for each test, so each test gets its own intro activity from the field.
 */
package com.zentabex.group.views.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.zentabex.group.App;
import com.zentabex.group.R;
import com.zentabex.group.views.base.Ui;
import com.zentabex.group.views.signin.SignInActivity;
import com.zentabex.group.views.signup.SignupForNewUserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    private final SignActivity sign = Ui.start(SignActivity.buildIntent(App.getInstance()));

    @Test
    public void introPagesTurnByThemselvesAndComeBackToTheFirst() {
        ViewPager pager = sign.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        for (int page : new int[] {1, 2, 0}) {
            // Each 2.5 seconds of idling turns one page, and after the last page the pager wraps
            // to 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertEquals(page, pager.getCurrentItem());
        }
        // swiped to the last page, which turns on as soon as the others do
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void buttonsOpenSignInAndSignUp() {
        Ui.opens(sign, R.id.bt_login, SignInActivity.class);
        Ui.opens(sign, R.id.bt_signup, SignupForNewUserActivity.class);
    }
}

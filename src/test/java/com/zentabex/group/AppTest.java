/*
 * Checks that starting the app under Robolectric makes the running application the one
 * App.getInstance() returns, and initializes Fresco, which SimpleDraweeView needs before use.
 */
package com.zentabex.group;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startSetsUpTheAppAndItsImageLoader() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
    }
}

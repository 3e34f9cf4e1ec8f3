/*
 * Robolectric tests that drive SplashHorActivity through its lifecycle against the stub ad SDK
 * classes. Each test builds a fresh, resumed activity with launch. tapSkip clicks the first child
 * view in the splash container, which is the Skip button the stub splash adds. assertOpensGame
 * checks that the next started activity is UnityPlayerActivity and that the splash is finishing.
 * The tests cover SDK initialisation, skipping, skipping while paused, the ad timeout and the back
 * key.
 */
package com.bridavex.TankClassic.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashHorActivityTest {
    private ActivityController<SplashHorActivity> launch() {
        return Robolectric.buildActivity(SplashHorActivity.class).setup();
    }

    private void tapSkip(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildAt(0).performClick();
    }

    private void assertOpensGame(Activity activity) {
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkIsInitialisedOnceAndAdShown() {
        // The flag is static, so it is cleared here so that the first launch starts from the
        // uninitialised state.
        MyApplication.isSdkInit = false;
        launch();
        assertTrue(MyApplication.isSdkInit);
        launch();
        // The exact log sequence spans both launches: each launch logs an AdSdkInit entry, with a
        // different code each time, followed by an onAdShow entry with an empty message.
        assertEquals("[AdSdkInit: 0000, onAdShow: , AdSdkInit: 1111, onAdShow: ]",
                ShadowLog.getLogsForTag("unityLog").stream().map(l -> l.msg).toList().toString());
    }

    @Test
    public void skipOpensGame() {
        Activity activity = launch().get();
        tapSkip(activity);
        assertOpensGame(activity);
    }

    @Test
    public void skipWhilePausedWaitsForResume() {
        ActivityController<SplashHorActivity> controller = launch().pause();
        tapSkip(controller.get());
        // A skip tapped while the activity is paused must not start the game yet; the start is
        // expected only after resume.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.resume();
        assertOpensGame(controller.get());
    }

    @Test
    public void adClosesAfterTimeoutAndOpensGame() {
        Activity activity = launch().get();
        // The stub splash dismisses itself after splashAdTimeOut, so idling 2900 ms and then 100
        // ms more checks that the game opens at 3000 ms and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensGame(activity);
    }

    @Test
    public void backKeyIsIgnored() {
        Activity activity = launch().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}

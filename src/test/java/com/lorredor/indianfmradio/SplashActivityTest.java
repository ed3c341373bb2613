/*
 * Checks the startup path. The launcher's SplashActivity fills Station_Array with 39 sorted
 * entries, then after a delay starts MainActivity exactly once and finishes itself.
 */
package com.lorredor.indianfmradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the launcher does: SplashActivity from its launcher intent, on into MainActivity
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchBuildsSortedListThenStartsMainActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lorredor.indianfmradio");
        // Turning the device rebuilds the splash: the first one's delay must not start MainActivity too
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().recreate().get();

        List<String> stations = SplashActivity.Station_Array;
        assertEquals(39, stations.size());
        // Sorted order puts "Radio City ,,," before "Radio City Ghazal ,,," because, after the
        // shared "Radio City ", ',' sorts below 'G'.
        assertTrue(stations.get(23).startsWith("Radio City ,,,"));
        assertTrue(stations.get(24).startsWith("Radio City Ghazal ,,,"));

        // The main looper clock advances 2800 ms with no start and then 300 ms more, so
        // MainActivity must start after 2800 ms and by 3100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // No second start is queued, so the recreated splash leads to MainActivity only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // MainActivity must set up from the same intent the splash sent.
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}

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
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        List<String> stations = SplashActivity.Station_Array;
        assertEquals(45, stations.size());
        assertTrue(stations.get(28).startsWith("Radio City ,,,"));
        assertTrue(stations.get(29).startsWith("Radio City Ghazal ,,,"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
    }
}

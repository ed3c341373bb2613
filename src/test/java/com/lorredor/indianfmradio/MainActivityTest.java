/*
 * Robolectric tests for MainActivity's list and playback. setUp builds SplashActivity first so
 * Station_Array is filled, and it records every MediaPlayer created, in creation order, before
 * MainActivity is built. tap registers either playable info or an exception for the station's URL.
 * It then clicks the row and idles the main looper so the asynchronous prepare completes.
 */
package com.lorredor.indianfmradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ArrayList<MediaPlayer> players = new ArrayList<>();
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // players.get(0) is the player the first tap creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
    }

    // Taps the station at position, whose stream plays, or throws refusal when it is set
    private void tap(int position, IOException refusal) {
        DataSource url = DataSource.toDataSource(SplashActivity.Station_Array.get(position).split(",,,")[1]);
        if (refusal == null) {
            ShadowMediaPlayer.addMediaInfo(url, new ShadowMediaPlayer.MediaInfo(1000, 0));
        } else {
            // The registered exception is thrown from setDataSource, which sends play into its
            // catch branch.
            ShadowMediaPlayer.addException(url, refusal);
        }
        shadowOf(list).performItemClick(position);
        // Running the queued main-looper work delivers onPrepared, which starts playback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEveryStationNameInOrder() {
        assertEquals(39, list.getAdapter().getCount());
        for (int i = 0; i < 39; i++) {
            assertEquals(SplashActivity.Station_Array.get(i).split(",,,")[0], list.getAdapter().getItem(i));
        }
    }

    @Test
    public void tapPlaysStationAndReleasesEarlierPlayer() {
        // Tapping 27 and then 23 must release the first player to END. The second player must hold
        // entry 23's URL and be playing. Entry 23's name "Radio City " keeps its trailing space in
        // the title.
        tap(27, null);
        tap(23, null);
        assertEquals(END, shadowOf(players.get(0)).getState());
        assertEquals(DataSource.toDataSource("http://prclive1.listenon.in:9960/;"),
                shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
        assertEquals("Radio City ", activity.getTitle());
    }

    @Test
    public void refusedStreamShowsToastAndPlaysNothing() {
        tap(23, new IOException());
        // When setDataSource is refused, one toast is shown and the only player created ends up
        // released.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(END, shadowOf(players.get(0)).getState());
    }
}

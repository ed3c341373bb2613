/*
 * Lists station names from SplashActivity.Station_Array and streams the one that is tapped. Each
 * entry is split on ",,," into a name at index 0 and a stream URL at index 1. The list holds the
 * names in array order, so a click position indexes the array directly. play keeps one MediaPlayer
 * field and releases the old player before it builds the next, and onDestroy releases whatever
 * player is left.
 */
package com.lorredor.indianfmradio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends Activity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The list shows each station's name, in SplashActivity's sorted order
        ArrayList<String> names = new ArrayList<>();
        for (String station : SplashActivity.Station_Array) {
            // Only the part before the first ",,," is kept, so "A,,,u" shows as "A".
            names.add(station.split(",,,")[0]);
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is matched against the array, so the array must keep its order while
                // this list is shown.
                play(SplashActivity.Station_Array.get(position).split(",,,"));
            }
        });
    }

    // station holds the name and the stream URL
    private void play(String[] station) {
        if (mediaPlayer != null) {
            // The old player is released first so its stream stops before the next one is set up.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(station[1]);
        } catch (IOException e) {
            mediaPlayer.release();
            // Setting the field to null means onDestroy and the next play find no player, and the
            // title keeps the earlier station's name.
            mediaPlayer = null;
            Toast.makeText(this, "Cannot play " + station[0], Toast.LENGTH_SHORT).show();
            return;
        }
        // Start once the stream is prepared, so the UI thread does not wait on the network
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                player.start();
            }
        });
        mediaPlayer.prepareAsync();
        setTitle(station[0]);
    }

    @Override
    protected void onDestroy() {
        // The field is null when no station was tapped or when the last setDataSource failed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}

package com.alrezo.tornado.tim.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

/**
 * Plays the video file of a chat video message (extra "path") full screen.
 */
public class VideoActivity extends AppCompatActivity {

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerView playerView = new PlayerView(this);
        setContentView(playerView);
        // There is one player per activity instance; it is released in onDestroy.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        String path = getIntent().getStringExtra("path");
        // Without a "path" extra nothing is loaded and the player view stays blank.
        if (path != null) {
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new java.io.File(path))));
            player.prepare();
            player.play();
        }
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}

/*
 * Builds a MediaPlayer for the url extra and prepares it asynchronously. onPrepared starts
 * playback and enables the button, onClick toggles pause and resume from the player's own state,
 * and onDestroy releases the player.
 */
package recording;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ayon.app.niveshglobal.R;

import baseactivity.BaseActivity;

import com.sdsmdg.tastytoast.TastyToast;

import java.io.IOException;

/**
 * Plays the call recording at the "url" extra; the button pauses and resumes it.
 */
public class Recording extends BaseActivity implements MediaPlayer.OnPreparedListener {

    MediaPlayer mediaPlayer;
    TextView play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recording_play);
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.url)).setText(url);
        play = (TextView) findViewById(R.id.play);
        play.setOnClickListener(this);
        // Disabled until onPrepared, so a tap cannot start or pause a player that is not yet
        // prepared; if preparation never completes, the button stays disabled.
        play.setEnabled(false);
        findViewById(R.id.back_button).setOnClickListener(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            TastyToast.makeText(getApplicationContext(), "Recording not found", TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        play.setEnabled(true);
        play.setText("Pause");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.play:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    play.setText("Play");
                } else {
                    mediaPlayer.start();
                    play.setText("Pause");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the activity is torn down; mediaPlayer must not be used after
        // this.
        mediaPlayer.release();
        super.onDestroy();
    }
}

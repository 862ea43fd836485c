/*
 * Plays a bundled video in a SurfaceView behind a tap-to-dismiss loading screen. The player is
 * created in onCreate and gets its display when the surface is created. It starts only on a tap on
 * the video, and each tap toggles pause and play. On completion the player restarts, so the video
 * loops; onDestroy stops and releases it.
 */
package app.slots;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import mini777.casino.R;

import androidx.appcompat.app.AppCompatActivity;

import logging.Logger;

public class VideoActivity extends AppCompatActivity {
  public ImageView loadingScreen;
  public SurfaceView videoView;
  public MediaPlayer mediaPlayer = null;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.yphbet_video_mini777);

    loadingScreen = findViewById(R.id.loading_screen);

    videoView = findViewById(R.id.givBg);
    // create returns an already prepared player, so start can be called without a separate prepare
    // step.
    mediaPlayer = MediaPlayer.create(this, R.raw.video);
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

    final SurfaceHolder surfaceHolder = videoView.getHolder();

    surfaceHolder.addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder holder) {
        Logger.log("surfaceCreated");

        // Output can be attached only once the surface exists; this is the earliest point at which
        // the player has somewhere to draw.
        mediaPlayer.setDisplay(surfaceHolder);
      }

      @Override
      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.log("surfaceChanged");
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.log("surfaceDestroyed");
      }
    });

    // Restarting on completion loops the video; the display is set again first.
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        Logger.log("mediaPlayer onCompletion");
        mediaPlayer.setDisplay(surfaceHolder);
        mediaPlayer.start();
      }
    });

    videoView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mediaPlayer == null)
          return;

        if (mediaPlayer.isPlaying())
          mediaPlayer.pause();
        else
          mediaPlayer.start();
      }
    });

    loadingScreen.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        loadingScreen.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void onDestroy() {
    // Stop is called only while playing; release then frees the player's resources before the
    // activity goes away.
    if (mediaPlayer != null) {
      if (mediaPlayer.isPlaying())
        mediaPlayer.stop();

      mediaPlayer.release();
    }

    super.onDestroy();
  }

  public void pauseVideo() {
    if (mediaPlayer == null) return;

    mediaPlayer.pause();
  }

  public void resumeVideo() {
    if (mediaPlayer == null) return;

    mediaPlayer.start();
  }
}

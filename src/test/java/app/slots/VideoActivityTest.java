/*
 * Checks VideoActivity's MediaPlayer and views through Robolectric's ShadowMediaPlayer, which
 * reports each player's state. Every data source is given a one-second length and no prepare
 * delay, so the player is already prepared once setup returns. Tests click the loading image and
 * the video view, advance the looper past the video's end and drive the activity's pause, resume
 * and lifecycle calls.
 */
package app.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private ActivityController<VideoActivity> controller;
    private VideoActivity activity;

    @Before
    public void setUp() {
        // MediaInfo(1000, 0) means a 1000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(VideoActivity.class).setup();
        activity = controller.get();
    }

    private State state() {
        // Reads the state through the shadow, so it works in states where MediaPlayer's own
        // getters are not allowed.
        return shadowOf(activity.mediaPlayer).getState();
    }

    @Test
    public void startsReadyUnderTheLoadingImageWhichATapHides() {
        assertEquals(State.PREPARED, state());
        assertEquals(View.VISIBLE, activity.loadingScreen.getVisibility());
        // The video stays invisible under the loading image until that image is tapped.
        assertEquals(View.INVISIBLE, activity.videoView.getVisibility());
        activity.loadingScreen.performClick();
        assertEquals(View.GONE, activity.loadingScreen.getVisibility());
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
    }

    @Test
    public void videoTapPlaysThenPauses() {
        activity.videoView.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.videoView.performClick();
        // PAUSED is checked through the shadow, because isPlaying would also be false in other
        // states.
        assertEquals(State.PAUSED, state());
    }

    @Test
    public void aCompletedVideoStartsAgain() {
        activity.videoView.performClick();
        // 1500 ms passes the 1000 ms end, and the player must be started again rather than left
        // completed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(State.STARTED, state());
    }

    @Test
    public void pauseResumeAndDestroy() {
        activity.resumeVideo();
        assertTrue(activity.mediaPlayer.isPlaying());
        activity.pauseVideo();
        assertEquals(State.PAUSED, state());
        activity.resumeVideo();
        // Holds the player before teardown so its state can still be read after destroy, which
        // must leave it in END.
        MediaPlayer player = activity.mediaPlayer;
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
    }
}

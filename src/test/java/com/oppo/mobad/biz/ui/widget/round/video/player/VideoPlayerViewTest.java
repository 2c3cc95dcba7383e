/*
 * Drives VideoPlayerView over Robolectric's ShadowMediaPlayer, whose media info provider sets a
 * 3000 ms video, and checks the view's state numbers, position and the VideoConfig callbacks
 * recorded in events. play advances the main looper by virtual time, which is what moves the
 * shadow player forward. The first test walks through prepare, start, pause, resume and
 * completion; the second schedules an error at 500 ms.
 */
package com.oppo.mobad.biz.ui.widget.round.video.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oppo.mobad.biz.ui.widget.round.video.config.VideoConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** VideoPlayerView on the stand-in player (Android's MediaPlayer, Robolectric's shadow playing a 3 s video). */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerViewTest {
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback appends its name. onError keeps only the code it is given, which lets the test
     * see which code the view passes on.
     */
    private final VideoConfig config = new VideoConfig() {
        public void onPrepared() { events.add("prepared"); }
        public void onStart() { events.add("start"); }
        public void onPause() { events.add("pause"); }
        public void onResume() { events.add("resume"); }
        public void onBufferingStart() { events.add("bufferingStart"); }
        public void onBufferingEnd() { events.add("bufferingEnd"); }
        public void onComplete() { events.add("complete"); }
        public void onError(int code, String msg) { events.add("error " + code); }
    };

    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsPausesResumesAndCompletes() {
        // MediaInfo(3000, 100) gives a 3000 ms duration and a 100 ms preparation delay, so
        // preparing finishes within the first play(100).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 100));
        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication(), config);
        view.setSource("/sdcard/splash.mp4");
        // As the assertions read them: state 1 right after setSource, 2 while playing, 3 when
        // paused, 5 when completed and -1 after an error.
        assertEquals(1, view.getState());
        play(100);
        assertEquals(List.of("prepared", "start"), events);
        assertEquals(2, view.getState());
        assertEquals(3000, view.getDuration());
        play(1000);
        view.pause();
        assertEquals(3, view.getState());
        play(5000);
        // While paused, 5000 ms of looper time leave the position where the pause left it, at 1000
        // ms.
        assertEquals(1000, view.getPosition());
        view.resume();
        assertEquals(2, view.getState());
        assertEquals(1000, view.getPosition());
        play(1000);
        assertEquals(2000, view.getPosition());
        play(1000);
        // The last 1000 ms take playback from 2000 ms to the 3000 ms end, adding complete and
        // moving the state to 5.
        assertEquals(List.of("prepared", "start", "pause", "resume", "complete"), events);
        assertEquals(5, view.getState());
        view.release();
    }

    @Test
    public void anErrorReachesOnError() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
            // The shadow player raises what 1 and extra -1004 at 500 ms of playback, yet onError
            // receives code 0, not either of those values.
            info.scheduleErrorAtOffset(500, 1, -1004);
            return info;
        });
        VideoPlayerView view = new VideoPlayerView(RuntimeEnvironment.getApplication(), config);
        view.setSource("http://127.0.0.1/broken.mp4");
        play(1000);
        assertEquals(List.of("prepared", "start", "error 0"), events);
        assertEquals(-1, view.getState());
    }
}

/*
 * Exercises the audio player view against ShadowMediaPlayer. Controls stay disabled until the
 * player prepares; then play toggles playback, and the time text and bar follow the paused
 * main-looper clock. Dragging the bar pauses playback and releasing it seeks, and a scheduled
 * error shows the error view, toasts and stops playback. load sets the view, play button and bar
 * fields, and every test calls it first.
 */
package com.welnoza.player.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fortuneapp.main.resources.generated.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerViewTest {

    private AudioPlayerView view;
    private View play;
    private SeekBar bar;

    /**
     * The media info must be registered under the same source string that setData passes, before
     * setData runs. The controls are checked as disabled before the looper is idled, since
     * preparation completes only when main-looper work runs.
     */
    private void load(MediaInfo info) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("song"), info);
        view = new AudioPlayerView(RuntimeEnvironment.getApplication());
        play = view.findViewById(R.id.play);
        bar = view.findViewById(R.id.seek_bar);
        view.setData("song");
        assertFalse(play.isEnabled() || bar.isEnabled());
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Advancing the paused main looper by ms moves the shadow player's position and runs any
     * progress updates due in that time.
     */
    private void playFor(int ms) {
        play.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void preparedPlayerEnablesControlsPlaysAndPausesADetachedViewHearsNoMore() {
        // This view is attached and detached before the song loads elsewhere, and it must stay
        // disabled after another view's player prepares.
        AudioPlayerView gone = new AudioPlayerView(RuntimeEnvironment.getApplication());
        ViewGroup root = Robolectric.setupActivity(Activity.class).findViewById(android.R.id.content);
        root.addView(gone);
        root.removeView(gone);
        load(new MediaInfo(75000, 0));
        assertFalse(gone.findViewById(R.id.play).isEnabled());
        assertTrue(play.isEnabled() && bar.isEnabled());
        // 75000 ms is 75 s, that is 1 minute 15 seconds, shown as 01:15; the bar's max is in
        // milliseconds.
        assertEquals("01:15", text(R.id.duration));
        assertEquals(75000, bar.getMax());

        playFor(2000);
        assertTrue(play.isSelected());
        // After 2000 ms of playback the text shows 00:02 and the bar stands at 2000.
        assertEquals("00:02", text(R.id.current));
        assertEquals(2000, bar.getProgress());

        play.performClick();
        assertFalse(play.isSelected());
        // Setting the data again puts the bar back to 0.
        view.setData("song");
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void draggingPausesAndReleaseSeeks() {
        load(new MediaInfo(75000, 0));
        // Starts playback without moving the clock, so the drag begins from a playing state.
        playFor(0);
        view.onStartTrackingTouch(bar);
        assertFalse(play.isSelected());
        bar.setProgress(30000);
        view.onStopTrackingTouch(bar);

        playFor(1000);
        // The seek lands at 30000 ms, and 1000 ms more of playback gives 31000 ms, shown as 00:31.
        assertEquals("00:31", text(R.id.current));
    }

    @Test
    public void errorShowsErrorViewAndToasts() {
        MediaInfo info = new MediaInfo(75000, 0);
        // The error fires 1000 ms into playback, so the 2000 ms played below passes it.
        info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        load(info);
        playFor(2000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.error).getVisibility());
        assertEquals("音频出错", ShadowToast.getTextOfLatestToast());
        assertFalse(play.isSelected());
    }
}

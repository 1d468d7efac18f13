/*
 * Drives one MediaPlayer and passes its prepare, completion, error, buffering and info events to a
 * separate listener list for each kind. setDataSource resets the player and prepares it
 * asynchronously; onPrepared then enables the controls and gives them the duration, after which
 * start begins playback. setPlaying is the one place that starts or stops the 500 ms position poll
 * on the main looper and tells state listeners the play state; pause, completion and errors all go
 * through it. The seeking flag mutes position reports without stopping the poll.
 */
package app;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Wraps one MediaPlayer and hands its events to every registered listener. */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, Runnable {

    public interface OnBufferingUpdateListener extends MediaPlayer.OnBufferingUpdateListener {
    }

    /**
     * This is fed from onInfo's buffering start and end codes, not from a platform listener of its
     * own.
     */
    public interface OnBufferingListener {
        void onBufferingStart(MediaPlayer mp);

        void onBufferingEnd(MediaPlayer mp);
    }

    public interface OnCompletionListener extends MediaPlayer.OnCompletionListener {
    }

    /**
     * Unlike the platform listener, it returns nothing, because the player itself always reports
     * the error as handled.
     */
    public interface OnErrorListener {
        void onError(MediaPlayer mp, int what, int extra);
    }

    /**
     * Controls get enabled and receive the duration once the player is prepared, then receive the
     * play state and the position as they change.
     */
    public interface OnPlayerStateListener {
        void enableControls();

        void setDuration(int duration);

        void setPlaying(boolean value);

        void setCurrentPosition(int position);
    }

    private static final int POSITION_INTERVAL_MS = 500;

    private final MediaPlayer player = new MediaPlayer();
    /**
     * The handler is bound to the main looper, so the position poll runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnBufferingUpdateListener> bufferingUpdateListeners = new ArrayList<>();
    private final List<OnBufferingListener> bufferingListeners = new ArrayList<>();
    private final List<OnCompletionListener> completionListeners = new ArrayList<>();
    private final List<OnErrorListener> errorListeners = new ArrayList<>();
    private final List<OnPlayerStateListener> stateListeners = new ArrayList<>();
    private boolean seeking;

    /**
     * Registering this object for all five event kinds routes every player event through the
     * dispatch methods below.
     */
    public AudioPlayer() {
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnInfoListener(this);
    }

    public void addListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListeners.add(listener);
    }

    public void addListener(OnBufferingListener listener) {
        bufferingListeners.add(listener);
    }

    public void addListener(OnCompletionListener listener) {
        completionListeners.add(listener);
    }

    public void addListener(OnErrorListener listener) {
        errorListeners.add(listener);
    }

    public void addListener(OnPlayerStateListener listener) {
        stateListeners.add(listener);
    }

    /** Takes the listener off every list it is on. */
    public void removeListener(Object listener) {
        // Taking an Object lets one call undo any addListener overload. A list that does not hold
        // the listener is left unchanged by remove.
        bufferingUpdateListeners.remove(listener);
        bufferingListeners.remove(listener);
        completionListeners.remove(listener);
        errorListeners.remove(listener);
        stateListeners.remove(listener);
    }

    /** Loads the url and prepares it in the background; onPrepared reports when it is ready. */
    @SuppressWarnings("deprecation")
    public void setDataSource(String url, int streamType) {
        // The poll is stopped and the position shown at 0 before the reset, so the controls do not
        // keep the old track's state while the new one prepares.
        setPlaying(false);
        for (OnPlayerStateListener l : stateListeners) {
            l.setCurrentPosition(0);
        }
        // reset returns the player to the idle state that setDataSource needs, whatever state the
        // previous track left it in.
        player.reset();
        try {
            player.setAudioStreamType(streamType);
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException e) {
            // An IO failure is reported as if the player had raised it, so error listeners see the
            // same path for both kinds of failure.
            onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.start();
        // Playing is reported only after the player starts, and this also schedules the first
        // position report 500 ms later.
        setPlaying(true);
    }

    public void pause() {
        // The check skips pausing a player that is not playing, but the stopped state is reported
        // either way.
        if (player.isPlaying()) {
            player.pause();
        }
        setPlaying(false);
    }

    public void seekTo(int ms) {
        player.seekTo(ms);
    }

    /** While seeking, positions are not reported, so the bar stays where the user drags it. */
    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    private void setPlaying(boolean playing) {
        // Removing the callback first keeps at most one poll pending, so repeated start calls do
        // not stack several 500 ms loops.
        handler.removeCallbacks(this);
        if (playing) {
            handler.postDelayed(this, POSITION_INTERVAL_MS);
        }
        for (OnPlayerStateListener l : stateListeners) {
            l.setPlaying(playing);
        }
    }

    /** Position poll: runs on the main looper while playing. */
    @Override
    public void run() {
        // The poll ends itself once playback stops, even if setPlaying(false) was never called.
        if (!player.isPlaying()) {
            return;
        }
        // The poll keeps rescheduling while seeking, so reports resume at most 500 ms after
        // seeking ends.
        if (!seeking) {
            for (OnPlayerStateListener l : stateListeners) {
                l.setCurrentPosition(player.getCurrentPosition());
            }
        }
        handler.postDelayed(this, POSITION_INTERVAL_MS);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        for (OnPlayerStateListener l : stateListeners) {
            l.enableControls();
            l.setDuration(mp.getDuration());
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlaying(false);
        for (OnCompletionListener l : completionListeners) {
            l.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlaying(false);
        for (OnErrorListener l : errorListeners) {
            l.onError(mp, what, extra);
        }
        // Returning true marks the error as handled, so the platform does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (OnBufferingUpdateListener l : bufferingUpdateListeners) {
            l.onBufferingUpdate(mp, percent);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only the buffering start and end codes are passed on; every other info code is ignored.
        for (OnBufferingListener l : bufferingListeners) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                l.onBufferingStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                l.onBufferingEnd(mp);
            }
        }
        // Returning false leaves the info event unhandled.
        return false;
    }
}

/*
 * Binds a play/seek control strip to the one AudioPlayer obtained from AudioPlayerManager,
 * registering itself for five listener roles. Player callbacks drive the UI: enableControls
 * unlocks the disabled button and seek bar, setDuration sets the bar's range, and
 * setCurrentPosition moves it. User input goes the other way: the button pauses the player or asks
 * the manager to play it, and a drag pauses the player and seeks through the manager on release.
 * setData hands a URL to the shared player, so it changes the track for every instance.
 */
package com.welnoza.player.ui.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.fortuneapp.main.resources.generated.R;

import app.AudioPlayer;
import app.AudioPlayerManager;
import app.ToastUtils;

/**
 * Control strip for the single player held by AudioPlayerManager. Every instance registers itself
 * on that shared player until it is detached, so all of them receive the same callbacks.
 */
public class AudioPlayerView extends RelativeLayout implements View.OnClickListener, AudioPlayer.OnBufferingUpdateListener, AudioPlayer.OnBufferingListener, AudioPlayer.OnCompletionListener, AudioPlayer.OnErrorListener,
        SeekBar.OnSeekBarChangeListener, AudioPlayer.OnPlayerStateListener {

    private AppCompatSeekBar seekBar;
    private TextView durationView;
    private TextView percentView;
    private TextView currentTimeView;

    private RelativeLayout errorLayout;
    private RelativeLayout bufferLayout;

    private ImageView playButton;

    /**
     * Obtained from the manager rather than created here, so every AudioPlayerView controls the
     * same player.
     */
    private AudioPlayer iMediaPlayer;
    private AudioPlayerManager mediaController;

    /**
     * Last seek bar value, written on every change, whether from the user or from
     * setCurrentPosition; onStopTrackingTouch seeks to it.
     */
    private int progress;

    public AudioPlayerView(Context context) {
        super(context);
        initView();
    }

    /**
     * Converts milliseconds to mm:ss with no hour field. For example, 75000 gives 75 s, shown as
     * "01:15", and 3725000 gives "62:05"; zero or negative values give "00:00".
     */
    private String stringForTime(long time) {
        if (time <= 0) {
            return "00:00";
        }
        int totalSeconds = (int) time / 1000;

        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String timeString;
        if (minutes < 10) {
            if (seconds < 10) {
                timeString = "0" + minutes + ":0" + seconds;
            } else {
                timeString = "0" + minutes + ":" + seconds;
            }
        } else {
            if (seconds < 10) {
                timeString = minutes + ":0" + seconds;
            } else {
                timeString = minutes + ":" + seconds;
            }
        }

        return timeString;
    }

    /**
     * Every constructor calls this method. The button and seek bar stay disabled until the player
     * calls enableControls.
     */
    private void initView() {
        inflate(getContext(), R.layout.audio_player_view, this);

        currentTimeView = findViewById(R.id.current);
        seekBar = findViewById(R.id.seek_bar);
        durationView = findViewById(R.id.duration);

        bufferLayout = findViewById(R.id.buffer);
        errorLayout = findViewById(R.id.error);

        percentView = findViewById(R.id.percent);

        playButton = findViewById(R.id.play);

        seekBar.setEnabled(false);
        playButton.setEnabled(false);

        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        mediaController = AudioPlayerManager.getInstance();
        iMediaPlayer = mediaController.getPlayer();
        // The casts pick which listener role each registration is for, because this class
        // implements all of them.
        iMediaPlayer.addListener((AudioPlayer.OnBufferingUpdateListener) this);
        iMediaPlayer.addListener((AudioPlayer.OnBufferingListener) this);
        iMediaPlayer.addListener((AudioPlayer.OnCompletionListener) this);
        iMediaPlayer.addListener((AudioPlayer.OnErrorListener) this);
        iMediaPlayer.addListener((AudioPlayer.OnPlayerStateListener) this);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    public void setData(String url) {
        // Audio goes to the music stream; the player itself handles loading.
        iMediaPlayer.setDataSource(url, AudioManager.STREAM_MUSIC);
    }


    @Override
    public void onBufferingStart(MediaPlayer mp) {
        bufferLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onBufferingEnd(MediaPlayer mp) {
        bufferLayout.setVisibility(GONE);
    }

    @Override
    public void enableControls() {
        seekBar.setEnabled(true);
        playButton.setEnabled(true);
    }

    /**
     * The duration and the positions use the same unit, so seek bar progress maps directly to a
     * playback position.
     */
    @Override
    public void setDuration(int duration) {
        durationView.setText(stringForTime(duration));
        seekBar.setMax(duration);
    }

    @Override
    public void setPlaying(boolean value) {
        playButton.setSelected(value);
    }

    @Override
    public void setCurrentPosition(int position) {
        currentTimeView.setText(stringForTime(position));
        // setProgress also triggers onProgressChanged with fromUser false, which updates the
        // progress field and the time label again.
        seekBar.setProgress(position);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        percentView.setText(percent + "%");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.play) {
            if (iMediaPlayer.isPlaying()) {
                iMediaPlayer.pause();
            } else {
                // Starting goes through the manager while pausing calls the player directly, so
                // the manager decides how playback begins.
                mediaController.play(iMediaPlayer);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Because the player is shared, detaching any one view pauses playback for all of them.
        iMediaPlayer.pause();
        // A view that leaves its window is done with; the shared player keeps it no longer.
        iMediaPlayer.removeListener(this);
    }

    @Override
    public void onError(MediaPlayer mp, int what, int extra) {
        ToastUtils.show("音频出错");
        // The error overlay stays visible, since none of the shown callbacks hide it again.
        errorLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
        // The label follows the thumb during a drag, even while the player is paused.
        currentTimeView.setText(stringForTime(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The seeking flag is set and playback paused for the whole drag; the position is applied
        // only when the finger lifts.
        iMediaPlayer.setSeeking(true);
        iMediaPlayer.pause();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking goes through the manager, using the last value stored by onProgressChanged.
        mediaController.seekTo(iMediaPlayer, progress);
    }

    public void idleLoop() {
        for (int i = 0; i < 22; i++) {
        }
    }

    /**
     * For example, "AudioPlayerView" gives "AudioPlayerViewAudioPlayerView"; an empty name is
     * returned unchanged.
     */
    public String doubleClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void warmUp() {
        for (int i = 0; i < 40; i++) {
        }
        idleLoop();
    }

}

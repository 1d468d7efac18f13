package app;

/** Holds the one player that every AudioPlayerView shares. */
public final class AudioPlayerManager {

    private static AudioPlayerManager instance;

    private final AudioPlayer player = new AudioPlayer();

    public static synchronized AudioPlayerManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayerManager();
        }
        return instance;
    }

    public AudioPlayer getPlayer() {
        return player;
    }

    public void play(AudioPlayer player) {
        player.start();
    }

    /** Seeks to ms and ends the seeking that the drag started. */
    public void seekTo(AudioPlayer player, int ms) {
        player.seekTo(ms);
        player.setSeeking(false);
    }
}

package app;

/**
 * Whether reward ads are on, and whether one is showing now.
 */
public class RewardState {
    public boolean enabled;
    public boolean showing;
}

// Stand-in for the ad SDK's init settings (the ad SDK is not rebuilt): carries no settings.
package app;

public class AdInitConfig {
}

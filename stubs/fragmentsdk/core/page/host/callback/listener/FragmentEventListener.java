// Stand-in for the ad SDK's fragment event listener (the ad SDK is not rebuilt): hears each ad fragment made.
package fragmentsdk.core.page.host.callback.listener;

import androidx.fragment.app.Fragment;

public interface FragmentEventListener {
    void onFragmentCreated(String position, Fragment fragment);
}

// Stand-in for the ad SDK's page, fragment and permission callbacks (the ad SDK is not rebuilt).
package app;

import java.util.List;

public final class AdCallbacks {

    public interface PageListener {
        void onPageResult(String position, boolean opened);
    }

    public interface FragmentListener {
        void onShown(String position);
    }

    public interface PermissionListener {
        void onResult(List<String> granted);
    }
}

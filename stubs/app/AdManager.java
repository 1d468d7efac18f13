// Stand-in for the ad SDK's page manager (the ad SDK is not rebuilt): its ad pages are empty fragments
// that carry their position, title and code; a page opens in an initialised FragmentActivity.
package app;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fragmentsdk.core.page.host.callback.listener.FragmentEventListener;

import java.util.ArrayList;
import java.util.List;

public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final List<FragmentEventListener> fragmentListeners = new ArrayList<>();
    private AdInitConfig config;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdInitConfig config) {
        this.config = config;
    }

    public void openPage(Activity activity, String position, AdCallbacks.PageListener listener) {
        boolean opened = config != null && activity instanceof FragmentActivity;
        if (opened) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, getPageFragment(position), position).commitNow();
        }
        if (listener != null) {
            listener.onPageResult(position, opened);
        }
    }

    public Fragment getPageFragment(String position) {
        return createFragment(position, null, "", "");
    }

    public void launchPage(Activity activity, String position) {
        openPage(activity, position, null);
    }

    public void addFragmentListener(FragmentEventListener listener) {
        fragmentListeners.add(listener);
    }

    public Fragment createFragment(String position, AdCallbacks.FragmentListener listener, String title, String code) {
        return make(position, listener, title, code, false);
    }

    public Fragment createSimpleFragment(String position, String title, String code) {
        return make(position, null, title, code, true);
    }

    private Fragment make(String position, AdCallbacks.FragmentListener listener, String title, String code, boolean simple) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putString("position", position);
        args.putString("title", title);
        args.putString("code", code);
        args.putBoolean("simple", simple);
        fragment.setArguments(args);
        fragment.listener = listener;
        for (FragmentEventListener each : fragmentListeners) {
            each.onFragmentCreated(position, fragment);
        }
        return fragment;
    }

    public void requestPermissions(Context context, List<String> permissions, AdCallbacks.PermissionListener listener) {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        listener.onResult(granted);
    }

    public static class AdFragment extends Fragment {
        AdCallbacks.FragmentListener listener;

        @Override
        public void onResume() {
            super.onResume();
            if (listener != null) {
                listener.onShown(requireArguments().getString("position"));
            }
        }
    }
}

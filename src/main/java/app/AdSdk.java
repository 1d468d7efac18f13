/*
 * Static entry point that forwards every call to the AdManager singleton, split into an activity
 * facade and a fragment facade. The version getters only read constants. The fragment getters form
 * a chain of overloads that fill a missing title or code with an empty string, or a missing
 * listener with null. Each chain ends in either createFragment or createSimpleFragment.
 */
package app;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mobi.inland.sdk.iad.internal.Constants;

import fragmentsdk.core.page.host.callback.listener.FragmentEventListener;

import java.util.List;

/**
 * @Description: 广告接口类
 */
public class AdSdk {
    public static void init(Context context, AdInitConfig config) {
        AdManager.getInstance().init(context, config);
    }

    public static int getSdkVersionCode() {
        return Constants.SDK_VER_CODE;
    }

    public static String getSdkVersionName() {
        return Constants.SDK_VER_NAME;
    }

    /**
     * @Description: Activity广告的业务接口类
     */
    public static class ActivityFacade {
        // 打开广告页面
        public static void openPage(Activity activity, String position, AdCallbacks.PageListener listener) {
            AdManager.getInstance().openPage(activity, position, listener);
        }

        // 获取广告，并且用户自己控制Fragment置于什么容器
        public static Fragment getPageFragment(String position) {
            return AdManager.getInstance().getPageFragment(position);
        }

        //跳转对应的Activity，不回调错误信息
        public static void launchPage(Activity activity, String position) {
            AdManager.getInstance().launchPage(activity, position);
        }
    }

    /**
     * @Description: Fragment广告的业务接口类
     */
    public static class FragmentFacade {
        public static void addListener(FragmentEventListener listener) {
            AdManager.getInstance().addFragmentListener(listener);
        }

        // 获取广告，并且用户自己控制Fragment置于什么容器
        public static Fragment getFragment(String position) {
            // Passes through getFragmentWithArgs with an empty title and code, ending in
            // createFragment with a null listener.
            return getFragmentWithArgs(position, "", "");
        }

        public static Fragment getFragmentWithTitle(String position, String title) {
            return getFragmentWithArgs(position, title, "");
        }

        /**
         * Passes through getFragmentPlain and getSimpleFragment, so it reaches
         * createSimpleFragment rather than the createFragment used by getFragment.
         */
        public static Fragment getDefaultFragment(String position) {
            return getFragmentPlain(position, "");
        }

        public static Fragment getFragmentPlain(String position, String title) {
            return getSimpleFragment(position, title, "");
        }

        /**
         * Here the listener comes before the title, and the code passed on is always empty.
         */
        public static Fragment getFragmentWithCallback(String position, AdCallbacks.FragmentListener listener, String title) {
            return getFragmentByName(position, listener, title, "");
        }

        public static Fragment getFragmentWithArgs(String position, String title, String code) {
            return getFragmentByName(position, null, title, code);
        }

        /**
         * Every createFragment-based overload ends here; the listener may be null.
         */
        public static Fragment getFragmentByName(String position, AdCallbacks.FragmentListener listener, String title, String code) {
            return AdManager.getInstance().createFragment(position, listener, title, code);
        }

        /**
         * Every createSimpleFragment-based overload ends here; this path takes no listener.
         */
        public static Fragment getSimpleFragment(String position, String title, String code) {
            return AdManager.getInstance().createSimpleFragment(position, title, code);
        }

        public static void requestPermissions(Context context, final List<String> permissions, AdCallbacks.PermissionListener listener) {
            AdManager.getInstance().requestPermissions(context, permissions, listener);
        }
    }
}

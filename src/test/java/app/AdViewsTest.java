package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.mobi.inland.sdk.iad.internal.Constants;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import nativeadsdk.res.ui.widget.layout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private static String args(Fragment f) {
        Bundle b = f.getArguments();
        return b.getString("position") + "|" + b.getString("title") + "|" + b.getString("code") + "|" + b.getBoolean("simple");
    }

    @Test
    public void facadeCallsReachTheAdManager() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        List<String> heard = new ArrayList<>();
        AdSdk.init(activity, new AdInitConfig());
        AdSdk.FragmentFacade.addListener((position, fragment) -> heard.add("made " + position));
        AdSdk.ActivityFacade.openPage(activity, "p1", (position, opened) -> heard.add(position + opened));
        AdSdk.ActivityFacade.launchPage(activity, "p2");
        Fragment withCallback = AdSdk.FragmentFacade.getFragmentWithCallback("p3", heard::add, "t");
        activity.getSupportFragmentManager().beginTransaction().add(withCallback, "x").commitNow();
        assertEquals(Arrays.asList("made p1", "p1true", "made p2", "made p3", "p3"), heard);
        assertEquals("p2|||false", args(activity.getSupportFragmentManager().findFragmentByTag("p2")));
        assertEquals("p3|t||false", args(withCallback));
        assertEquals("p|||false", args(AdSdk.FragmentFacade.getFragment("p")));
        assertEquals("p|t||false", args(AdSdk.FragmentFacade.getFragmentWithTitle("p", "t")));
        assertEquals("p|||true", args(AdSdk.FragmentFacade.getDefaultFragment("p")));
        assertEquals("p|t||true", args(AdSdk.FragmentFacade.getFragmentPlain("p", "t")));
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AdSdk.FragmentFacade.requestPermissions(activity,
                Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), heard::addAll);
        assertEquals(Manifest.permission.CAMERA, heard.get(heard.size() - 1));
        assertEquals(Constants.SDK_VER_NAME, AdSdk.getSdkVersionName());
    }

    @Test
    public void nativeAdViewIsTheTaggedContainerAroundFullWidthContent() {
        ViewGroup view = (ViewGroup) new NativeAdViewFactory().createView(Robolectric.setupActivity(FragmentActivity.class));
        assertTrue(view instanceof NativeAdContainer);
        assertEquals(R.id.native_ad_container, view.getId());
        assertEquals(-1, view.getTag(R.id.native_ad_view_tag));
        assertEquals(-1, view.getTag(R.id.native_ad_state_tag));
        assertEquals(1, view.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getChildAt(0).getLayoutParams().width);
    }
}

/*
 * Exercises the static activity and fragment facades of AdSdk and the native ad view factory under
 * Robolectric, against one FragmentActivity set up per test instance. The facade test gathers
 * every listener, page and fragment callback into one list, so a single assertion checks their
 * order. Fragments built through different factory overloads are compared by the joined string
 * form of their argument bundles.
 */
package app;

import static app.AdSdk.ActivityFacade.*;
import static app.AdSdk.FragmentFacade.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;
import androidx.fragment.app.*;
import java.util.*;
import nativeadsdk.res.ui.widget.layout.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    /**
     * Joins each fragment's argument bundle as text, so two groups compare equal only when their
     * arguments match pairwise in order; a null bundle adds "null".
     */
    private static String args(Fragment... fragments) {
        String all = "";
        for (Fragment f : fragments) {
            all += f.getArguments();
        }
        return all;
    }

    @Test
    public void facadeReachesAdManager() {
        List<String> heard = new ArrayList<>();
        addListener((position, fragment) -> heard.add("+" + position));
        openPage(activity, "p1", (position, opened) -> heard.add(position + opened));
        launchPage(activity, "p2");
        Fragment withCallback = getFragmentWithCallback("p3", heard::add, "t");
        activity.getSupportFragmentManager().beginTransaction().add(withCallback, "x").commitNow();
        // The global listener hears each page with a "+" prefix before any page-specific callback;
        // openPage's callback gets the position and true, and the attached fragment's callback
        // receives p3.
        assertEquals(Arrays.asList("+p1", "p1true", "+p2", "+p3", "p3"), heard);
        // Each shorthand factory on the right must carry the same arguments as the explicit call
        // at the same position on the left.
        assertEquals(args(getFragmentByName("p3", null, "t", ""), getFragmentWithArgs("p", "", ""),
                getFragmentWithArgs("p", "t", ""), getSimpleFragment("p", "t", ""), getSimpleFragment("p", "", "")),
                args(withCallback, getFragment("p"), getFragmentWithTitle("p", "t"), getFragmentPlain("p", "t"),
                getDefaultFragment("p")));
        Shadows.shadowOf(activity.getApplication()).grantPermissions("a");
        // Only a is granted, and the last string the callback adds must be a.
        requestPermissions(activity, Arrays.asList("a", "b"), heard::addAll);
        assertEquals("a", heard.get(heard.size() - 1));
    }

    @Test
    public void nativeAdViewIsTaggedContainer() {
        ViewGroup view = (ViewGroup) new NativeAdViewFactory().createView(activity);
        assertEquals(R.id.native_ad_container, view.getId());
        // The factory's root must be a ViewGroup with the container id, both tags preset to -1,
        // and a first child that fills the parent's width.
        assertEquals(-1, view.getTag(R.id.native_ad_view_tag));
        assertEquals(-1, view.getTag(R.id.native_ad_state_tag));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getChildAt(0).getLayoutParams().width);
    }
}

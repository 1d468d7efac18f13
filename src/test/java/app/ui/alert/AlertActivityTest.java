/*
 * Starts AlertActivity with and without a City extra. With a city, the screen must show a white
 * title bar, a visible ad container whose child takes the container's width, and a first stat log
 * entry, and the ad must hide its container when clicked. Without one, the activity finishes at
 * once after showing a toast.
 */
package app.ui.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import app.ViewContainerListener;
import app.city.City;
import com.androidweather.projects.happy.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest {

    @Test
    public void cityShowsLightBarAndAdAndReportsStat() {
        // setup() runs the lifecycle to resumed, so views are laid out and have widths.
        ActivityController<AlertActivity> c = Robolectric.buildActivity(AlertActivity.class, new Intent().putExtra("", new City("c", true))).setup();
        AlertActivity a = c.get();
        ViewGroup bar = a.findViewById(R.id.title_bar);
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
        ViewGroup box = a.findViewById(R.id.alert_container);
        assertTrue(box.isShown() && box.getWidth() > 0);
        assertEquals(box.getWidth(), box.getChildAt(0).getLayoutParams().width);
        // The first entry under the stat tag must hold this exact code.
        assertEquals("610026", ShadowLog.getLogsForTag("stat").get(0).msg);
        // Reports a loaded ad for the container; clicking the child then hides the container but
        // keeps the child.
        new ViewContainerListener(box).onLoaded(null);
        box.getChildAt(0).performClick();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        bar.getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        // Destroying the activity removes the ad view from the container.
        c.pause().stop().destroy();
        assertEquals(0, box.getChildCount());
    }

    @Test
    public void noCityToastsAndFinishes() {
        assertTrue(Robolectric.buildActivity(AlertActivity.class).setup().get().isFinishing());
        assertEquals("", ShadowToast.getTextOfLatestToast());
    }
}

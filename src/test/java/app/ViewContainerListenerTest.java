package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewContainerListenerTest {

    @Test
    public void loadedViewReplacesChildrenClosedHidesNullIgnored() {
        Context c = RuntimeEnvironment.getApplication();
        FrameLayout box = new FrameLayout(c);
        box.addView(new View(c));
        box.setVisibility(View.GONE);
        ViewContainerListener l = new ViewContainerListener(box);
        l.onLoaded(null);
        assertEquals(View.GONE, box.getVisibility());
        View ad = new View(c);
        l.onLoaded(ad);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        assertSame(ad, box.getChildAt(0));
        l.onClosed();
        assertEquals(View.GONE, box.getVisibility());
    }
}

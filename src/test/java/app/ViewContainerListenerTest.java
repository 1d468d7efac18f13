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
    public void loadedViewReplacesChildrenAndShowsClosedHidesNullIgnored() {
        Context ctx = RuntimeEnvironment.getApplication();
        FrameLayout box = new FrameLayout(ctx);
        box.addView(new View(ctx));
        box.setVisibility(View.GONE);
        ViewContainerListener listener = new ViewContainerListener(box);
        listener.onLoaded(null);
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        View ad = new View(ctx);
        listener.onLoaded(ad);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(1, box.getChildCount());
        assertSame(ad, box.getChildAt(0));
        listener.onClosed();
        assertEquals(View.GONE, box.getVisibility());
    }
}

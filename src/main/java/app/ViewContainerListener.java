/*
 * Ad listener that puts a loaded ad view into a given container and hides the container when the
 * ad closes.
 */
package app;

import android.view.View;
import android.view.ViewGroup;

public class ViewContainerListener extends SimpleAdListener {
    private ViewGroup container;

    public ViewContainerListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // GONE removes the container from layout, so it takes no space.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(View adView) {
        super.onLoaded(adView);
        // A null view leaves the container unchanged; otherwise old children are removed first, so
        // only the new ad is shown.
        if (adView != null) {
            container.removeAllViewsInLayout();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }
    }


}

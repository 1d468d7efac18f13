/*
 * Builds the view for a native ad: a NativeAdContainer with two tags set to -1 and a fixed id,
 * wrapping content from NativeAdContentFactory at full width and wrapped height.
 */
package app;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import nativeadsdk.res.ui.widget.layout.R;

public class NativeAdViewFactory implements ViewFactory {
    public View createView(Context context) {
        NativeAdContainer container = new NativeAdContainer(context);
        // Both tag slots start at -1, so anything reading them gets a number, not null, before
        // they are updated.
        container.setTag(R.id.native_ad_view_tag, -1);
        container.setTag(R.id.native_ad_state_tag, -1);
        container.setId(R.id.native_ad_container);

        View nativeView = new NativeAdContentFactory().create(context);

        container.addView(nativeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));

        return container;
    }

}

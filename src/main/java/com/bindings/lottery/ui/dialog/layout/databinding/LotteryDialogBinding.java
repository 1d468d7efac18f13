/*
 * Inflates the lottery_dialog layout and looks up its views once, in the constructor: the status
 * text, three background views and the Lottie animation view. It can only be made through inflate,
 * and the caller attaches getRoot() wherever it shows it.
 */
package com.bindings.lottery.ui.dialog.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fortuneapp.main.resources.generated.R;

/**
 * The binding of layout/lottery_dialog.xml, as data binding would generate it.
 */
public class LotteryDialogBinding {
    private final View root;
    public final TextView statusText;
    public final View backgroundFirst;
    public final View backgroundSecond;
    public final View backgroundThird;
    public final LottieAnimationView animationView;

    private LotteryDialogBinding(View root) {
        this.root = root;
        statusText = root.findViewById(R.id.status_text);
        backgroundFirst = root.findViewById(R.id.background_first);
        backgroundSecond = root.findViewById(R.id.background_second);
        backgroundThird = root.findViewById(R.id.background_third);
        animationView = root.findViewById(R.id.animation_view);
    }

    public static LotteryDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout params on the XML root element are ignored until
        // the view is attached.
        return new LotteryDialogBinding(inflater.inflate(R.layout.lottery_dialog, null, false));
    }

    public View getRoot() {
        return root;
    }
}

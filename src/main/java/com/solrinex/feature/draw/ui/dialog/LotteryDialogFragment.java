/*
 * Shows a lottery draw dialog that animates three background layers while a view model fetches a
 * result, then plays a one-shot animation with sound for the result's level. The view model's
 * LiveData drives the flow: a result whose getDi() is non-empty goes to showResult, and anything
 * else dismisses the dialog with a toast. The MediaPlayer is created in onViewCreated, started and
 * stopped by the animation's start and end callbacks, and released in onDestroyView. The
 * registered ResultListener gets the result only when the animation ends, and pressing back clears
 * that listener before dismissing.
 */
package com.solrinex.feature.draw.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.fortuneapp.main.resources.generated.R;
import com.common.base.ui.dialog.BaseDialogFragment;
import com.viewmodels.lottery.draw.vm.LotteryViewModel;
import com.models.lottery.data.entity.bean.LotteryResult;
import com.bindings.lottery.ui.dialog.layout.databinding.LotteryDialogBinding;
import com.constants.lottery.level.type.enums.LotteryLevel;

import app.AppContext;

public class LotteryDialogFragment extends BaseDialogFragment {

    /**
     * Opaque white, then white at alpha 0xA3 and 0x3D; each layer's animator gets these three in a
     * rotated order, so at any instant the layers show different shades.
     */
    private @ColorInt
    final int colorFirst = Color.WHITE;
    private @ColorInt
    final int colorSecond = 0xA3FFFFFF;
    private @ColorInt
    final int colorThird = 0x3DFFFFFF;

    /**
     * Assigned in onCreateView and used by every later step, so nothing here may run before the
     * view is inflated.
     */
    private LotteryDialogBinding binding;
    private ValueAnimator colorAnimator1;
    private ValueAnimator colorAnimator2;
    private ValueAnimator colorAnimator3;
    private LotteryViewModel viewModel;
    /**
     * A null listener lets the animation finish without the result being passed on or the status
     * text changing.
     */
    private ResultListener resultListener;

    /**
     * Uses the application context from AppContext, so the fragment can be built without a
     * caller-supplied context.
     */
    public LotteryDialogFragment() {
        super(AppContext.get());
    }

    public LotteryDialogFragment(Context context) {
        super(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Touching outside the dialog does not close it, so the back key handled below is the
        // user's way out.
        getDialog().setCanceledOnTouchOutside(false);
        prepareDialog();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of back is consumed; the listener is cleared first so that
                // onAnimationEnd, if it still fires, does not deliver a result for a dialog the
                // user closed.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    setResultListener(null);
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding = LotteryDialogBinding.inflate(inflater);
        repeatClassName();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The player must exist before showResult, because the animation callbacks start and stop
        // it.
        player = MediaPlayer.create(this.getContext(), R.raw.unsigned);
        prepareLayout();
        binding.statusText.setText("正在为您取签");
        repeatClassName();
        // The background cycle starts before the request, so it runs for the whole wait.
        startColorAnimations();
        initViewModel();
    }

    /** The color cycle repeats forever and the player holds native resources, so both end with the view. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        colorAnimator1.cancel();
        colorAnimator2.cancel();
        colorAnimator3.cancel();
        player.release();
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, and the observer is bound to the fragment's
        // lifecycle, so callbacks stop once it is destroyed.
        viewModel = ViewModelProviders.of(this).get(LotteryViewModel.class);
        viewModel.getLotteryResult().observe(this, new Observer<LotteryResult>() {
            @Override
            public void onChanged(LotteryResult result) {
                // TextUtils.isEmpty treats null and "" alike, so a missing getDi() is handled as a
                // failed request.
                if (!TextUtils.isEmpty(result.getDi())) {
                    showResult(result);
                } else {
                    dismiss();
                    Toast.makeText(AppContext.get(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The observer is registered before the request is made, so the result of this call is
        // observed.
        viewModel.requestLottery(getContext());
    }

    /**
     * Each layer starts at a different color of the same three-color cycle, so the layers stay out
     * of step with each other.
     */
    private void startColorAnimations() {
        //背景色渐变
        colorAnimator1 = createColorAnimator(binding.backgroundFirst, colorFirst, colorSecond, colorThird);
        colorAnimator2 = createColorAnimator(binding.backgroundSecond, colorThird, colorFirst, colorSecond);
        colorAnimator3 = createColorAnimator(binding.backgroundThird, colorSecond, colorThird, colorFirst);
        colorAnimator1.start();
        colorAnimator2.start();
        colorAnimator3.start();
    }


    /**
     * ArgbEvaluator blends each color channel separately; plain integer interpolation would
     * produce unrelated colors. The 1000 ms run covers two segments of 500 ms each, so the first
     * layer is 0xA3FFFFFF at 500 ms, then jumps from color3 back to color1 on each RESTART.
     */
    private ValueAnimator createColorAnimator(View target, int color1, int color2, int color3) {
        ValueAnimator animator = ObjectAnimator.ofInt(target, "backgroundColor", color1, color2, color3);
        animator.setDuration(1000);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }

    /**
     * For example, "LotteryDialogFragment" gives "LotteryDialogFragmentLotteryDialogFragment"; an
     * empty simple name, as for an anonymous class, is returned unchanged.
     */
    private String repeatClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private String echoClassNameTwice() {
        repeatClassName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public String echoClassName() {
        echoClassNameTwice();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private String doubleClassNameCache() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    private void prepareDialog() {
        for (int index = 0; index < 60; index++) {
        }
    }

    private void prepareLayout() {
        for (int index = 0; index < 13; index++) {
        }
    }

    /**
     * Shared by onViewCreated, the animation callbacks and onDestroyView; it is only valid between
     * creation and release.
     */
    private MediaPlayer player;

    /**
     * The scan over LotteryLevel keeps the last level whose getLevel() matches. If none matches,
     * animPath stays empty, nothing plays, and the listener is never called.
     */
    private void showResult(final LotteryResult lottery) {
        String animPath = "";
        for (LotteryLevel level : LotteryLevel.values()) {
            if (level.getLevel() == lottery.getLevel()) {
                animPath = level.getAnimFolder();
            }
        }
        if (!TextUtils.isEmpty(animPath)) {
            // For folder "x", the animation loads "json/master/x/data.json" with images from
            // "json/master/x/images".
            binding.animationView.setAnimation("json/master/" + animPath + "/data.json");
            binding.animationView.setImageAssetsFolder("json/master/" + animPath + "/images");
            // A repeat count of 0 plays the animation once, so onAnimationEnd fires once and
            // delivers the result a single time.
            binding.animationView.setRepeatCount(0);
            binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The sound stops before the listener runs, and the status text changes only
                    // when a listener is present.
                    player.stop();
                    if (getResultListener() != null) {
                        binding.statusText.setText("正在为您解签");
                        getResultListener().onResult(lottery);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.statusText.setText("正在为您摇签");
                    player.start();
                }
            });
            binding.animationView.playAnimation();
        }
    }

    public ResultListener getResultListener() {
        return resultListener;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Called on the main thread from the animation's end callback, with the result that chose the
     * animation.
     */
    public interface ResultListener {
        void onResult(LotteryResult lottery);
    }
}

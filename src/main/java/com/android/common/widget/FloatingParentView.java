/*
 * Runs an endless back-and-forth animation on itself, with its offset and period read from layout
 * attributes. onFinishInflate starts a set that plays a three-keyframe animation from -offsetY
 * through 0 to offsetY, reversing on each repeat, together with a 200 ms animation from 0 to 1.
 * Both animated properties are named by strings passed through StringHelper.decode. The framework
 * calls onFinishInflate only for layout inflation, so a view built in code does not animate.
 */
package com.android.common.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrador.fission.R;
import com.zenrador.fission.StringHelper;

public class FloatingParentView extends FrameLayout
{
    // 浮动偏移量
    private float offsetY;

    private long durationMillis;

    public FloatingParentView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * 转换像素
     *
     * @param context 上下文
     * @param dpValue Dp单位
     * @return int 像素
     */
    public static int dpToPx(Context context, float dpValue)
    {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R.styleable.FloatingParentView);
        // Defaults are 5 dp and 1500 ms. At density 3 the offset is 15 px, which gives keyframes
        // -15, 0 and 15.
        offsetY = attr.getDimension(R.styleable.FloatingParentView_fv_offY, dpToPx(context, 5));
        durationMillis = attr.getInteger(R.styleable.FloatingParentView_fv_time_millis, 1500);
        attr.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("MhsSKRIBBDIAHCk4"), -offsetY, 0, offsetY);
        animator.setDuration(durationMillis);
        // The decelerate curve spans all three keyframes of one pass. REVERSE mode then runs the
        // next pass from offsetY back to -offsetY.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("JwUDLwA="), 0, 1);
        alphaAnimator.setDuration(200);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnimator).with(animator);
        animatorSet.start();
    }
}

/*
 * A banner that is added to an activity's decor view, plays a timed entry, hold and exit
 * animation, and removes itself. The constructors inflate the layout and fill both titles from
 * reward configuration. setViewType then picks the normal or free layout, and the free one also
 * starts a five-second countdown. show attaches the view and records it, onAttachedToWindow
 * schedules the entry animation, and dismiss cancels the countdown, detaches the view and reports
 * to the NotifyCallback. A tap runs a fade that cancels the entry set and so dismisses the banner
 * early.
 */
package com.android.common.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrador.fission.ActivityTaskRunner;
import com.zenrador.fission.DialogManager;
import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.R;
import com.zenrador.fission.StringHelper;

import unnamed.AppContext;
import unnamed.BonusConfig;
import unnamed.ConfigHolder;
import unnamed.EventTracker;

public class NotifyParentView extends FrameLayout
{
    TextView freeTitle;
    TextView normalTitle;
    ConfigHolder rewardInfo;
    AppCompatImageView countDownBg;
    AppCompatTextView countDownText;
    private boolean initialized;
    private AnimatorSet animatorSet;
    private NotifyCallback callback;
    private boolean attached;
    private ConstraintLayout normalLayout;
    private ConstraintLayout freeLayout;
    private ObjectAnimator countDownAnimator = null;
    /**
     * 1 selects the normal layout. Any other value selects the free layout with a countdown, and
     * only 2 also schedules a timeout in onShow.
     */
    private int viewType = 1;

    public NotifyParentView(@NonNull Context context)
    {
        super(context);
        init(context);
    }

    public NotifyParentView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public NotifyParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        // All three constructors call init, and the flag makes later calls return early, so the
        // layout is inflated only once.
        if (initialized)
        {
            return;
        }
        initialized = true;
        rewardInfo = ConfigHolder.getInstance();
        View view = LayoutInflater.from(context).inflate(R.layout.share_notify_view, this, true);
        normalLayout = view.findViewById(R.id.cl_normal);
        freeLayout = view.findViewById(R.id.cl_free);

        normalTitle = view.findViewById(R.id.tv_title_normal);
        freeTitle = view.findViewById(R.id.tv_title_free);

        // The cast truncates toward zero, so a minimum balance of 9.99 becomes 9 before it is
        // scaled and formatted.
        int withdrawBalance = (int) AppContext.getInstance().getConfig().getMinimumWithdrawBalance();
        normalTitle.setText(getContext().getString(R.string.share_fis_notify_win, rewardInfo.getName(),
                ActivityTaskRunner.formatAmount(rewardInfo.getScaledValue(withdrawBalance))));

        freeTitle.setText(getContext().getString(R.string.share_fis_notify_win_free_bonus, rewardInfo.getName(),
                ActivityTaskRunner.formatAmount(rewardInfo.getScaledValue(BonusConfig.getInstance().getFreeBonus()))));

        countDownBg = view.findViewById(R.id.iv_count_down_bg);
        countDownText = view.findViewById(R.id.tv_count_down);

        if (view != null)
        {
            // The handler receives the root so that onParentClick can unbind itself from the same
            // view.
            bindClick(view, R.id.share_notify_parent, v -> onParentClick(view, v));
        }
    }

    private void onParentClick(View root, View v)
    {
        // Clearing the listener first makes later taps do nothing, so tracking and onClicked fire
        // once per banner.
        bindClick(root, R.id.share_notify_parent, null);
        EventTracker.logLaunch(viewType);
        if (callback != null)
        {
            callback.onClicked(viewType);
        }
        // Runs from 1 to 0 over 500 ms on a property named by a decoded string. Its listener below
        // cancels the entry set when it ends, is cancelled or repeats.
        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("JwUDLwA="), 1, 0);
        alphaAnimator.setDuration(500);
        alphaAnimator.setRepeatCount(0);
        alphaAnimator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Cancelling the entry set triggers its end listener, which calls dismiss. The
                // fade-out therefore ends with the view removed.
                if (animatorSet != null)
                {
                    animatorSet.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                if (animatorSet != null)
                {
                    animatorSet.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
                if (animatorSet != null)
                {
                    animatorSet.cancel();
                }
            }
        });
        alphaAnimator.start();
    }

    private void playEntryAnimation()
    {
        try
        {
            // Reverses the zero set in onAttachedToWindow before the animations begin.
            setAlpha(1f);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if (callback != null)
        {
            callback.onShown(viewType);
        }
        // Measured now, 200 ms after attach. With a first child 240 px tall, the view enters from
        // -240 and exits back to -240.
        float h = getAnimHeight();

        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("JwUDLwA="), 0, 1)
                .setDuration(100);

        ObjectAnimator yAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("MhsSKRIBBDIAHCk4"), -1 * h, 0);
        yAnimator.setDuration(1000);
        yAnimator.setInterpolator(new DecelerateInterpolator());
        yAnimator.setRepeatCount(0);

        // A single target value with a 3000 ms duration holds the property at 0, which forms the
        // hold phase of the sequence.
        ObjectAnimator stayAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("MhsSKRIBBDIAHCk4"), 0);
        stayAnimator.setDuration(3000);

        ObjectAnimator exitAnimator = ObjectAnimator
                .ofFloat(this, StringHelper.decode("MhsSKRIBBDIAHCk4"), 0, -h);
        exitAnimator.setDuration(1000);
        exitAnimator.setInterpolator(new DecelerateInterpolator());
        exitAnimator.setRepeatCount(0);

        animatorSet = new AnimatorSet();
        // playSequentially on the next line sets the full order yan, then stay, then exit. The
        // total run is about 5 seconds. The fade-in runs with yan.
        animatorSet.play(exitAnimator).after(yAnimator);
        animatorSet.playSequentially(yAnimator, stayAnimator, exitAnimator);
        animatorSet.play(alphaAnimator).with(yAnimator);
        // Every outcome of the set, whether end or repeat, removes the view. A cancel is always
        // followed by the end, which dismisses once.
        animatorSet.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {

            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
                dismiss();
            }
        });
        animatorSet.start();
    }

    private void onShow()
    {
        // Runs synchronously inside show, after the view has been added and the callback stored.
        AppContext.getInstance().markNotifyShown();
        EventTracker.logError(viewType);

        if (viewType == 2)
        {
            // Only type 2 banners schedule a timeout, 7000 ms later on the activity runner. The
            // static method reference keeps the posted task from holding this view.
            FissionPresenter.getInstance().getActivityRunner().postDelayed(NotifyParentView::notifyClosed, 7 * 1000);
        }
    }

    private float getAnimHeight()
    {
        // Returns the first child's current height, or 300 when there is no child or reading the
        // height throws.
        if (getChildCount() > 0)
        {
            try
            {
                View child = getChildAt(0);
                return child.getHeight();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return 300;
    }

    private void startCountDown()
    {
        // The animator is built once and reused until dismiss cancels it and clears it.
        if (countDownAnimator == null)
        {
            countDownAnimator = ObjectAnimator.ofFloat(countDownBg, StringHelper.decode("NQoSKwQ1"), 1, 0);
            // The pivot of countDownBg is moved to its left edge before the first run.
            countDownBg.setPivotX(0);
            countDownAnimator.setDuration(5000);
            countDownAnimator.setInterpolator(new LinearInterpolator());
            countDownAnimator.setRepeatCount(0);
        }
        // A listener is added on each call. For example, an animated value of 0.73 gives 0.73 *
        // 5000 / 1000 = 3.65, which truncates to 3 and is shown as 4 between two decoded strings.
        // The shown number falls toward 1 as the value reaches 0.
        countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation)
            {
                try
                {
                    int sec = (int) (((float) animation.getAnimatedValue() * 5000) / 1000);
                    countDownText.setText(StringHelper.decode("bg==") + (sec + 1) + StringHelper.decode("NUA="));
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        countDownAnimator.start();
    }

    private static void notifyClosed()
    {
        FissionPresenter.getInstance().handleNotifyTimeout();
    }

    /**
     * Relies on the layouts found by init, which every constructor runs. It returns this so that
     * calls can be chained, as in setViewType(2).show(callback).
     */
    public NotifyParentView setViewType(int viewType)
    {
        this.viewType = viewType;
        if (viewType == 1)
        {
            normalLayout.setVisibility(VISIBLE);
            freeLayout.setVisibility(GONE);
        } else
        {
            normalLayout.setVisibility(GONE);
            freeLayout.setVisibility(VISIBLE);
            startCountDown();
        }
        return this;
    }

    /**
     * Makes the found view clickable and sets the listener, where null removes the handler. It
     * returns the view cast unchecked to the caller's type, or null when the id is not found or
     * the lookup throws.
     */
    public <T> T bindClick(View view, int id, OnClickListener listener)
    {
        try
        {
            View v = view.findViewById(id);
            if (v != null)
            {
                v.setClickable(true);
                v.setOnClickListener(listener);
                return (T) v;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each step has its own try block, so a failure in one step still lets the later steps run.
     * The view is removed from the decor view, then from any other parent still holding it, and
     * onDismiss fires even if both removals failed.
     */
    public void dismiss()
    {
        if (countDownAnimator != null)
        {
            try
            {
                countDownAnimator.cancel();
                countDownAnimator = null;
            } catch (Exception e)
            {
            }
        }
        try
        {
            ViewGroup vp = (ViewGroup) getActivity().getWindow()
                    .getDecorView();
            vp.removeView(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (callback != null)
        {
            callback.onDismiss(viewType);
        }
    }

    /**
     * Returns true only when an activity was found and the view was added. The callback is stored
     * after addView, but the entry animation that calls onShown is posted with a 200 ms delay, so
     * the callback is set before that animation runs.
     */
    public boolean show(NotifyCallback callback)
    {
        try
        {
            Activity a = getActivity();
            if (a != null)
            {
                ViewGroup vp = (ViewGroup) a.getWindow().getDecorView();
                vp.addView(this);
                this.callback = callback;
                onShow();
                return true;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Accepts the context itself when it is an Activity, and otherwise looks through exactly one
     * ContextWrapper level; a deeper wrapping yields null.
     */
    public Activity getActivity()
    {
        Context c = getContext();
        if (c instanceof Activity)
        {
            return (Activity) c;
        } else if (c instanceof ContextWrapper)
        {
            ContextWrapper wc = (ContextWrapper) c;
            Context baseContext = wc.getBaseContext();
            if (baseContext != null && baseContext instanceof Activity)
            {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The flag limits this to the first attach. That attach passes 3000 ms to DialogManager,
        // makes the view fully transparent, and starts the entry animation 200 ms later.
        if (!attached)
        {
            attached = true;
            DialogManager.getInstance().setPendingDelay(3 * 1000);
            setAlpha(0);

            postDelayed(this::playEntryAnimation, 200);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        // Runs only for layout inflation. It hides the view, places it at the height from
        // getAnimHeight, and sets the pivots to the left edge and one pixel below the top.
        super.onFinishInflate();
        try
        {
            float h = getAnimHeight();
            setAlpha(0);
            setPivotX(0);
            setPivotY(1);
            setY(h);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public interface NotifyCallback
    {
        void onDismiss(int viewType);

        void onClicked(int viewType);

        void onShown(int viewType);
    }
}

/*
 * Draws a circular progress ring around the text of an AppCompatTextView. Construction reads
 * styled attributes into colours, angles and stroke width and builds three paints, and onMeasure
 * forces a square size and derives the arc bounds and fill radius from it. animateTo stores a
 * target and starts BarAnimation, whose per-frame callback recomputes progressAngle, feeds the
 * optional listener and text view, and invalidates. onDraw then paints the fill circle, the text,
 * the track arc and the progress arc. markIdle hides the circle and arcs until the next animateTo.
 */
package com.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrador.fission.R;

public class CircleBarView extends AppCompatTextView
{

    // 进度条颜色
    private int progressColor;

    // 进度背景色
    private int bgColor;

    // 圆形填充背景色
    private int angleBgColor;

    // 开始角度
    private float startAngle;

    // 弧形角度
    private float sweepAngle;

    // 是否为圆角效果
    private boolean roundCap;

    // 进度画笔
    private Paint progressPaint;

    // 背景画笔
    private Paint bgPaint;

    // 圆形填充背景画笔
    private Paint angleBgPaint;

    // 进度条宽度
    private float barWidth;

    // 进度值
    private float progress;

    // 进度最大数值
    private float maxNum;

    // 动画
    private BarAnimation barAnimation;

    // 当前绘制的进度角度
    private float progressAngle;

    // 进度范围
    private RectF bounds;

    // 默认尺寸
    private int defaultSize;

    // 动画监听
    private OnAnimationListener listener;

    // 为 true 时不绘制进度与背景
    private boolean idle;

    // 填充背景圆的半径
    private float radius;
    /**
     * Optional external label; BarAnimation writes listener.formatText into it on every frame, but
     * only while a listener is also set.
     */
    private TextView textView;

    /**
     * The only constructor, so the view must be created with an attribute set, as layout inflation
     * does.
     */
    public CircleBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default by it, and any other mode keeps the
     * default. With a 300 px default, AT_MOST 250 gives 250 and UNSPECIFIED gives 300.
     */
    private int measureSize(int defaultSize, int measureSpec)
    {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        }
        else if (specMode == MeasureSpec.AT_MOST)
        {
            result = Math.min(defaultSize, specSize);
        }
        return result;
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
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 5 dp at
        // density 2.75 is 13.75 + 0.5 = 14.25, giving 14 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        // Defaults apply when an attribute is absent: green progress, grey track, transparent
        // fill, a start at -90 degrees (the top of the circle), a full 360 sweep, a 5 dp stroke
        // and square caps.
        TypedArray attr = context.obtainStyledAttributes(attrs,
                R.styleable.CircleBarView);

        progressColor = attr.getColor(R.styleable.CircleBarView_cb_progress_color, 0xFF00FF00);

        bgColor = attr.getColor(R.styleable.CircleBarView_cb_bg_color, 0xFF888888);

        angleBgColor = attr.getColor(R.styleable.CircleBarView_cb_angle_bg_color, 0x00000000);

        startAngle = attr.getFloat(R.styleable.CircleBarView_cb_start_angle, -90f);

        sweepAngle = attr.getFloat(R.styleable.CircleBarView_cb_sweep_angle, 360);

        barWidth = attr.getDimension(R.styleable.CircleBarView_cb_bar_width, dpToPx(context, 5));

        roundCap = attr.getBoolean(R.styleable.CircleBarView_cb_bar_round, false);

        attr.recycle();

        progress = 0f;

        maxNum = 100f;

        defaultSize = dpToPx(context, 100);

        bounds = new RectF();

        progressPaint = new Paint();

        progressPaint.setStyle(Paint.Style.STROKE);

        progressPaint.setColor(progressColor);

        progressPaint.setAntiAlias(true);

        progressPaint.setStrokeWidth(barWidth);

        progressPaint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.SQUARE);


        bgPaint = new Paint();

        bgPaint.setStyle(Paint.Style.STROKE);

        bgPaint.setColor(bgColor);

        bgPaint.setAntiAlias(true);

        bgPaint.setStrokeWidth(barWidth);

        bgPaint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.SQUARE);

        angleBgPaint = new Paint();

        angleBgPaint.setStyle(Paint.Style.FILL);

        angleBgPaint.setColor(angleBgColor);

        angleBgPaint.setAntiAlias(true);

        barAnimation = new BarAnimation();
    }

    /**
     * Only a change from active to idle requests a redraw, so repeated calls do nothing more.
     */
    public void markIdle()
    {
        boolean oldValue = idle;
        idle = true;
        if (true != oldValue)
        {
            postInvalidate();
        }
    }

    /**
     * Progress is stored unclamped, and the animation restarts from interpolated time 0. The arc
     * therefore regrows from nothing to the new value rather than from the current angle. Clearing
     * idle lets onDraw show the ring again.
     */
    public void animateTo(float progress, long duration)
    {
        idle = false;
        this.progress = progress;
        barAnimation.setDuration(duration);
        startAnimation(barAnimation);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The fill circle is drawn before super.onDraw so the text sits on top of it. radius stays
        // 0 until a measure pass leaves room for the stroke.
        if (!idle && radius > 0)
        {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, angleBgPaint);
        }
        super.onDraw(canvas);
        if (!idle)
        {
            // The track arc goes first and the progress arc over it, both from startAngle;
            // progressAngle is clamped so it never passes sweepAngle.
            canvas.drawArc(bounds, startAngle, sweepAngle, false, bgPaint);
            canvas.drawArc(bounds, startAngle, progressAngle, false, progressPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = measureSize(defaultSize, widthMeasureSpec);

        int height = measureSize(defaultSize, heightMeasureSpec);

        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
        // The view is square at the smaller resolved side, and bounds are inset by half the stroke
        // so the stroke stays inside it. With size 200 and bar width 14, bounds run from 7 to 193
        // and radius is 93 + 7 = 100. Below twice the bar width, bounds and radius keep their
        // previous values.
        if (size >= barWidth * 2)
        {
            bounds.set(barWidth / 2.0f, barWidth / 2.0f, size - barWidth / 2.0f, size - barWidth / 2.0f);
            radius = bounds.height() / 2 + barWidth / 2;
        }
    }

    public void setMaxNum(float maxNum)
    {
        this.maxNum = maxNum;
    }

    public void setOnAnimationListener(OnAnimationListener listener)
    {
        this.listener = listener;
    }

    /**
     * 进度动画
     */
    public class BarAnimation extends Animation
    {

        public BarAnimation()
        {
            // Linear interpolation keeps interpolatedTime equal to the elapsed fraction, so the
            // arc grows at a constant rate.
            setInterpolator(new LinearInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);
            // With sweep 360, progress 75 and max 100, time 0.5 gives 135 degrees. Progress 150 of
            // 100 would reach 540 at the end and is clamped to 360.
            progressAngle = sweepAngle * interpolatedTime * progress / maxNum;
            if (progressAngle >= sweepAngle)
            {
                progressAngle = sweepAngle;
            }
            if (listener != null)
            {
                if (textView != null)
                {
                    textView.setText(listener.formatText(interpolatedTime, progress, maxNum));
                }
                // The listener receives the live progress paint, so a change it makes, such as a
                // new colour, shows in the redraw requested below.
                listener.onProgressUpdate(progressPaint, interpolatedTime, progress, maxNum);
            }
            postInvalidate();
        }
    }

    /**
     * 动画监听
     */
    public interface OnAnimationListener
    {
        void onProgressUpdate(Paint progressPaint, float interpolatedTime, float progress, float maxNum);

        String formatText(float interpolatedTime, float progress, float maxNum);
    }

    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }
}

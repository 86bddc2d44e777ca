/*
 * Draws one dot per page of an attached ViewPager, centred in a row across the view, with the
 * current page's dot in the darker paint. setViewPager stores the pager and registers a page
 * listener whose only job is to invalidate, so each page change triggers a redraw that rereads the
 * adapter count and the current item.
 */
package com.im.fox.fission.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends View {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.parseColor("#FF424242"));
        normalPaint.setColor(Color.parseColor("#FFBDBDBD"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    /**
     * Zero until a pager with an adapter is attached; otherwise the adapter's count, read afresh
     * on each draw.
     */
    public int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        // A single page or none draws nothing, which also guarantees viewPager is non-null in the
        // loop below.
        if (count <= 1) {
            return;
        }
        // Sizes follow the view height: with height 40, width 200 and three pages, radius is 10,
        // gap is 40 and start is (200 - 80) / 2 = 60, so the centres land at 60, 100 and 140 on y
        // 20.
        float radius = getHeight() / 4f;
        float gap = radius * 4;
        float start = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + gap * i, getHeight() / 2f, radius,
                    i == viewPager.getCurrentItem() ? selectedPaint : normalPaint);
        }
    }
}

/*
 * ViewPager whose height follows the current page. It measures that page with unbounded height,
 * then measures itself at exactly the height the page reports.
 */
package com.im.pro.share.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class FixHeightViewPager extends ViewPager {
    public FixHeightViewPager(@NonNull Context context) {
        super(context);
    }

    public FixHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentItem = getCurrentItem();
        View view = null;
        try {
            // The page view comes from the adapter's instantiateItem. A missing adapter or a
            // failing call lands in the catch and leaves the incoming height spec unchanged.
            view = (View) getAdapter().instantiateItem(this, currentItem);
        } catch (Exception e) {
            e.printStackTrace();
            view = null;
        }

        if (view != null) {
            // UNSPECIFIED lets the page report its full content height instead of one clamped by
            // the parent.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}

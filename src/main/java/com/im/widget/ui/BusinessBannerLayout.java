package com.im.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Ad2;

/** The container a banner ad is shown in; it knows the ad it currently shows. */
public class BusinessBannerLayout extends FrameLayout {
    public Ad2 currentAd;

    public BusinessBannerLayout(Context context) {
        super(context);
    }

    public BusinessBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

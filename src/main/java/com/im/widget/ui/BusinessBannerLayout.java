/*
 * A plain FrameLayout carrying a public currentAd slot for callers to set and read; nothing in
 * this class touches it.
 */
package com.im.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Ad;

public class BusinessBannerLayout extends FrameLayout {
    public Ad currentAd;

    public BusinessBannerLayout(Context context) {
        super(context);
    }

    public BusinessBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

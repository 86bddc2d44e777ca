/*
 * A FrameLayout for a native ad that, once inflated, keeps four child views found by id and lets
 * one click listener be attached to, or stripped from, the layout and those children together.
 * onFinishInflate must have run for setListener to reach the children; before that only the layout
 * itself gets the listener.
 */
package com.im.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrador.fission.R;

public class BusinessNativeLayout extends FrameLayout {
    public View mediaView;
    public View bannerImage;
    public View fbIcon;
    public View iconImage;

    public BusinessNativeLayout(Context context) {
        super(context);
    }

    public BusinessNativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any of these is null when the inflated layout lacks that id, and the loops below skip
        // nulls.
        mediaView = findViewById(R.id.ad_media);
        bannerImage = findViewById(R.id.ad_banner_image);
        fbIcon = findViewById(R.id.ad_fb_icon);
        iconImage = findViewById(R.id.ad_icon);
    }

    /**
     * Built on each call, so it reflects the current field values.
     */
    private View[] clickables() {
        return new View[]{this, mediaView, bannerImage, fbIcon, iconImage};
    }

    public void setListener(View.OnClickListener listener) {
        for (View v : clickables()) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }

    public void clearListener() {
        for (View v : clickables()) {
            if (v != null) {
                // setOnClickListener makes a view clickable even when given null, so clickability
                // is switched off afterwards and this order matters.
                v.setOnClickListener(null);
                v.setClickable(false);
            }
        }
    }

    public void release() {
        clearListener();
    }

    public void removeFromParent() {
        // The instanceof test also covers a null parent, so a detached layout is left as it is.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}

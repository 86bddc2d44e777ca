/*
 * Dialog that shows share targets in a paged grid with a dot indicator and a cancel button.
 * onCreate builds the pager from the channel list. show sizes the window to match the parent,
 * applies immersive flags and sends a display event. Choosing a target sends an event, launches
 * the target, reports the result to the listener, and closes the dialog only when the launch
 * succeeded. Cancel sends an event, notifies the listener and always closes. sourceType goes into
 * every event, so setSourceType should be called before show.
 */
package com.im.pro.share.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.android.tools.activity.MultiLanguageDialog;
import com.im.fission.ConstantStrings;
import com.im.fission.R;
import com.im.fox.fission.views.ChannelPageView;
import com.im.fox.fission.views.CircleIndicator;
import com.im.pro.share.data.ShareTarget;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBuilder;
import unnamed.EventRequest;
import unnamed.Tracker;
import unnamed.WindowHelper;

public class ShareChannelDialog extends MultiLanguageDialog implements View.OnClickListener, ChannelPageView.ChannelClickListener {

    private ViewPager viewPager;
    private List<ShareTarget> channels;
    private CircleIndicator indicator;
    private DialogListener listener;
    /**
     * Stays 0 unless setSourceType is called.
     */
    private int sourceType;

    /**
     * Uses the shared tracker, creating one from the application context when none exists yet.
     */
    private Tracker getTracker() {
        Tracker tracker = Tracker.getInstance();
        if (null == tracker) {
            tracker = Tracker.create(getContext().getApplicationContext());
        }
        return tracker;
    }

    /**
     * Returns this so it can be chained with setSourceType after construction.
     */
    public ShareChannelDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    private ChannelViewPagerAdapter pagerAdapter;

    /**
     * channels may be null; onCreate replaces it with an empty list.
     */
    public ShareChannelDialog(@NonNull Context context, List<ShareTarget> channels) {
        super(context, R.style.SunBottomDialog);
        this.channels = channels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_channel);

        viewPager = findViewById(R.id.content_vp);
        indicator = findViewById(R.id.indicator);

        findViewById(R.id.btn_cancle).setOnClickListener(this);

        if (channels == null) {
            channels = new ArrayList<>();
        }

        pagerAdapter = new ChannelViewPagerAdapter(channels);
        pagerAdapter.setOnItemClickListener(this);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Back press and outside taps cannot close the dialog. The user leaves it through the
        // cancel button or a successful launch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive flags are applied again each time the window regains focus; failures are only
        // logged.
        if (hasFocus) {
            try {
                WindowHelper.applyImmersiveFlags(getWindow());
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(ShareTarget target) {
        // Event names and keys come from ConstantStrings. The event carries 1, the source type,
        // and the target's package and class names, with empty strings in their place when target
        // is null.
        EventBuilder builder = getTracker().newEvent(ConstantStrings.value(""));
        builder.put(1);
        builder.putValue(sourceType);
        builder.put(ConstantStrings.value(""), target == null ? "" : target.getPackageName());
        builder.put(ConstantStrings.value(""), target == null ? "" : target.getClassName());
        ((EventRequest) builder).send();

        // launch reports whether it worked. The listener hears the result either way, and on false
        // the dialog stays open for another choice.
        boolean result = target.launch();
        if (listener != null) {
            listener.onChannelChosen(result, target);
        }
        if (result) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener; the id check keeps other views
        // from triggering the cancel path.
        if (v.getId() == R.id.btn_cancle) {
            EventBuilder builder = getTracker().newEvent(ConstantStrings.value(""));
            builder.put(1);
            builder.putValue(sourceType);
            ((EventRequest) builder).send();
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // Window changes come after super.show so they apply to the shown window. The params are
        // changed in place and then written back with setAttributes.
        super.show();
        try {
            WindowHelper.applyImmersiveFlags(getWindow());
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        Window window = getWindow();
        // Clearing the decor padding, together with the MATCH_PARENT size, lets the content reach
        // the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);

        // Display event, sent once per show call with the current source type.
        EventBuilder builder = getTracker().newEvent(ConstantStrings.value(""));
        builder.put(1);
        builder.putValue(sourceType);
        ((EventRequest) builder).send();
    }

    /**
     * onChannelChosen is called for each tapped target with its launch result; onCancel is called
     * only from the cancel button.
     */
    public interface DialogListener {
        void onChannelChosen(boolean result, ShareTarget target);

        void onCancel();
    }

    public ShareChannelDialog setSourceType(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }
}

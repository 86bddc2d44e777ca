/*
 * Splits the share targets into pages of up to columns × rows (4 × 2 = 8) and shows each page as a
 * ChannelPageView inside a ViewPager. The click listener held at the moment a page is built is
 * passed to that page.
 */
package com.im.pro.share.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.im.fox.fission.views.ChannelPageView;
import com.im.pro.share.data.ShareTarget;

import java.util.ArrayList;
import java.util.List;

public class ChannelViewPagerAdapter extends PagerAdapter {
    private List<List<ShareTarget>> pages;
    private ChannelPageView.ChannelClickListener itemClickListener;

    /**
     * Field initializers run before the constructor body, so these values are set when the page
     * size is computed. columns is also passed to every page view.
     */
    private int columns = 4;
    private int rows = 2;

    public ChannelViewPagerAdapter(List<ShareTarget> channels) {
        if (channels == null)
            channels = new ArrayList<>();

        pages = new ArrayList<>();
        int maxChannelCount = columns * rows;
        Math.ceil(channels.size() * 1.0 / maxChannelCount);

        int index = 0;
        List<ShareTarget> page = new ArrayList<>();

        // For example, with 10 targets the first eight fill one page. The ninth sees index 8,
        // closes that page and starts a new one with index 1. The tenth makes index 2, and the
        // loop's last page is added below, giving pages of 8 and 2.
        for (ShareTarget target : channels) {
            if (index == maxChannelCount) {
                pages.add(page);
                page = new ArrayList<>();
                page.add(target);
                index = 1;
            } else {
                page.add(target);
                index++;
            }
        }

        // The last page is always added, so a null or empty input still yields one empty page and
        // getCount is at least 1.
        pages.add(page);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChannelPageView pageView = new ChannelPageView(container.getContext(), pages.get(position), columns);
        pageView.setOnItemClickListener(itemClickListener);
        // -1 and -1 are MATCH_PARENT for width and height.
        container.addView(pageView, -1, -1);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * Must be set before pages are instantiated, because pages already built keep the listener
     * they were given.
     */
    public void setOnItemClickListener(ChannelPageView.ChannelClickListener listener) {
        itemClickListener = listener;
    }
}

/*
 * Grid list of share targets laid out in the given number of columns, which GridLayoutManager
 * requires to be at least 1. Item clicks reach callers as the tapped ShareTarget rather than as a
 * position.
 */
package com.im.fox.fission.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.im.pro.share.adapter.BaseRecyclerAdapter;
import com.im.pro.share.adapter.ChannelItemAdapter;
import com.im.pro.share.data.ShareTarget;

import java.util.List;

public class ChannelPageView extends RecyclerView {
    private final ChannelItemAdapter adapter;

    public ChannelPageView(Context context, List<ShareTarget> targets, int columns) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, columns));
        adapter = new ChannelItemAdapter(context, targets);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(final ChannelClickListener listener) {
        // Wraps the listener so the adapter's position is turned into its item through
        // adapter.getItem; a null listener is passed on as null instead of being wrapped.
        adapter.setOnItemClickListener(listener == null ? null : new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(adapter.getItem(position));
            }
        });
    }

    public interface ChannelClickListener {
        void onItemClick(ShareTarget target);
    }
}

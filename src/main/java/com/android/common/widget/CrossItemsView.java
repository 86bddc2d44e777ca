/*
 * Shows a two-column grid of cross items fetched from FissionPresenter and hides itself while the
 * list is empty. Setup runs once, guarded by contentView, whether it is reached from a constructor
 * or from onFinishInflate. It loads the list, logs each loaded item's id, and wires clicks to
 * tracking and selection. Every gain of window focus posts a refresh that reloads the list and
 * updates visibility.
 */
package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrador.fission.FissionPresenter;
import com.zenrador.fission.R;
import com.zenrador.ga.dialog.CrossAdapter;
import com.im.pro.share.adapter.BaseRecyclerAdapter;
import com.im.pro.share.data.CrossData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.EventTracker;

public class CrossItemsView extends FrameLayout
{
    private View contentView;
    private RecyclerView recyclerView;
    private CrossAdapter adapter;
    private int spanCount = 2;

    /**
     * Replaced wholesale by each successful load, and the click handler reads whichever list is
     * current.
     */
    private List<CrossData> items;


    public CrossItemsView(@NonNull Context context)
    {
        super(context);
        init(context);
    }

    public CrossItemsView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    /**
     * Does nothing before setup, because contentView stays null until init inflates the layout.
     */
    private void refresh()
    {
        if (contentView != null)
        {
            loadItems();
            updateEmptyView();
        }
    }

    private void init(Context context)
    {
        if (contentView == null)
        {
            // With attachToRoot true, inflate returns this view itself, so contentView is the
            // widget and toggling its visibility shows or hides the whole widget.
            contentView = LayoutInflater.from(context).inflate(R.layout.share_cro_item_info, this, true);
            recyclerView = contentView.findViewById(R.id.share_list);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setClipChildren(false);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            if (items == null)
            {
                items = new ArrayList<>();
            }
            adapter = new CrossAdapter(context, items);

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
            {
                @Override
                public void onItemClick(View v, int position)
                {
                    try
                    {
                        // The position indexes the current items list. A failure here, such as an
                        // out-of-range index, is printed and the click is dropped.
                        CrossData item = items.get(position);
                        EventTracker.sendEvent(item.getId());
                        FissionPresenter.getInstance().selectCross(item.getId());
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            loadItems();
            updateEmptyView();

            // Logs only the items present after the first load; if the app context was not ready,
            // the list is still empty and nothing is logged.
            for (CrossData data : items)
            {
                if (data != null)
                {
                    EventTracker.logSend(data.getId());
                }
            }
        }
    }

    private void updateEmptyView()
    {
        if (contentView != null)
        {
            // Visible only with at least one item; the relayout request lets the parent pick up
            // the changed size.
            contentView.setVisibility(items == null || items.size() == 0 ? GONE : VISIBLE);
            requestLayout();
        }
    }

    private void loadItems()
    {
        try
        {
            // Before the app context is ready, the method returns with items and the adapter
            // unchanged.
            if (!AppContext.getInstance().isReady())
            {
                return;
            }
            items = FissionPresenter.getInstance().getCrossList();
            if (items == null)
            {
                items = new ArrayList<>();
            }
            // The adapter is cleared before it receives the new list; any exception during loading
            // ends the method without a message.
            adapter.clearAll();
            adapter.notify(items);
        } catch (Exception e)
        {

        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        init(getContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus)
    {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus)
        {
            // Posting defers the reload until the current focus dispatch has finished.
            post(this::refresh);
        }
    }
}

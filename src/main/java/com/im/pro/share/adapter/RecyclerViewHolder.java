/*
 * Wraps a RecyclerView item view and remembers findViewById results by id in a SparseArray, so
 * repeated setText or getImageView calls for the same id search the view hierarchy only once.
 */
package com.im.pro.share.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so a wrong view type surfaces as ClassCastException where the caller
     * assigns the result. A null lookup is stored but reads back as a miss, so it is searched
     * again next time.
     */
    private <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public RecyclerViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        // An id absent from the item view is ignored rather than failing.
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }
}

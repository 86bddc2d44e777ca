/*
 * Generic RecyclerView adapter base. Subclasses supply bindData and either a layout resource id or
 * a ready view. The base creates holders, wires click and long-click handlers, and offers list
 * edits that fire the matching change notifications. The adapter holds the list it was given, so
 * edits made to that list elsewhere reach the adapter but fire no notification.
 */
package com.im.pro.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    protected final List<T> mData;
    protected OnItemClickListener mClickListener;
    protected OnItemLongClickListener mLongClickListener;

    protected final Context mContext;
    protected LayoutInflater mInflater;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        // A null list is replaced by an empty one, so mData is never null.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A layout id of -1 selects getItemLayoutView. Any other id is inflated without attaching
        // to parent, because RecyclerView attaches the view itself.
        View itemView = getItemLayoutId(viewType) == -1 ? getItemLayoutView(viewType)
                : mInflater.inflate(
                getItemLayoutId(viewType), parent, false);

        final RecyclerViewHolder viewHolder = new RecyclerViewHolder(mContext, itemView);
        // Only holders created while a listener is set get a handler. The handler reads the field
        // at click time, so a replaced listener takes effect, but holders built while the field
        // was null never report clicks.
        if (mClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is the position as currently laid out, which can lag
                    // behind adapter changes that have not been laid out yet.
                    mClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                }
            });
        }
        if (mLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongClickListener.onItemLongClick(viewHolder.itemView, viewHolder.getLayoutPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // position comes from RecyclerView and stays within 0..getItemCount()-1.
        bindData(holder, position, mData.get(position));
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }


    public abstract void bindData(RecyclerViewHolder holder, int position, T item);
    /**
     * position must be between 0 and the current size, otherwise List.add throws.
     */
    public void add(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Replaces the contents in place, because mData is final and the same list object is kept.
     * data must be non-null.
     */
    public void notify(List<T> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
    public T getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        if (mData != null && mData.size() > 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void delete(int position) {
        // position must be an existing index; the item is removed and the removal is animated.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mLongClickListener = onItemLongClickListener;
    }
    /**
     * -1 means "no layout resource". Subclasses override this method or getItemLayoutView.
     */
    public int getItemLayoutId(int viewType) {
        return -1;
    }

    public View getItemLayoutView(int viewType) {
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}

/*
 * Recycler adapter that renders each CrossData entry as one share_cro_item row, showing the app
 * name as text and loading the icon from its URL into the row's image view through ImageLoader.
 */
package com.zenrador.ga.dialog;

import android.content.Context;

import com.im.pro.share.adapter.BaseRecyclerAdapter;
import com.im.pro.share.adapter.RecyclerViewHolder;
import com.im.pro.share.data.CrossData;
import com.zenrador.fission.ImageLoader;
import com.zenrador.fission.R;

import java.util.List;

public class CrossAdapter extends BaseRecyclerAdapter<CrossData> {
    public CrossAdapter(Context context, List<CrossData> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CrossData item) {
        holder.setText(R.id.share_cross_name, item.getAppName());
        ImageLoader.loadImage(mContext, holder.getImageView(R.id.share_cross_icon), item.getIconUrl());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.share_cro_item;
    }
}

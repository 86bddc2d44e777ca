/*
 * Binds share targets into cells of the share_view_channel_item layout, showing each target's
 * label and icon.
 */
package com.im.pro.share.adapter;

import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.im.fission.R;
import com.im.pro.share.data.ShareTarget;

import java.util.List;

public class ChannelItemAdapter extends BaseRecyclerAdapter<ShareTarget> {
    public ChannelItemAdapter(Context context, List<ShareTarget> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ShareTarget item) {
        holder.setText(R.id.name, item.getLabel());
        ImageView imageView = holder.getImageView(R.id.icon);
        try {
            if (null != item.getIcon()) {
                imageView.setImageDrawable(item.getIcon());
            } else {
                // With no icon, the view's background is cleared. setBackground exists only from
                // Jelly Bean on, so older versions use setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.setBackground(null);
                } else {
                    imageView.setBackgroundDrawable(null);
                }
            }
        } catch (Exception e) {
            // Icon failures are only logged, so one bad target does not stop binding.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.share_view_channel_item;
    }
}

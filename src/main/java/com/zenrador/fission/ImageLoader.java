/*
 * Loads a URL into an ImageView through Glide, caching on disk and center-cropping.
 */
package com.zenrador.fission;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 简化的图片加载工具
 */
public class ImageLoader {

    // 加载图片到ImageView
    public static void loadImage(Context context, ImageView imageView, String url) {
        // A null context or view, or a null or empty URL, returns without loading; exceptions from
        // Glide are printed and swallowed.
        if (context != null && imageView != null && !TextUtils.isEmpty(url)) {
           try {
               Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                       .centerCrop().into(imageView);
           }catch (Exception e){
               e.printStackTrace();
           }
        }

    }
}

/*
 * Static helpers that put images, backgrounds and colors onto views. The image helpers go through
 * ImageLoader's fluent chain, where one drawable serves as both placeholder and error image.
 */
package com.dalvedor.soft.android.poster.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvedor.dynamic.R;
import com.tortalor.android.imageloadercore.ImageLoader;
import com.tortalor.android.imageloadercore.type.DiskCacheType;

import java.io.File;

public final class CustomBindingAdapter {

    /**
     * Treats url first as a local path. An existing file loads as a circle with disk caching off,
     * so a file replaced at the same path is read fresh. Anything else loads as an address, still
     * circular. A null url throws NullPointerException from new File.
     */
    public static void setImagePortrait(ImageView imageView, String url) {
        File file = new File(url);
        if (file.exists()) {
            ImageLoader.getInstance().with(imageView.getContext())
                    .load(file).circle()
                    .diskCacheStrategy(DiskCacheType.NONE_DISK_CACHE)
                    .placeholder(R.drawable.icon_head_default).error(R.drawable.icon_head_default)
                    .into(imageView);
        } else {
            ImageLoader.getInstance().with(imageView.getContext())
                    .load(url).circle()
                    .placeholder(R.drawable.icon_head_default).error(R.drawable.icon_head_default)
                    .into(imageView);
        }
    }

    /**
     * Prefers the local path; the server address loads only when path is null or empty. Both use
     * no_photo while waiting and on error.
     */
    public static void setImageContent(ImageView imageView, String path, String server) {
        if (TextUtils.isEmpty(path)) {
            ImageLoader.getInstance().with(imageView.getContext())
                    .load(server).placeholder(com.dalvedor.soft.android.Presentation.R.drawable.no_photo).error(com.dalvedor.soft.android.Presentation.R.drawable.no_photo)
                    .into(imageView);
        } else {
            ImageLoader.getInstance().with(imageView.getContext())
                    .load(path).placeholder(com.dalvedor.soft.android.Presentation.R.drawable.no_photo).error(com.dalvedor.soft.android.Presentation.R.drawable.no_photo)
                    .into(imageView);
        }

    }

    /**
     * Loads path with no fallback address.
     */
    public static void setImagePath(ImageView imageView, String path) {

        ImageLoader.getInstance().with(imageView.getContext())
                .load(path).placeholder(com.dalvedor.soft.android.Presentation.R.drawable.no_photo).error(com.dalvedor.soft.android.Presentation.R.drawable.no_photo)
                .into(imageView);
    }

    /**
     * A null bitmap shows the qrcode_nophoto drawable instead.
     */
    public static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null)
            imageView.setImageBitmap(bitmap);
        else
            imageView.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.qrcode_nophoto);
    }

    /**
     * redId is used as a drawable resource id here.
     */
    public static void setBackgroundResource(View view, int redId) {
        view.setBackgroundResource(redId);
    }

    /**
     * Here redId is passed to setBackgroundColor as a packed ARGB color value.
     */
    public static void setBackgroundColor(View view, int redId) {
        view.setBackgroundColor(redId);
    }

    /**
     * setColorFilter with an int applies the color in SRC_ATOP mode.
     */
    public static void setColorFilter(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }

    public static void setTextColor(TextView textView, int color) {
        textView.setTextColor(color);
    }

}

/*
 * Each method starts a Glide request into the given view with a placeholder that also serves as
 * the error image; they differ only in crop, fade-in, disk cache and a circle transform.
 */
package com.taldania.taldania.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldania.taldania.R;
import com.taldania.taldania.view.GlideCircleTransform;

/**
 * Image loading with Glide: plain, banner and round (head pictures).
 */
public class GlideUtil {

    /**
     * No crop or cache options, so the view's scale type and Glide's defaults apply.
     */
    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.mipmap.ic_default_image)
                .error(R.mipmap.ic_default_image)
                .into(imageView);
    }

    /** Fills the view, centre-cropped, without the fade-in. */
    public static void loadImgTwo(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_image)
                .error(R.mipmap.ic_default_image)
                .into(imageView);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the original download and the cropped result on disk.
     */
    public static void loadImgBanner(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_default_image)
                .error(R.mipmap.ic_default_image)
                .into(imageView);
    }

    /** Round head picture; the default head when there is none. */
    public static void loadCircleImageView(Context context, ImageView imageView, String url) {
        // Unlike the other methods, the request follows the lifecycle of the given context rather
        // than the view's context.
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context))
                .placeholder(R.mipmap.icon_mr_pic)
                .error(R.mipmap.icon_mr_pic)
                .into(imageView);
    }
}

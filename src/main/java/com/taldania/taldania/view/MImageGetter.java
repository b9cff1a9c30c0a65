/*
 * Supplies images for Html-parsed text in a TextView by loading each source with Glide.
 * getDrawable returns an empty LevelListDrawable at once. When the bitmap arrives it becomes level
 * 1 of that drawable, and the text is set again so the span is laid out at the new size.
 */
package com.taldania.taldania.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class MImageGetter implements Html.ImageGetter{
    TextView container;
    Context context;
    public MImageGetter(TextView container, Context context) {
        super();
        this.context = context;
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).load(source).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource,
                                        GlideAnimation<? super Bitmap> glideAnimation) {
                if (resource!=null) {
                    BitmapDrawable bitmapDrawable=new BitmapDrawable(resource);
                    drawable.addLevel(1, 1, bitmapDrawable);
                    // Draws the image at one and a half times the bitmap size: a 200 by 100 bitmap
                    // gets bounds of 300 by 150.
                    drawable.setBounds(0, 0, (int)(resource.getWidth()*1.5), (int)(resource.getHeight()*1.5));
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again makes the TextView measure the image span anew.
                    container.setText(container.getText());
                }

            }
        });
        return drawable;
    }

}

// Stand-in for the liufan utils library's image helpers: the dp-to-pixel conversion the app calls.
package com.liufan.utils;

import android.content.Context;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

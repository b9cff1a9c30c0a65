package com.taldania.taldania.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen settings of a window.
 */
public class ScreenUtils {

    /** Sets the window's brightness, 0..1; -1 hands it back to the system setting. */
    public static void setWindowBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}

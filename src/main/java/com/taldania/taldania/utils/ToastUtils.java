/*
 * Both entry points route to show, which displays the toast directly when already on the main
 * thread and otherwise posts it to a main-looper handler; the application instance serves as
 * context, so no activity is needed.
 */
package com.taldania.taldania.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.taldania.taldania.api.App;

/**
 * 全局提示，可在任意线程调用
 */
public class ToastUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void s(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void l(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.getInstance(), msg, duration).show();
        } else {
            handler.post(() -> Toast.makeText(App.getInstance(), msg, duration).show());
        }
    }
}

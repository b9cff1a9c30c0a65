/*
 * Base screen that sets c, runs BaseActivity's setup, binds the ButterKnife fields, registers with
 * App and builds two 300 ms vertical slide animations in onCreate. onDestroy closes the loading
 * dialog, removes the screen from App and unbinds. The startIntent overloads open another screen
 * with zero to three String or Serializable extras, using the same push transition each time. One
 * ProgressDialog is created lazily and reused by showLoadingDialog until closeLoading or destroy
 * hides it.
 */
package com.taldania.taldania.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.api.App;

import java.io.Serializable;

import liufan.dev.view.actbase.BaseActivity;

/**
 * Base of the app's screens. BaseActivity applies @InjectLayout; the views are bound here, so they
 * are ready when super.onCreate returns. Registers with App while alive.
 */
public class BaseTwoActivity extends BaseActivity {
    /**
     * The activity itself, kept as a Context for the Intents built below.
     */
    public Context c;
    /**
     * Evaluated per instance, so it holds the runtime subclass's simple name, e.g.
     * "GpsUpDateLogActivity".
     */
    public String TAG = getClass().getSimpleName();
    public String TAGID = "TAGID";
    /** Phone number the screen dials with testCallPhone. */
    public String phonenum;
    /** Slide-in and slide-out of a panel from the top. */
    public Animation mShowAction;
    public Animation mHiddenAction;
    /**
     * Null until the first showLoadingDialog call, then reused for the life of the screen.
     */
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already non-null for anything that setup calls back
        // into.
        c = this;
        super.onCreate(savedInstanceState);
        // Must stay after super.onCreate. Before the layout is set there are no views, and
        // ButterKnife's required-view lookups would throw.
        ButterKnife.bind(this);
        App.addActivity(this);
        // Moves from one full own height above (Y from -1.0 to 0, relative to self) down into
        // place. X stays at 0.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        // The reverse slide: Y from 0 to -1.0, so the panel leaves upward.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(300);
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(c, cls));
        // The new screen pushes in from the left and the old one out to the right. This has to
        // follow startActivity directly to apply to that launch.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void startIntent(Class<?> cls, String key, String value) {
        Intent intent = new Intent(c, cls);
        intent.putExtra(key, value);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void startIntent(Class<?> cls, String key, Serializable value) {
        Intent intent = new Intent(c, cls);
        intent.putExtra(key, value);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void startIntent(Class<?> cls, String key, String value, String key1, String value1) {
        Intent intent = new Intent(c, cls);
        intent.putExtra(key, value);
        intent.putExtra(key1, value1);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * Only the first extra may be Serializable. The other two are Strings.
     */
    public void startIntent(Class<?> cls, String key, Serializable value, String key1, String value1,
                            String key2, String value2) {
        Intent intent = new Intent(c, cls);
        intent.putExtra(key, value);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /** Shows a spinner with msg until closeLoading. */
    public void showLoadingDialog(String msg, boolean cancelable, boolean cancelOnTouchOutside) {
        // A second call reuses the same dialog and only updates its message and cancel flags.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.setMessage(msg);
        loading.setCancelable(cancelable);
        loading.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Not shown while the activity is finishing, because it can no longer host a new window.
        // The settings above are still applied.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void closeLoading() {
        // Does nothing when no dialog was ever created or it is already hidden, so it may be
        // called at any time.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Opens the dialer with the number filled in. */
    public void testCallPhone(String phone) {
        // The number is joined into a tel: URI as given. ACTION_DIAL only fills the dialer, and
        // the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /** Lets the content view leave room for the status bar. */
    public void setFitsSystemWindows(Activity activity, boolean fits) {
        // android.R.id.content holds the view set by setContentView, and child 0 is that root. If
        // nothing is set yet, root is null and the call has no effect.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fits);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        closeLoading();
        super.onDestroy();
        App.removeActivity(this);
        ButterKnife.unbind(this);
    }
}

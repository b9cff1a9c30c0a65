/*
 * Base activity that registers itself with App when created and removes itself when destroyed. It
 * binds ButterKnife to its layout and offers navigation helpers. Forward moves use the
 * push_left_in and push_right_out animations, and backward moves use push_right_in and
 * push_left_out.
 */
package com.taldania.taldania.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.api.App;
import com.taldania.taldania.bean.SubaccountBean;

import liufan.dev.view.actbase.BaseActivity;

public class BaseSplashActivity extends BaseActivity {
    public Context c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // c holds this activity and serves as the context for every intent built below.
        c = this;
        App.addActivity(this);
        // Binding here expects the subclass to have set its content view already.
        ButterKnife.bind(this);
    }

    public void startIntent(Class<?> cls) {
        startActivity(new Intent(c, cls));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    public void startIntent(Class<?> cls,int Request) {
        // The request code comes back with the result in onActivityResult.
        startActivityForResult(new Intent(c, cls),Request);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    public void startIntent(Class<?> cls, String key, String type) {
        Intent intent = new Intent(c, cls);
        intent.putExtra(key, type);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void startIntent(Class<?> cls, String key, SubaccountBean.DataBean type) {
        Intent intent = new Intent(c, cls);
        // This compiles only because DataBean matches one of Intent's putExtra overloads for
        // Parcelable or Serializable values.
        intent.putExtra(key, type);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }
    public void backIntent() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public void backIntent(Class<?> cls) {
        // Opens cls with the backward animation but leaves this activity open.
        startActivity(new Intent(c, cls));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity leaves App's list before its bindings are released.
        App.removeActivity(this);
        ButterKnife.unbind(this);//解除绑定
    }
}

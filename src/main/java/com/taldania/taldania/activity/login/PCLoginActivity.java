/*
 * Confirms a login for the key passed in the launching intent's UUID extra. onCreate reads that
 * key, plus the saved login name, password and cookie from SPUtils. A tap on confirm sends all
 * four through Appi.phoneLogin, while the back and cancel buttons just close the screen. A
 * successful response shows a toast and finishes. Other result cases show the server's text and
 * keep the screen open, and network errors are only logged.
 */
package com.taldania.taldania.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_pclogin)
public class PCLoginActivity extends BaseTwoActivity {
    /**
     * Package-private so PCLoginActivity$$ViewBinder can assign it.
     */
    ImageView headerLeft;
    TextView headerText;

    private String uuid;
    private String userName;
    private String password;
    private String cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that null is still passed as
        // the key on confirm.
        uuid = getIntent().getStringExtra("UUID");
        userName = SPUtils.getString(this, "loginname");
        password = SPUtils.getString(this, "password");
        cookie = SPUtils.getString(this, "Cookie");
        // Relies on headerText already being bound by the time super.onCreate returns.
        headerText.setText("扫码登录");
    }

    /**
     * Single click target for all three bound buttons; the back and cancel cases fall through to
     * the same finish.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
            case R.id.cancel_login:
                finish();
                break;
            case R.id.confirm_login:
                toPcLogin(uuid);
                break;
            default:
                break;
        }
    }

    private void toPcLogin(final String key) {
        // Each override calls super first so the base callback's own handling runs before this
        // screen's toast, finish or log.
        Appi.phoneLogin(this, cookie, key, userName, password, new AppGsonCallback<BaseBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(BaseBean bean, int resultCode) {
                super.onResponseOK(bean, resultCode);
                ToastUtils.s("PC端登录成功");
                finish();
            }

            @Override
            public void onResponseOtherCase(BaseBean bean, int requestCode) {
                super.onResponseOtherCase(bean, requestCode);
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                super.onError(call, e, i);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }
}

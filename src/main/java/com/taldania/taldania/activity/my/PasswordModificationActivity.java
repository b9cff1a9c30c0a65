/*
 * Lets a logged-in user change their password and then forces a new login. The generated binder
 * sets the view fields and sends back-icon and confirm clicks to onViewClicked. The confirm click
 * runs updatePassword, which checks the three fields locally before it sends a request. A
 * successful response clears the stored preferences and opens the login screen.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.activity.login.LoginActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_password_modification)
public class PasswordModificationActivity extends BaseTwoActivity {


    ImageView headerLeft;
    TextView headerText;
    EditText oldpsw;
    EditText newpsw;
    EditText surenewPsw;
    Button surePsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // headerText is used right after super.onCreate, so the view binding must have run by this
        // point.
        headerText.setText("修改密码");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.surePsw:
                updatePassword();
                break;
            case R.id.header_left:
                finish();
                break;
        }
    }

    public void updatePassword() {
        String old = oldpsw.getText().toString().trim();
        String newPsw = newpsw.getText().toString().trim();
        String sureNesPsw = surenewPsw.getText().toString().trim();
        // The checks run in order and stop at the first failure, each showing a toast. The inputs
        // are trimmed first, so a field holding only spaces counts as empty. For example, old
        // "abc", new "123" and confirm "1234" pass all three emptiness checks and stop at the
        // mismatch.
        if (TextUtils.isEmpty(old)) {
            ToastUtils.s("原密码不能为空");
            return;
        } else if (TextUtils.isEmpty(newPsw)) {
            ToastUtils.s("新密码不能为空");
            return;
        } else if (TextUtils.isEmpty(sureNesPsw)) {
            ToastUtils.s("确认密码不能为空");
            return;
        } else if (!newPsw.equals(sureNesPsw)) {
            ToastUtils.s("输入的两次新密码不一样");
            return;
        } else {
            // The request carries the stored login name, the trimmed old and new passwords, and
            // the stored session cookie.
            Appi.updatePassword(c, SPUtils.getString(c, "loginname"),
                    oldpsw.getText().toString().trim(),
                    newpsw.getText().toString().trim(),
                    SPUtils.getString(PasswordModificationActivity.this, "Cookie"),
                    new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
                        @Override
                        public void onResponseOK(BaseBean bean, int code) {
                            super.onResponseOK(bean, code);

                            ToastUtils.s("密码修改成功！请重新登录");
                            // Clearing every preference removes the login name and cookie, so the
                            // old session cannot be reused once the login screen opens.
                            SPUtils.clear(PasswordModificationActivity.this.c);
                            startIntent(LoginActivity.class);
                            finish();
                        }

                        @Override
                        public void onResponseOtherCase(BaseBean bean, int code) {
                            super.onResponseOtherCase(bean, code);
                            // Because automatic handling of other cases is turned off, this
                            // override is where the server's rejection text reaches the user.
                            if (bean == null) {
                                return;
                            }
                            ToastUtils.s(bean.getText());
                        }
                    });
        }

    }

}

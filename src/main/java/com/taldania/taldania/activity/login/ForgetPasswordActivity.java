/*
 * Password reset screen used under two titles: a "type" extra of 1 shows the change-password
 * title, and any other value shows forgot-password. The code button requests a verification code
 * for the entered account and, on success, starts a 60-second countdown on the button. The save
 * button validates the four inputs and submits them. A successful save clears stored preferences
 * and opens login. All taps go through onClick by view id. countDownTimer is shared between
 * startCountDownTime and onDestroy, which cancels it.
 */
package com.taldania.taldania.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.BaseBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_forget_password)
public class ForgetPasswordActivity extends BaseTwoActivity {
    /**
     * Package-private so ForgetPasswordActivity$$ViewBinder can assign these.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    EditText phoneNumber;
    TextView getCode;
    EditText phoneCode;
    EditText newPsw;
    EditText againPsw;
    Button savePsw;
    /**
     * The running countdown, cancelled and cleared in onDestroy so its ticks stop after the screen
     * is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initTitle, which writes to the bound headerText and headerRightText.
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is missing, which gives the forgot-password title.
        int type = getIntent().getIntExtra("type", 0);
        initTitle(type);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void initTitle(int type) {
        if (type == 1)
            headerText.setText("修改密码");
        else headerText.setText("忘记密码");
        headerRightText.setVisibility(View.GONE);

    }

    /**
     * Ids not listed fall through and nothing happens.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.getCode:
                getPhoneCode();
                break;
            case R.id.savePsw:
                savePassword();
                break;
        }
    }

    /**
     * Only an empty trimmed account is rejected; the number's format is not checked.
     */
    private void getPhoneCode() {
        String account = phoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.s("账号不能为空");
            return;
        }
        sendCode(account, "0");
    }

    public void sendCode(String telephone, String state) {

        // Progress display and automatic other-case handling are turned off, so non-OK responses
        // reach onResponseOtherCase here and are shown as a toast.
        Appi.validateForgetPassword(c, telephone, state, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(BaseBean bean, int responseCode) {
                super.onResponseOK(bean, responseCode);
                ToastUtils.s("发送成功!");
                startCountDownTime(60);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onResponseOtherCase(BaseBean baseBean, int responseCode) {
                super.onResponseOtherCase(baseBean, responseCode);
                if (baseBean == null) return;
                ToastUtils.s(baseBean.getText());
            }
        });
    }

    private void startCountDownTime(long time) {
        // For time 60, the countdown runs 60000 ms and ticks every 1000 ms. Integer division
        // truncates the remaining time, so 42700 ms shows 42s.
        countDownTimer = new CountDownTimer(1000 * time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) //表示以「时间间隔」的频率来回调这个方法
            {
                // Skips the update when the button field has already been set to null by unbind.
                if (getCode != null) {
                    getCode.setEnabled(false);
                    getCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                    getCode.setTextColor(getResources().getColor(R.color.white));
                    getCode.setBackgroundColor(getResources().getColor(R.color.shape));
                }

            }

            @Override
            public void onFinish() {
                getCode.setClickable(true);
                getCode.setEnabled(true);
                getCode.setText("重新获取验证码");
                getCode.setBackgroundColor(getResources().getColor(R.color.shape));

            }
        }.start();
    }

    private void savePassword() {
        String account = phoneNumber.getText().toString().trim();
        String vercode = phoneCode.getText().toString().trim();
        String newpassword = newPsw.getText().toString().trim();
        String surepassword = againPsw.getText().toString().trim();
        // Checks run in order, and the first failure shows its toast and stops.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.s("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(vercode)) {
            ToastUtils.s("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newpassword)) {
            ToastUtils.s("新密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(surepassword)) {
            ToastUtils.s("确认密码不能为空！");
            return;
        }
        // Both values were trimmed above, so "abc " and "abc" count as equal.
        if (!TextUtils.equals(newpassword, surepassword)) {
            ToastUtils.s("新密码和确认密码不一致！");
            return;
        }
        forgetPassword(vercode, "0", newpassword, account);
    }

    public void forgetPassword(String vercode, String state, String newPassword, String account) {
        Log.e("account", account);
        Appi.forgetPassword(c, vercode, state, newPassword, account, SPUtils.getString(c, "Cookie"), new AppGsonCallback<BaseBean>(new RequestModel(c).setShowProgress(false).setAutoDealOtherCase(false)) {
            @Override
            public void onResponseOK(BaseBean bean, int responseCode) {
                super.onResponseOK(bean, responseCode);
                ToastUtils.s("密码修改成功！请重新登录");
                // Clears all stored preferences, including the saved Cookie, before switching to
                // login. finish then removes this screen from the back stack.
                SPUtils.clear(c);
                startIntent(LoginActivity.class);
                finish();
            }

            @Override
            public void onResponseOtherCase(BaseBean baseBean, int responseCode) {
                super.onResponseOtherCase(baseBean, responseCode);
                if (baseBean == null) return;
                ToastUtils.s(baseBean.getText());
            }
        });
    }

}

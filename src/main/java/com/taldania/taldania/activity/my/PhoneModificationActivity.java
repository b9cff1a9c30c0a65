/*
 * Lets the user replace the bound phone number. It shows the current number from preferences,
 * requests an SMS code for the new number and starts a 60-second countdown that locks the get-code
 * button. On save it submits the new number and code with the stored cookie, and on success it
 * saves the new number and closes. Both requests validate the number the same way before sending.
 */
package com.taldania.taldania.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

@InjectLayout(R.layout.activity_phone_modification)
public class PhoneModificationActivity extends BaseTwoActivity {

    ImageView headerLeft;
    TextView headerText;
    EditText phoneNumber;
    TextView tv;
    TextView getCode;
    EditText phoneCode;
    Button save;

    /**
     * Both values are read once from preferences in onCreate; the cookie goes with both requests.
     */
    private String oldPhone;
    private String cookie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer is created before any click can reach getCodeData, which starts it. It runs
        // 60000 ms in total and ticks every 1000 ms.
        timeCount = new TimeCount(60000, 1000);
        oldPhone = SPUtils.getString(this,"phone");
        cookie = SPUtils.getString(this,"Cookie");
        // An empty stored number shows the not-bound message; otherwise the number is appended to
        // the label.
        if (TextUtils.isEmpty(oldPhone)){
            tv.setText("当前暂未绑定手机号");
        }else {
            tv.setText("当前绑定的手机号："+oldPhone);
        }
        headerText.setText("手机号更改");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;

            case R.id.getCode:
                getCodeData();
                break;

            case R.id.save:
                bindPhone();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: the number must be non-empty, then
     * exactly 11 characters starting with "1", then the code must be non-empty.
     */
    private void bindPhone() {
        String phone = phoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.s("请输入新手机号码");
            return;
        }
        if (phone.length() != 11 || !phone.startsWith("1")){
            ToastUtils.s("请输入正确的手机号码");
            return;
        }
        String code = phoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtils.s("请输入验证码");
            return;
        }
        Appi.bindPhone(this, cookie, phone, code, new AppGsonCallback<BaseBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(BaseBean baseBean, int id) {
                super.onResponseOK(baseBean, id);
                ToastUtils.s("修改成功");
                // Saves under the same "phone" key that onCreate reads, so the next visit shows
                // the new number.
                SPUtils.put(c, "phone", phone);
                finish();
            }

            @Override
            public void onResponseOtherCase(BaseBean baseBean, int id) {
                super.onResponseOtherCase(baseBean, id);
                ToastUtils.s(baseBean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }


    private TimeCount timeCount;   //验证码倒计时

    private void getCodeData() {
        String phone = phoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.s("请输入新手机号码");
            return;
        }
        if (phone.length() != 11 || !phone.startsWith("1")){
            ToastUtils.s("请输入正确的手机号码");
            return;
        }
        // The countdown starts before the request is sent and does not depend on its result, so
        // the button stays locked for the full minute even if sending fails.
        timeCount.start();    //开始倒计时
        Appi.sendSMS(this, cookie, phone, new AppGsonCallback<BaseBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(BaseBean baseBean, int id) {
                super.onResponseOK(baseBean, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }

    /**
     * 倒计时类
     */

    class TimeCount extends CountDownTimer {
        /**
         * The values are total milliseconds and the tick interval, e.g. 60000 and 1000 from
         * onCreate.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {//构造方法有两个参数，
            super(millisInFuture, countDownInterval); //millisInFuture表示以毫秒为单位倒计时的总数 ；countDownInterval表示 间隔 多少毫秒 调用一次 onTick()
        }

        @Override
        public void onTick(long millisUntilFinished) { //用以显示倒计时
            // The button is disabled on every tick, so it is already disabled from the first tick.
            getCode.setClickable(false);   //设置不可点击
            getCode.setBackgroundResource(R.drawable.unshape);  //设置不可点击时的背景
            // Integer division truncates, e.g. 59400 ms left shows 59.
            getCode.setText(millisUntilFinished / 1000 + " 秒后重发");  //设置倒计时时间
        }

        @Override
        public void onFinish() {
            getCode.setText("获取验证码");
            getCode.setBackgroundResource(R.drawable.shape); //还原背景色
            getCode.setClickable(true);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (timeCount != null)
            timeCount.cancel();
    }
}

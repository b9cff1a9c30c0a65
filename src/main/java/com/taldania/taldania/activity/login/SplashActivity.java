/*
 * Splash screen that leaves after about one second or when the next view is tapped, whichever
 * comes first. It opens LoginActivity when the saved "loginnametip" preference is empty and
 * MainActivity otherwise. onCreate reads the preference once into LOGINNAMETIP, and the tap path
 * gets the same value as a parameter. A tap clears ISfirst so the timer's onFinish does not launch
 * a second screen, and onDestroy cancels the timer.
 */
package com.taldania.taldania.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.MainActivity;
import com.taldania.taldania.activity.base.BaseSplashActivity;
import com.taldania.taldania.utils.SPUtils;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseSplashActivity {
    private TextView next;
    Handler handler = new Handler();
    private Boolean ISfirst = true;
    private String LOGINNAMETIP;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        next = (TextView) findViewById(R.id.next);
        LOGINNAMETIP = SPUtils.getString(c, "loginnametip");
        initview(LOGINNAMETIP);

    }


    private void initview(String loginnametip) {


        // Passing 1 gives a 1 * 1000 ms timer with a 1000 ms tick, so onFinish fires once after
        // one second and onTick does nothing.
        startCountDownTime(1);
        next.setOnClickListener(v -> {
            ISfirst = false;

            // TextUtils.isEmpty treats null and "" alike, so a preference that was never saved
            // also leads to the login screen.
            if (TextUtils.isEmpty(loginnametip)) {
                startIntent(LoginActivity.class);
                SplashActivity.this.finish();
            } else {
                startIntent(MainActivity.class);
                SplashActivity.this.finish();
            }

        });


    }

    //倒计时
    private void startCountDownTime(long time) {
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // False once the user has tapped next, which stops this path from starting a
                // second activity.
                if (ISfirst) {

                    if (TextUtils.isEmpty(LOGINNAMETIP)) {
                        startIntent(LoginActivity.class);
                        SplashActivity.this.finish();
                    } else {
                        startIntent(MainActivity.class);
                        SplashActivity.this.finish();
                    }


                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from starting a screen after this activity has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}

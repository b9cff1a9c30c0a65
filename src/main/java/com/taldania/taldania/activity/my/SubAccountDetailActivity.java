/*
 * Shows one sub-account's profile. The account id comes from the "id" intent extra and is fetched
 * with the stored cookie. When the request succeeds, the response values are written into the
 * bound views, with fallbacks for the avatar and mappings for the gender and state codes. A server
 * failure shows the server's text, and a network error is only logged.
 */
package com.taldania.taldania.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.AccountDetailBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.GlideUtil;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

import okhttp3.Call;

@InjectLayout(R.layout.activity_subaccount_detail)
public class SubAccountDetailActivity extends BaseTwoActivity {
    
    ImageView headerLeft;
    TextView headerText;
    TextView num;
    TextView nick;
    TextView account;
    TextView name;
    TextView sex;
    TextView age;
    TextView phonenum;
    TextView email;
    TextView adrr;
    TextView remark;
    ImageView state;
    ImageView pic;
    TextView talentTypeText;
    LinearLayout llTjr;
    TextView tjr;
    
    /**
     * The id is read once in onCreate and used only for the detail request.
     */
    private Intent intent;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headerText.setText("子账号详情");

        intent = getIntent();
        id = intent.getStringExtra("id");


        // The back handler is set in code because the binder gives the header no listener.
        headerLeft.setOnClickListener(view -> finish());

        getData();
    }

    private void getData() {
        // The cookie is read from preferences at request time, not cached in a field.
        Appi.getSubAccount(this, id, SPUtils.getString(this,"Cookie"), new AppGsonCallback<AccountDetailBean>(new RequestModel(this)) {
            @Override
            public void onResponseOK(AccountDetailBean bean, int id) {
                super.onResponseOK(bean, id);
                AccountDetailBean.DataBean data = bean.getData();
                // An empty avatar path falls back to the default icon; otherwise the image loads
                // as a circle.
                if (TextUtils.isEmpty(data.getHead_img())){
                    pic.setImageResource(R.mipmap.icon_mr_pic);
                }else {
                    GlideUtil.loadCircleImageView(SubAccountDetailActivity.this,pic,data.getHead_img());
                }
                nick.setText(data.getUser_nickname());
                account.setText(data.getUser_account());
                name.setText(data.getFull_name());
                phonenum.setText(data.getPhone());
                remark.setText(data.getRemark());

                String gender = data.getGender();
                if (!TextUtils.isEmpty(gender)){
                    // "1" and "2" select the two gender labels; an empty or other value leaves the
                    // sex text as the layout set it.
                    if (gender.equals("1")){
                        sex.setText("男");
                    }else if (gender.equals("2")){
                        sex.setText("女");
                    }
                }
                String state1 = data.getState();
                if (!TextUtils.isEmpty(state1)){
                    // "0" shows the stop icon and "1" the start icon; any other value keeps the
                    // layout's image.
                    if (state1.equals("0")){
                        state.setImageResource(R.mipmap.stop);
                    }else if (state1.equals("1")){
                        state.setImageResource(R.mipmap.start);
                    }
                }
                // Unlike the other text fields, age is only written when non-empty, so an empty
                // value keeps the layout's text.
                if (!TextUtils.isEmpty(data.getAge())){
                    age.setText(data.getAge());
                }
                adrr.setText(data.getAddress());
                num.setText(data.getEmployee_card_id());
                email.setText(data.getEmail());
                talentTypeText.setText(data.getTalent_role_name());


            }

            @Override
            public void onResponseOtherCase(AccountDetailBean bean, int id) {
                super.onResponseOtherCase(bean, id);
                ToastUtils.s(bean.getText());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.e("OkHttpRequest", e.toString());
            }
        });
    }
}

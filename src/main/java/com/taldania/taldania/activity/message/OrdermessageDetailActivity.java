/*
 * Shows one message. onCreate titles the screen and sends the id extra to Appi.getMessageInfo with
 * the stored cookie. The callback then writes the message type, date, title and body into the
 * bound text views. A non-OK reply shows its text as a toast instead, and the back icon closes the
 * screen.
 */
package com.taldania.taldania.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldania.taldania.R;
import com.taldania.taldania.activity.base.BaseTwoActivity;
import com.taldania.taldania.bean.MessageInfoBean;
import com.taldania.taldania.okhttp.net.AppGsonCallback;
import com.taldania.taldania.okhttp.net.Appi;
import com.taldania.taldania.okhttp.net.RequestModel;
import com.taldania.taldania.utils.SPUtils;
import com.taldania.taldania.utils.ToastUtils;

import liufan.dev.view.annotation.InjectLayout;

@InjectLayout(R.layout.activity_ordermessage_detail)
public class OrdermessageDetailActivity extends BaseTwoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerText.setText("消息详情");
        Log.e("ididi",getIntent().getStringExtra("id"));
        // The id extra comes from the row click in OrdermessageActivity.
        Appi.getMessageInfo(c, SPUtils.getString(c, "Cookie"), getIntent().getStringExtra("id"), new AppGsonCallback<MessageInfoBean>(new RequestModel(c)) {
            @Override
            public void onResponseOK(MessageInfoBean response, int id) {
                super.onResponseOK(response, id);
                MessageInfoBean.DataBean data = response.getData();
                // The OK branch reads getData without a null check, so it relies on the server
                // sending data with every OK reply.
                messageType.setText(data.getMessage_type());
                time.setText(data.getSet_receive_message_date());
                title.setText(data.getTitle());
                state.setText(data.getContext());
            }
            @Override
            public void onResponseOtherCase(MessageInfoBean response, int id) {
                super.onResponseOtherCase(response, id);
               ToastUtils.s(response.getText());
            }
        });

    }

    /**
     * Filled by OrdermessageDetailActivity$$ViewBinder and cleared to null by its unbind.
     */
    ImageView headerLeft;
    TextView headerText;
    TextView headerRightText;
    TextView messageType;
    TextView time;
    TextView title;
    TextView state;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
        }
    }
}
